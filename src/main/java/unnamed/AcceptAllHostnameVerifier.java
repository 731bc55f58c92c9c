package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 主机名验证器
 * <p>
 * 实现HostnameVerifier接口,委托系统默认的主机名验证器进行校验
 * </p>
 */
public final class AcceptAllHostnameVerifier implements HostnameVerifier
{

    /**
     * 验证主机名
     *
     * @param hostname 主机名
     * @param session  SSL会话
     * @return 主机名与证书匹配时返回true
     */
    @Override
    public boolean verify(String hostname, SSLSession session)
    {
        if (hostname == null || session == null) {
            return false;
        }
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

}
