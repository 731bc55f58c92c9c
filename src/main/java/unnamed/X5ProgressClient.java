/*
 * X5 WebChromeClient that forwards page load progress to the progress listener of the held
 * X5WebView.
 */
package unnamed;

import com.garrilix.yundong.View.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class X5ProgressClient extends WebChromeClient {

    public final X5WebView webView;

    public X5ProgressClient(X5WebView webView) {
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        // Without a listener, progress is dropped. With one, the callback's own WebView argument
        // and progress value are passed through unchanged.
        if (X5WebView.getProgressListener(this.webView) != null) {
            X5WebView.getProgressListener(this.webView).onProgressChanged(webView, i);
        }
    }
}
