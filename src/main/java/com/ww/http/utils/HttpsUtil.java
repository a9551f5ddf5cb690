/*
 * Builds TLS settings for an HTTP client. getSslSocketFactory puts the given certificate streams
 * into a trust store and, when a BKS file is given, loads it as a client key store. It returns the
 * socket factory together with the X509TrustManager it was built from, so both can be handed to a
 * client.
 */
package com.ww.http.utils;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsUtil {

    /**
     * A plain holder for the two results, filled together by getSslSocketFactory.
     */
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * Trusts only the given X.509 certificates (the system CAs when none are given) and, with a BKS
     * key store, presents its client key. The streams are closed.
     */
    public static SSLParams getSslSocketFactory(InputStream bksFile, String password, InputStream... certificates) {
        try {
            KeyStore trustStore = null;
            // With no certificates, trustStore stays null, and TrustManagerFactory.init(null)
            // falls back to the platform's default CA store.
            if (certificates != null && certificates.length > 0) {
                trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // load(null) sets up an empty store; without it, setCertificateEntry throws
                // KeyStoreException.
                trustStore.load(null);
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                for (int i = 0; i < certificates.length; i++) {
                    // The aliases are the indexes "0", "1" and so on, so each certificate gets its
                    // own entry.
                    trustStore.setCertificateEntry(String.valueOf(i), factory.generateCertificate(certificates[i]));
                    certificates[i].close();
                }
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trustStore);
            KeyManager[] keyManagers = null;
            if (bksFile != null) {
                // BKS is the Bouncy Castle key store type that Android provides.
                KeyStore clientStore = KeyStore.getInstance("BKS");
                // password must be non-null whenever bksFile is given; the same password opens the
                // store and unlocks its private key.
                clientStore.load(bksFile, password.toCharArray());
                bksFile.close();
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(clientStore, password.toCharArray());
                keyManagers = kmf.getKeyManagers();
            }
            SSLParams params = new SSLParams();
            // The cast relies on the default factory listing an X509TrustManager first.
            params.trustManager = (X509TrustManager) tmf.getTrustManagers()[0];
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; a null SecureRandom uses
            // the default source.
            context.init(keyManagers, new TrustManager[]{params.trustManager}, null);
            params.sSLSocketFactory = context.getSocketFactory();
            return params;
        } catch (GeneralSecurityException | IOException e) {
            // A wrong password, an unreadable certificate or any other checked security or I/O
            // failure is rethrown unchecked, with the cause attached.
            throw new IllegalStateException(e);
        }
    }
}
