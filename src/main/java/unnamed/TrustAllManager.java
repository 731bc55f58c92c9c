/*
 * Implements X509TrustManager by forwarding client and server certificate checks to the platform's
 * default X509 trust manager. That manager is obtained once per instance from a
 * TrustManagerFactory initialised with a null KeyStore, which selects the default trust store.
 * When no such manager can be obtained, both checks throw CertificateException and
 * getAcceptedIssuers returns an empty array.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager {

    // Platform default trust manager that performs the actual certificate checks
    private final X509TrustManager systemTrustManager = loadSystemTrustManager();

    /**
     * Returns the first X509TrustManager the factory offers, or null when the factory throws or
     * offers none.
     */
    private static X509TrustManager loadSystemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            return null;
        }
        return null;
    }

    /**
     * Turns a missing delegate into a CertificateException, so certificate checks fail instead of
     * passing when loading did not succeed.
     */
    private X509TrustManager requireSystemTrustManager() throws CertificateException {
        if (systemTrustManager == null) {
            throw new CertificateException("No system trust manager available");
        }
        return systemTrustManager;
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] px509Certificates
            , String s) throws CertificateException {
        requireSystemTrustManager().checkClientTrusted(px509Certificates, s);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] px509Certificates
            , String s) throws CertificateException {
        requireSystemTrustManager().checkServerTrusted(px509Certificates, s);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return systemTrustManager != null ? systemTrustManager.getAcceptedIssuers() : new X509Certificate[0];
    }
}
