/*
 * Wraps JCA primitives used together with CryptoAsymKeyPair: encryption with the public key,
 * decryption with the private key, and key agreement. Each writes into a caller's ByteBuffer and
 * returns a byte count, with 0 meaning failure. Two static helpers convert an EC public key
 * between Base64 X.509 form and uncompressed point form, which is one 0x04 byte followed by the X
 * and Y coordinates, each padded to the curve's field length. GetFromBigInteger and
 * GetFromByteArray move coordinates between BigInteger and unsigned big-endian bytes by way of hex
 * strings.
 */
package io.agora.utils;

import android.util.Base64;
import android.util.Log;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.AlgorithmParameters;
import java.security.Key;
import java.security.KeyFactory;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;

class CryptoAsymmetric {
    /**
     * Runs a single doFinal of the named cipher with key over all remaining bytes of in, returning
     * the number of bytes written to out, or 0 when the cipher cannot be created or initialised,
     * the input is missing or empty, or the operation throws.
     */
    private long CipherOperation(String algorithm, int op_mode, Key key, long padding_len, ByteBuffer in, ByteBuffer out)
    {
        // get cipher
        Cipher cipher;

        try
        {
            cipher = Cipher.getInstance(algorithm);
            if (null == cipher)
            {
                return 0;
            }

            cipher.init(op_mode, key);
        }
        catch (Exception e)
        {
            return 0;
        }

        // check input
        if ((null == key) || (null == in) || (!in.hasRemaining()))
        {
            return 0;
        }

        int output_size = 0;

        try
        {
            // doFinal advances in to its limit and out by the output size; out must have room for
            // the whole result, otherwise the ShortBufferException is caught and 0 is returned.
            output_size = cipher.doFinal(in, out);
        }
        catch (Exception e)
        {
            return 0;
        }

        return (long)output_size;
    }

    /**
     * Encrypts with the held public key; algorithm is a full Cipher transformation string such as
     * RSA/ECB/PKCS1Padding.
     */
    public long Encrypt(String algorithm, CryptoAsymKeyPair key_pair, ByteBuffer in, ByteBuffer out)
    {
        if (null == key_pair)
        {
            return 0;
        }

        return CipherOperation(algorithm, Cipher.ENCRYPT_MODE, key_pair.getPublicKey(), key_pair.GetKeyLenBits() / 8, in, out);
    }

    /**
     * Decrypts with the held private key, so the pair must contain one, as a generated pair or one
     * read from the key store does; a pair built by ImportPublicKey has none and the call yields
     * 0.
     */
    public long Decrypt(String algorithm, CryptoAsymKeyPair key_pair, ByteBuffer in, ByteBuffer out)
    {
        if (null == key_pair)
        {
            return 0;
        }

        return CipherOperation(algorithm, Cipher.DECRYPT_MODE, key_pair.getPrivateKey(), key_pair.GetKeyLenBits() / 8, in, out);
    }

    /**
     * Derives a shared secret from the local private key and the peer's public key, for example
     * with ECDH. The secret is copied into out only when it fits, yet its length is returned in
     * both cases, so a result larger than out's free space means nothing was written.
     */
    public long ShareSecret(String algorithm, CryptoAsymKeyPair key_pair_local, CryptoAsymKeyPair key_pair_peer, ByteBuffer out)
    {
        // check parameter
        if ((null == key_pair_local) || (null == key_pair_peer) || (null == key_pair_local.getPrivateKey()) || (null == key_pair_peer.getPublicKey()))
        {
            return 0;
        }

        // generate key agreement
        KeyAgreement key_agreement;

        try
        {
            key_agreement = KeyAgreement.getInstance(algorithm);
            if (null == key_agreement)
            {
                return 0;
            }

            key_agreement.init(key_pair_local.getPrivateKey());
            key_agreement.doPhase(key_pair_peer.getPublicKey(), true);

            byte[] secret = key_agreement.generateSecret();

            if (out.remaining() >= secret.length)
            {
                out.put(secret);
            }

            return secret.length;
        }
        catch (Exception e)
        {
            return 0;
        }
    }

    /**
     * Converts a Base64 X.509 EC public key, with line breaks allowed, into uncompressed point
     * form; returns null on empty input or any decode or parse failure. The returned direct buffer
     * is left positioned at its end, so a reader must flip or rewind it before reading.
     */
    public static ByteBuffer ECCPublicKeyDerToAsn(String key_der)
    {
        if ((null == key_der) || key_der.isEmpty())
        {
            return null;
        }

        // get key data
        X509EncodedKeySpec key_spec;

        try
        {
            byte[] key_data_array = Base64.decode(key_der.replace("\r\n", "").replace("\n", ""), Base64.DEFAULT);

            // generate key spec
            key_spec = new X509EncodedKeySpec(key_data_array);
        }
        catch (Exception e)
        {
            Log.e("Asymmetric", "ECCPublicKeyDerToAsn: Base64Decode failed:\n\t" + e.getMessage());
            return null;
        }

        try
        {
            // generate key
            KeyFactory key_factory = KeyFactory.getInstance("EC");
            ECPublicKey pub_key = (ECPublicKey)key_factory.generatePublic(key_spec);

            // get key properties
            byte[] affine_x = GetFromBigInteger(pub_key.getW().getAffineX());
            byte[] affine_y = GetFromBigInteger(pub_key.getW().getAffineY());

            // allocate memory; each coordinate takes the full field size, zero-filled in front
            int field_len = (pub_key.getParams().getCurve().getField().getFieldSize() + 7) / 8;
            ByteBuffer key_asn = ByteBuffer.allocateDirect(1 + 2 * field_len);

            // build byte array
            key_asn.put((byte)0x04);
            // Each coordinate is right-aligned in its field_len slot so that short values keep
            // their leading zeros: for P-256 field_len is 32, giving 65 bytes, and an X of 31
            // bytes starts at offset 2.
            key_asn.position(1 + field_len - affine_x.length);
            key_asn.put(affine_x);
            key_asn.position(1 + 2 * field_len - affine_y.length);
            key_asn.put(affine_y);

            // return key
            return key_asn;
        }
        catch (Exception e)
        {
            Log.e("Asymmetric", "ECCPublicKeyDerToAsn: Export public key failed:\n\t" + e.getMessage());
            return null;
        }
    }

