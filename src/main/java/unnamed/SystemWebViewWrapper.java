/*
 * Maps each WebViewWrapper call straight onto the platform WebView it wraps, and isX5 reports
 * false so callers can tell this engine apart. initView has to run before pages use scripts, since
 * it turns on JavaScript and DOM storage.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cmcm.cmgame.activity.BaseH5GameActivity;

/**
 * The game page's web view on the platform WebView.
 */
public class SystemWebViewWrapper implements WebViewWrapper {
    public final WebView webView;

    public SystemWebViewWrapper(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void destroyWebView() {
        webView.destroy();
    }

    @Override
    public void lowOnPause() {
        webView.onPause();
    }

    @Override
    public void lowOnResume() {
        webView.onResume();
    }

    @Override
    public View getWebView() {
        return webView;
    }

    @Override
    public void pauseWebView() {
        // pauseTimers and resumeTimers act on every WebView in the process, not only this one,
        // unlike onPause and onResume.
        webView.pauseTimers();
    }

    @Override
    public void resumeWebview() {
        webView.resumeTimers();
    }

    @Override
    public void reload() {
        webView.reload();
    }

    @Override
    public void setVisibility(int visible) {
        webView.setVisibility(visible);
    }

    @Override
    public void androidCallJs(@NonNull String script) {
        // evaluateJavascript has to be called on the UI thread; the null callback drops the
        // script's result.
        webView.evaluateJavascript(script, null);
    }

    @Override
    public void initView(BaseH5GameActivity activity) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    @Override
    public boolean isX5() {
        return false;
    }
}
