/*
 * Computes either an HMAC or a plain digest over data fed in pieces, with the kind chosen once in
 * the constructor. Update may be called any number of times; Final writes the result into the
 * caller's buffer and resets the engine for the next message, and Reset drops the input fed so
 * far. When the algorithm cannot be found, both engines stay null and every call does nothing.
 */
package io.agora.utils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class CryptoHash {
    private MessageDigest commonAlg;
    private Mac hmacAlg;

    public CryptoHash(String algorithm, boolean hmac, byte[] hmac_key)
    {
        commonAlg = null;
        hmacAlg = null;

        try
        {
            if (hmac)
            {
                hmacAlg = Mac.getInstance(algorithm);
                if (null == hmacAlg)
                {
                    return;
                }

                SecretKeySpec hmac_key_spec;
                // The key spec takes the same algorithm name as the Mac, for example HmacSHA256.
                hmac_key_spec = new SecretKeySpec(hmac_key, algorithm);

                hmacAlg.init(hmac_key_spec);
            }
            else
            {
                commonAlg = MessageDigest.getInstance(algorithm);
            }
        }
        catch (Exception e)
        {
            return;
        }
    }

    public void Update(ByteBuffer data)
    {
        if (null != hmacAlg)
        {
            hmacAlg.update(data);
        }
        else if (null != commonAlg)
        {
            commonAlg.update(data);
        }
    }

    /**
     * hash needs room for the whole result, for example 32 bytes for SHA-256, or put throws.
     */
    public void Final(ByteBuffer hash)
    {
        if (null != hmacAlg)
        {
            byte[] final_result = hmacAlg.doFinal();
            hash.put(final_result);
        }
        else if (null != commonAlg)
        {
            byte[] final_result = commonAlg.digest();
            hash.put(final_result);
        }
    }

    public void Reset()
    {
        if (null != hmacAlg)
        {
            hmacAlg.reset();
        }
        else if (null != commonAlg)
        {
            commonAlg.reset();
        }
    }
}
