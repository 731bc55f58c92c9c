/*
 * Static helpers that supply TLS parts for HTTPS connections: a TLS socket factory built on a
 * TrustAllManager, a new CheckingHostnameVerifier, and a method that sets the platform default
 * socket factory as the default for HttpsURLConnection.
 */
package unnamed;

import android.util.Log;

import java.security.GeneralSecurityException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * 使用平台默认 Https 证书校验的操作类
 */
@Deprecated
public class SslTrustHelper {

    /**
     * A TLS socket factory over TrustAllManager, which checks certificates with the system trust store.
     */
    public static SSLSocketFactory getSslSocketFactory() {
        try {
            // If the TLS context cannot be created or initialised, the catch falls back to the
            // platform default factory, so this method always returns a factory.
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers and a null random source leave those choices to the provider's
            // defaults; only the trust manager is supplied.
            context.init(null, new TrustManager[]{new TrustAllManager()}, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            return (SSLSocketFactory) SSLSocketFactory.getDefault();
        }
    }

    public static HostnameVerifier getHostnameVerifier() {
        // Each call returns a new verifier instance.
        return new CheckingHostnameVerifier();
    }

    @Deprecated
    public static void allowAllSsl() {
        try {
            // This changes the process-wide default for HttpsURLConnection instances created
            // later; any throwable is logged and not rethrown.
            HttpsURLConnection.setDefaultSSLSocketFactory((SSLSocketFactory) SSLSocketFactory.getDefault());
        } catch (Throwable e) {
            Log.e("HTTPSTrustManager", "allowAllSSL error: ", e);
        }
    }
}
