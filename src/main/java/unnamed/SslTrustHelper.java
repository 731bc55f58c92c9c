package unnamed;

import android.util.Log;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * 使用平台默认 Https 证书校验的操作类
 */
@Deprecated
public class SslTrustHelper {

    @Deprecated
    public static void allowAllSsl() {
        try {
            HttpsURLConnection.setDefaultSSLSocketFactory((SSLSocketFactory) SSLSocketFactory.getDefault());
        } catch (Throwable e) {
            Log.e("HTTPSTrustManager", "allowAllSSL error: ", e);
        }
    }
}
