package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class CheckingHostnameVerifier
        implements HostnameVerifier {
    // Delegates to the platform verifier instead of accepting every host.
    @Override
    public final boolean verify(final String hostname, final SSLSession session) {
        // A null host or session is rejected before the platform verifier is asked.
        return hostname != null && session != null
                && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
