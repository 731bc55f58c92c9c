/*
 * Creates a web view that fills its FrameLayout parent, preferring the view from X5State and using
 * the platform WebView when none is returned. Also wraps a view for use and records in X5State
 * whether the wrapper is X5.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class WebViewFactory {

    public static View createWebView(Context context) {
        View webView = X5State.createView(context);
        if (webView != null) {
            webView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            webView = new WebView(context);
            webView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }

        return webView;
    }

    public static WebViewWrapper wrapWebView(View webView) {
        WebViewWrapper webViewWrapper = X5State.findWrapper(webView);
        if (webViewWrapper == null) {
            // When X5State returns no wrapper, the view must be a platform WebView, or this cast
            // throws ClassCastException.
            webViewWrapper = new SystemWebViewWrapper((WebView) webView);
        }
        X5State.setX5(webViewWrapper.isX5());
        return webViewWrapper;
    }


}
