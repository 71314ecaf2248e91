/*
 * Holds one asymmetric key pair, or a public key alone, together with an algorithm name and a
 * rounded key length in bits. Keys arrive by generating a pair, by decoding a Base64 X.509 public
 * key, or by taking keys handed in by the caller. The last two paths call ResetKeyProperties to
 * derive name and length from the public key itself, while generation stores the caller's length
 * as given. The public key can be exported back as unwrapped Base64 of its encoded form, and
 * CryptoAsymmetric and CryptoCertStore read the keys and the length through the getters.
 */
package io.agora.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

class CryptoAsymKeyPair {
    private PrivateKey priv_key_;
    private PublicKey pub_key_;
    private String name_;
    private long key_len_bits_;

    public CryptoAsymKeyPair()
    {
        priv_key_ = null;
        pub_key_ = null;
        name_ = null;
        key_len_bits_ = 0;
    }

    /**
     * Derives name_ and key_len_bits_ from pub_key_; when the key is neither RSA nor EC, or is
     * null, the length ends at 0 and name_ keeps its previous value. Import and SetKeyPair call
     * this, so on those paths any length set earlier by GenerateKeyPair is replaced.
     */
    private void ResetKeyProperties()
    {
        key_len_bits_ = 0;

        if ((null != pub_key_) && (pub_key_ instanceof RSAPublicKey))
        {
            RSAPublicKey rsa_pub_key = (RSAPublicKey)pub_key_;
            // The modulus is measured through its two's-complement byte array, which carries an
            // extra leading zero byte when the top bit is set, so an exact 2048-bit modulus gives
            // 257 bytes, 2056 bits, and the ladder below rounds that back down to 2048.
            key_len_bits_ = rsa_pub_key.getModulus().toByteArray().length * 8;

            // Rounds down to the nearest listed size: anything under 512 bits reports 256, and
            // anything from 8192 up reports 8192.
            if (key_len_bits_ < 512)
            {
                key_len_bits_ = 256;
            }
            else if (key_len_bits_ < 1024)
            {
                key_len_bits_ = 512;
            }
            else if (key_len_bits_ < 2048)
            {
                key_len_bits_ = 1024;
            }
            else if (key_len_bits_ < 3072)
            {
                key_len_bits_ = 2048;
            }
            else if (key_len_bits_ < 4096)
            {
                key_len_bits_ = 3072;
            }
            else if (key_len_bits_ < 8192)
            {
                key_len_bits_ = 4096;
            }
            else
            {
                key_len_bits_ = 8192;
            }

            name_ = "RSA";
        }
        else if ((null != pub_key_) && (pub_key_ instanceof ECPublicKey))
        {
            ECPublicKey ecc_pub_key = (ECPublicKey)pub_key_;
            // Length comes from the field size of the key's curve, so the value of the X
            // coordinate does not affect it.
            key_len_bits_ = ecc_pub_key.getParams().getCurve().getField().getFieldSize();

            // Field sizes below 256 bits report 0.
            if (key_len_bits_ < 256)
            {
                key_len_bits_ = 0;
            }
            else if (key_len_bits_ < 384)
            {
                key_len_bits_ = 256;
            }
            else if (key_len_bits_ < 512)
            {
                key_len_bits_ = 384;
            }
            else
            {
                // A 521-bit field is above 512 and lands here, reporting 521, the length of the
                // P-521 curve.
                key_len_bits_ = 521;
            }

            name_ = "EC";
        }
    }

    /**
     * Returns the public key's encoded form as Base64 with no line breaks, or an empty string when
     * there is no public key or it yields no encoding.
     */
    public String ExportPublicKey()
    {
        if (null == pub_key_)
        {
            return "";
        }

        byte[] pub_key_array = null;

        try
        {
            pub_key_array = pub_key_.getEncoded();
        }
        catch (Exception ignored){}

        if (null == pub_key_array)
        {
            return "";
        }

        return new String(Base64.encode(pub_key_array, Base64.NO_WRAP));
    }

    /**
     * Creates a fresh pair with the JCA generator for the algorithm name and stores key_len_bits
     * as given rather than deriving it; false is returned only when no generator exists for the
     * name or no pair comes back. The initialize call sits outside the try, so a length the
     * generator rejects propagates as an exception.
     */
    public boolean GenerateKeyPair(String algorithm, long key_len_bits)
    {
        KeyPairGenerator key_gen;

        try
        {
            key_gen = KeyPairGenerator.getInstance(algorithm);
        }
        catch (Exception e)
        {
            return false;
        }

        key_gen.initialize((int)key_len_bits);

        KeyPair key = key_gen.generateKeyPair();

        if (null == key)
        {
            return false;
        }

        priv_key_ = key.getPrivate();
        pub_key_ = key.getPublic();

        name_ = algorithm;
        key_len_bits_ = key_len_bits;

        return true;
    }

    public long GetKeyLenBits()
    {
        return key_len_bits_;
    }

    /**
     * Replaces the held keys with a public key decoded from Base64 X.509 data. Both keys and the
     * length are cleared first, so a failed import leaves no keys and length 0, while name_ keeps
     * its previous value.
     */
    public boolean ImportPublicKey(String algorithm, String key_data)
    {
        priv_key_ = null;
        pub_key_ = null;

        key_len_bits_ = 0;

        // check parameter
        if ((null == key_data) || key_data.isEmpty())
        {
            return false;
        }

        try
        {
            // get key data
            byte[] key_data_array = Base64.decode(key_data, Base64.DEFAULT);

            // generate key spec
            X509EncodedKeySpec key_spec = new X509EncodedKeySpec(key_data_array);

            // generate key
            KeyFactory key_factory = KeyFactory.getInstance(algorithm);
            // The algorithm must match the encoded key, for example RSA for an RSA key; otherwise
            // generatePublic throws and false is returned.
            pub_key_ = key_factory.generatePublic(key_spec);

            // set key properties
            priv_key_ = null;
        }
        catch (Exception e)
        {
            return false;
        }

        // Set before ResetKeyProperties, which overwrites it with RSA or EC when the key is one of
        // those types.
        name_ = algorithm;

        ResetKeyProperties();

        return true;
    }

    /**
     * Takes both keys as given, either of which may be null, and derives name and length from the
     * public key; with a null public key the length becomes 0.
     */
    public void SetKeyPair(PrivateKey priv_key, PublicKey pub_key)
    {
        priv_key_ = priv_key;
        pub_key_ = pub_key;

        ResetKeyProperties();
    }

    public PrivateKey getPrivateKey()
    {
        return priv_key_;
    }

    public PublicKey getPublicKey()
    {
        return pub_key_;
    }
}
