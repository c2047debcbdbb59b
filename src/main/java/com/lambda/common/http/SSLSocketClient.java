/*
 * Supplies an SSLSocketFactory and a HostnameVerifier for HTTPS clients, both backed by the
 * platform defaults. The factory's context uses the first X509TrustManager from the default
 * TrustManagerFactory, and the verifier delegates to HttpsURLConnection's default verifier.
 */
package com.lambda.common.http;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class SSLSocketClient {

    public static final SSLSocketClient INSTANCE = new SSLSocketClient();

    private static final boolean verifyHostname(String hostname, SSLSession session) {
        // Host names are checked by the platform's default rules
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
    private SSLSocketClient() {
    }

    private final X509TrustManager getX509TrustManager() throws GeneralSecurityException {
        // Certificate chains are validated by the platform's default trust manager
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the system's default trust store.
        factory.init((KeyStore) null);
        // Only the first X509TrustManager is used. If none is offered, the
        // GeneralSecurityException below reaches the catch in getSSLSocketFactory.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new GeneralSecurityException("No X509TrustManager available");
    }

    public final SSLSocketFactory getSSLSocketFactory() {
        SSLSocketFactory sSLSocketFactory = null;
        try {
            // A new SSLContext is created on each call, so each returned factory is independent of
            // the others.
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{getX509TrustManager()}, new SecureRandom());
            sSLSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sSLSocketFactory;
    }

    public final HostnameVerifier getHostnameVerifier() {
        return SSLSocketClient::verifyHostname;
    }
}
