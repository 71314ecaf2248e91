/*
 * Reads keys and certificates from the platform stores: alias lists from AndroidKeyStore and
 * AndroidCAStore, one CA certificate by alias, and a private and public key pair by alias. It also
 * parses X.509 certificates from DER bytes, a file or a PEM string, all through ImportFromStream,
 * which keeps only the first certificate read. Each public method catches every exception and
 * returns null, so null covers both a missing entry and a failure.
 */
package io.agora.utils;

import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;

class CryptoCertStore {
    /**
     * Parses certificates back to back until the stream reports nothing left and returns the first
     * one that is X.509, or null when there is none. Parse errors are thrown to the public
     * callers, which turn them into null.
     */
    private CryptoCertification ImportFromStream(BufferedInputStream in)
        throws CertificateException, IOException
    {
        // create certificate factory
        CertificateFactory cert_factory = CertificateFactory.getInstance("X.509");
        if (null == cert_factory)
        {
            return null;
        }

        // read certificates
        ArrayList<CryptoCertification> certs = new ArrayList<>();

        // The loop relies on available() to find the end of the data; any bytes left after the
        // last certificate are handed to generateCertificate again.
        while (in.available() > 0)
        {
            // read certificate
            Certificate cert = cert_factory.generateCertificate(in);
            if (!(cert instanceof X509Certificate))
            {
                continue;
            }

            // add to certification list
            certs.add(new CryptoCertification((X509Certificate)cert));
        }

        // return top certification
        if (0 == certs.size())
        {
            return null;
        }

        return certs.get(0);
    }

    /**
     * Lists the AndroidKeyStore aliases that hold keys and skips certificate-only entries; an
     * empty list means no keys, and null means the store could not be read.
     */
    public ArrayList<String> GetAllKeys()
    {
        try
        {
            // create list
            ArrayList<String> key_alias = new ArrayList<>();

            // read all keys
            KeyStore key_store = KeyStore.getInstance("AndroidKeyStore");
            // A KeyStore must be loaded before it can be queried, and the Android stores are
            // loaded without an input stream.
            key_store.load(null);

            Enumeration<String> aliases = key_store.aliases();

            while (aliases.hasMoreElements())
            {
                // get current alias
                String alias = aliases.nextElement();

                if (!key_store.isKeyEntry(alias))
                {
                    continue;
                }

                // add into list
                key_alias.add(alias);
            }

            return key_alias;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Lists aliases of the CA certificates in AndroidCAStore, keeping only entries whose
     * certificate is X.509; null means the store could not be read.
     */
    public ArrayList<String> GetAllTrustedCerts()
    {
        try
        {
            // create list
            ArrayList<String> cert_alias = new ArrayList<>();

            // read all keys
            KeyStore key_store = KeyStore.getInstance("AndroidCAStore");
            key_store.load(null);

            Enumeration<String> aliases = key_store.aliases();

            while (aliases.hasMoreElements())
            {
                // get current alias
                String alias = aliases.nextElement();

                if (!key_store.isCertificateEntry(alias))
                {
                    continue;
                }

                // check certificate
                Certificate cert = key_store.getCertificate(alias);
                if (!(cert instanceof X509Certificate))
                {
                    continue;
                }

                // add into list
                cert_alias.add(alias);
            }

            return cert_alias;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Looks up one CA certificate by its AndroidCAStore alias, such as one returned by
     * GetAllTrustedCerts.
     */
    public CryptoCertification GetCertByName(String name)
    {
        try
        {
            // read all keys
            KeyStore key_store = KeyStore.getInstance("AndroidCAStore");
            key_store.load(null);

            // check certificate
            Certificate cert = key_store.getCertificate(name);
            if (null == cert)
            {
                return null;
            }
            else if (!(cert instanceof X509Certificate))
            {
                return null;
            }

            return new CryptoCertification((X509Certificate)cert);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Loads a private key entry from AndroidKeyStore by alias, reading it with no protection
     * parameter, and pairs the private key with the public key taken from the entry's certificate.
     */
    public CryptoAsymKeyPair GetKeyPairByName(String name, String pwd)
    {
        try
        {
            // read all keys
            KeyStore key_store = KeyStore.getInstance("AndroidKeyStore");
            key_store.load(null);

            KeyStore.Entry entry = key_store.getEntry(name, null);

            if (null == entry)
            {
                return null;
            }
            else if (!(entry instanceof KeyStore.PrivateKeyEntry))
            {
                return null;
            }

            PrivateKey priv_key = ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
            PublicKey pub_key = ((KeyStore.PrivateKeyEntry) entry).getCertificate().getPublicKey();

            // set key pair
            CryptoAsymKeyPair key_pair = new CryptoAsymKeyPair();
            // SetKeyPair derives the name and rounded length from the certificate's public key.
            key_pair.SetKeyPair(priv_key, pub_key);

            return key_pair;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Base64-encodes the remaining DER bytes and wraps them in PEM markers before parsing.
     * Base64.DEFAULT ends its output with a newline, which places the END marker on its own line.
     * Reading consumes data up to its limit.
     */
    public CryptoCertification ImportCertFromData(ByteBuffer data)
    {
        try
        {
            // get certificate
            byte[] cert_data_array = new byte[data.remaining()];
            data.get(cert_data_array);

            // convert to PEM string
            String cert_pem_data = new String(Base64.encode(cert_data_array, Base64.DEFAULT));
            String cert_pem_data_final = "-----BEGIN CERTIFICATE-----\n" + cert_pem_data + "-----END CERTIFICATE-----";

            // convert to stream
            BufferedInputStream in = new BufferedInputStream(new ByteArrayInputStream(cert_pem_data_final.getBytes()));

            // import from stream
            return ImportFromStream(in);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Hands the file to CertificateFactory, which accepts PEM or DER content, and returns the
     * first certificate in it.
     */
    public CryptoCertification ImportCertFromFile(String path)
    {
        try
        {
            FileInputStream file_in = new FileInputStream(path);
            BufferedInputStream in = new BufferedInputStream(file_in);

            return ImportFromStream(in);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Parses the first certificate found in a PEM text.
     */
    public CryptoCertification ImportCertFromPemString(String pem)
    {
        try
        {
            BufferedInputStream in = new BufferedInputStream(new ByteArrayInputStream(pem.getBytes()));
            return ImportFromStream(in);
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
