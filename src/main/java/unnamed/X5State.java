package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Whether the game SDK's pages run on the X5 core, and which core is installed. Without the X5
 * module no X5 view is made, so pages use the platform WebView.
 */
public class X5State {
    public static boolean isX5;
    public static boolean usingX5;
    public static int coreVersion;
    public static String corePackageName;

    public static boolean isUsingX5() {
        return usingX5;
    }

    public static void setX5(boolean x5) {
        usingX5 = x5;
    }

    /** An X5 web view, or null when the X5 module does not provide one. */
    public static View createView(Context context) {
        return null;
    }

    /** The X5 wrapper of webView, or null when it is not an X5 view. */
    public static WebViewWrapper findWrapper(View webView) {
        return null;
    }
}
