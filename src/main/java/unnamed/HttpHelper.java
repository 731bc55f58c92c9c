/*
 * Two download helpers: post runs work on the main thread, and getFileName picks a name for the
 * saved file from the response.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import okhttp3.Response;

/**
 * Helpers of the copied OkGo file download: the main thread, and the name a downloaded file gets.
 */
public class HttpHelper {
    /**
     * Built once and bound to the main Looper, so post works from any calling thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** The name from the Content-Disposition header, else the URL's last path segment, else a timestamp. */
    public static String getFileName(Response response, String url) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            // Example: 'attachment; filename="a.apk"' splits into two parts. The second matches
            // case-insensitively and gives a.apk with the quotes removed. An empty name falls
            // through to the URL.
            for (String part : disposition.split(";")) {
                String item = part.trim();
                if (item.toLowerCase().startsWith("filename=")) {
                    String name = item.substring("filename=".length()).replace("\"", "").trim();
                    if (!TextUtils.isEmpty(name)) {
                        return name;
                    }
                }
            }
        }
        String last = Uri.parse(url).getLastPathSegment();
        // A URL with no path has no last segment, so the name becomes the current millis plus
        // .tmp.
        return TextUtils.isEmpty(last) ? System.currentTimeMillis() + ".tmp" : last;
    }
}
