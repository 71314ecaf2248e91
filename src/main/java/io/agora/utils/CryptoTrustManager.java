/*
 * Collects certificates from PEM strings into a chain in call order and checks that chain against
 * the platform trust store. Evaluate gives the whole list to each default X509TrustManager and
 * succeeds at the first one that accepts it.
 */
package io.agora.utils;

import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class CryptoTrustManager {
    private List<X509Certificate> certs_;

    public CryptoTrustManager() {
        certs_ = new ArrayList<>();
    }

    boolean Initialize() {
        return true;
    }

    void AppendPemCert(String pem) {
        CryptoCertStore store = new CryptoCertStore();
        // A PEM string that yields no certificate is skipped and leaves the chain unchanged.
        CryptoCertification cert = store.ImportCertFromPemString(pem);
        if (cert == null)
            return;
        certs_.add(cert.Get());
    }

    boolean Evaluate() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust anchors.
            trustManagerFactory.init((KeyStore)null);
            TrustManager[] tm = trustManagerFactory.getTrustManagers();
            for (TrustManager trustManager : tm) {
                if (trustManager instanceof X509TrustManager) {
                    X509TrustManager x509TrustManager = (X509TrustManager)trustManager;
                    try {
                        X509Certificate[] chain = new X509Certificate[certs_.size()];
                        certs_.toArray(chain);
                        //Check if the chain is trusted by the system trust store
                        x509TrustManager.checkClientTrusted(chain,"RSA");
                        return true;
                    } catch (Exception e) {}
                }
            }
        } catch (Exception e) {
           return false;
        }
        return false;
    }
}
