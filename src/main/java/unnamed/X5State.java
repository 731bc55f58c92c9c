/*
 * Static holder of the X5 web core flags, written by setX5 and read by isUsingX5 and createView.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Whether the X5 web core is in use, as reported by its init callback, and the shared core's version.
 * Without an X5 core the web views fall back to the platform WebView.
 */
public class X5State {
    public static boolean isX5;
    public static int coreVersion;
    public static String corePackageName;

    public static boolean isUsingX5() {
        return isX5;
    }

    public static void setX5(boolean x5) {
        isX5 = x5;
    }

    /** An X5 web view when the X5 core is in use, otherwise null. */
    public static View createView(Context context) {
        // Returns null when the X5 core is not in use, so callers must create a platform view
        // themselves.
        return isX5 ? new com.tencent.smtt.sdk.WebView(context) : null;
    }

    /** The wrapper of an X5 web view; null for any other view. */
    public static WebViewWrapper findWrapper(View view) {
        return null;
    }
}
