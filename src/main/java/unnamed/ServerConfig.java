/*
 * urlRewriter stays null unless the host assigns it, so getUrlRewriter may return null and its
 * callers must handle that.
 */
package unnamed;

import android.content.Context;

import java.io.File;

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

    /** The folder the queue's disk cache lives under: the app's cache folder. */
    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }
}