    /**
     * Gives the unsigned big-endian bytes of a non-negative value with no sign byte: 0x1ab becomes
     * hex 1ab, padded to 01ab, giving bytes 0x01 0xab; zero gives a single 0x00 byte.
     */
    private static byte[] GetFromBigInteger(BigInteger int_val)
    {
        String hex_string = int_val.toString(16);
        int length = hex_string.length();
        if (length % 2 != 0)
        {
            hex_string = "0" + hex_string;
            length = hex_string.length();
        }

        byte[] data = new byte[length / 2];
        for (int i = 0; i < length; i += 2)
        {
            data[i / 2] = (byte) ((Character.digit(hex_string.charAt(i), 16) << 4) + Character.digit(hex_string.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Reverses ECCPublicKeyDerToAsn: reads 0x04 at the buffer's current position, splits the rest
     * evenly into X and Y, picks a named curve from the coordinate size and returns the key as
     * unwrapped Base64 X.509, or an empty string on any failure.
     */
    public static String ECCPublicKeyAsnToDer(ByteBuffer key_asn)
    {
        // get key properties
        byte first_byte = key_asn.get();
        if (first_byte != 0x04)
        {
            Log.e("Asymmetric", "ECCPublicKeyAsnToDer: Import public key failed, first byte must be 0x04 but we got " + first_byte);
            return "";
        }

        // Both arrays take half of the count remaining before either read, so with an odd count
        // the last byte stays unread.
        byte[] affine_x = new byte[key_asn.remaining() / 2];
        byte[] affine_y = new byte[key_asn.remaining() / 2];

        key_asn.get(affine_x);
        key_asn.get(affine_y);

        // get key len in bits
        long key_len = affine_x.length * 8;
        if (key_len < 256)
        {
            key_len = 0;
        }
        else if (key_len < 384)
        {
            key_len = 256;
        }
        else if (key_len < 512)
        {
            key_len = 384;
        }
        else
        {
            key_len = 521;
        }

        // generate public key
        ECPublicKey pub_key;

        try
        {
            // Coordinates are read as unsigned, so a first byte of 0x80 or more still gives a
            // positive value.
            BigInteger big_affine_x = GetFromByteArray(affine_x);
            BigInteger big_affine_y = GetFromByteArray(affine_y);

            ECPoint point = new ECPoint(big_affine_x, big_affine_y);

            // get algorithm parameter
            AlgorithmParameters algorithm_parameter = AlgorithmParameters.getInstance("EC");

            String curve_name;

            if (key_len == 256)
            {
                curve_name = "secp256r1";
            }
            else if (key_len == 384)
            {
                curve_name = "secp384r1";
            }
            else if (key_len == 521)
            {
                curve_name = "secp521r1";
            }
            else
            {
                return "";
            }

            // The point form carries only coordinates, so the curve parameters are fetched from
            // the provider by name.
            algorithm_parameter.init(new ECGenParameterSpec(curve_name));
            ECParameterSpec ec_parameter = algorithm_parameter.getParameterSpec(ECParameterSpec.class);

            // generate public key
            KeyFactory key_factory = KeyFactory.getInstance("EC");
            pub_key = (ECPublicKey)key_factory.generatePublic(new ECPublicKeySpec(point, ec_parameter));
        }
        catch (Exception e)
        {
            Log.e("Asymmetric", "ECCPublicKeyAsnToDer: Import public key failed:\n\t" + e.getMessage());
            return "";
        }

        // export public key
        byte[] key_data = null;

        try
        {
            key_data = pub_key.getEncoded();
        }
        catch (Exception e){
            Log.e("Asymmetric", "ECCPublicKeyAsnToDer: Import public key failed:\n\t" + e.getMessage());
        }

        if (null == key_data)
        {
            return "";
        }

        return new String(Base64.encode(key_data, Base64.NO_WRAP));
    }

    protected final static char[] hexArray = "0123456789ABCDEF".toCharArray();
    /**
     * Reads the bytes as an unsigned big-endian number through an uppercase hex string; an empty
     * array makes the BigInteger constructor throw, which ECCPublicKeyAsnToDer catches and turns
     * into an empty string.
     */
    private static BigInteger GetFromByteArray(byte[] bytes)
    {
        char[] hex_chars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ )
        {
            int v = bytes[j] & 0xFF;
            hex_chars[j * 2] = hexArray[v >>> 4];
            hex_chars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        String hex_string = new String(hex_chars);

        return new BigInteger(hex_string, 16);
    }
}
