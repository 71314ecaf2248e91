/*
 * Wraps one X.509 certificate and offers export as DER bytes, the issuer name, host name matching
 * and signature checks. The checks return plain booleans, and any exception inside them becomes
 * false.
 */
package io.agora.utils;

import java.nio.ByteBuffer;
import java.security.Signature;
import java.security.cert.X509Certificate;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.X509HostnameVerifier;

class CryptoCertification {
    private X509Certificate cert_;

    public CryptoCertification(X509Certificate cert)
    {
        cert_ = cert;
    }

    /**
     * Copies the DER encoding into a new direct buffer that is left positioned at its end, so
     * callers must flip it before reading; returns null when encoding fails.
     */
    public ByteBuffer Export()
    {
        try
        {
            byte[] cert_data = cert_.getEncoded();

            ByteBuffer cert_buff = ByteBuffer.allocateDirect(cert_data.length);
            cert_buff.put(cert_data);

            return cert_buff;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    public X509Certificate Get()
    {
        return cert_;
    }

    public String GetIssuerName()
    {
        return cert_.getIssuerX500Principal().getName();
    }

    /**
     * Matches host against the certificate's subject names with browser-compatible rules; the
     * verifier signals a mismatch by throwing, which becomes false.
     */
    public boolean VerifyHost(String host)
    {
        // get hostname verifier
        X509HostnameVerifier hostname_verifier = new BrowserCompatHostnameVerifier();

        try
        {
            hostname_verifier.verify(host, cert_);
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    /**
     * Checks the signature over data's remaining bytes with the certificate's public key, trying
     * SHA256withRSA first and then SHA256withRSA/PSS, and returns true on the first match. An
     * algorithm the provider lacks stays null and is skipped, and both buffers are read to their
     * limits before any check.
     */
    public boolean VerifySignature(ByteBuffer data, ByteBuffer data_signature)
    {
        // check input
        if (!data.hasRemaining() || !data_signature.hasRemaining())
        {
            return false;
        }

        // get data
        byte[] data_bytes = new byte[data.remaining()];
        data.get(data_bytes);

        // get data signature
        byte[] signature_bytes = new byte[data_signature.remaining()];
        data_signature.get(signature_bytes);

        // create signature
        final int signature_verifier_count = 2;
        Signature[] signature = new Signature[signature_verifier_count];

        for (int i = 0;i < signature_verifier_count;++i)
        {
            signature[i] = null;
        }

        try
        {
            signature[0] = Signature.getInstance("SHA256withRSA");
        }
        catch (Exception ignored){};

        try
        {
            signature[1] = Signature.getInstance("SHA256withRSA/PSS");
        }
        catch (Exception ignored){}

        // check public key existence
        if (null == cert_.getPublicKey())
        {
            return false;
        }

        for (int i = 0;i < signature_verifier_count;++i)
        {
            if (null == signature[i])
            {
                continue;
            }

            try
            {
                // initialize signature
                signature[i].initVerify(cert_);
                signature[i].update(data_bytes);

                if (signature[i].verify(signature_bytes))
                {
                    return true;
                }
            }
            catch (Exception ignored){}
        }
        return false;
    }
}
