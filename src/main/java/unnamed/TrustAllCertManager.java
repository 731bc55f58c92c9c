/*
 * Checks client and server certificate chains by delegating to the platform's default
 * X509TrustManager. Each instance looks that manager up once, through a TrustManagerFactory
 * initialised with the default key store. If no such manager can be obtained, every check throws
 * CertificateException, so chains are rejected rather than accepted.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 证书管理器
 * <p>
 * 实现X509TrustManager接口,委托系统默认的信任管理器校验证书
 * </p>
 */
public final class TrustAllCertManager implements X509TrustManager
{

    /**
     * Looked up once when each instance is created. It is null when the lookup fails.
     */
    private final X509TrustManager defaultTrustManager = createDefaultTrustManager();

    private static X509TrustManager createDefaultTrustManager()
    {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            factory.init((KeyStore) null);
            // The first X509TrustManager the factory offers is used.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // 无法获取系统信任管理器时拒绝所有证书
        }
        // Reached when the factory has no X509 manager or throws a GeneralSecurityException.
        return null;
    }

    /**
     * 检查客户端证书
     *
     * @param arg0     证书链
     * @param authType 认证类型
     */
    @Override
    public final void checkClientTrusted(X509Certificate[] arg0, String authType) throws CertificateException
    {
        // With no delegate, the chain is rejected instead of checked.
        if (defaultTrustManager == null) {
            throw new CertificateException("No default trust manager available");
        }
        defaultTrustManager.checkClientTrusted(arg0, authType);
    }

    /**
     * 检查服务器证书
     *
     * @param arg0     证书链
     * @param authType 认证类型
     */
    @Override
    public final void checkServerTrusted(X509Certificate[] arg0, String authType) throws CertificateException
    {
        // Same rule as for client chains: no delegate means rejection.
        if (defaultTrustManager == null) {
            throw new CertificateException("No default trust manager available");
        }
        defaultTrustManager.checkServerTrusted(arg0, authType);
    }

    /**
     * 获取受信任的证书颁发者
     *
     * @return 返回空数组
     */
    @Override
    public final X509Certificate[] getAcceptedIssuers()
    {
        // Returns an empty array rather than the delegate's issuers.
        return new X509Certificate[0]; // 返回空数组
    }

}
