package unnamed;

/**
 * Settings of the ad network's request queue: the host's URL rewriter, if it sets one.
 */
public class ServerConfig {
    public static UrlRewriter urlRewriter;

    public interface UrlRewriter {
        String rewriteUrl(String url);
    }

    public static UrlRewriter getUrlRewriter() {
        return urlRewriter;
    }
}
