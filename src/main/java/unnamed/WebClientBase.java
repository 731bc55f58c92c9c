/*
 * Abstract WebViewClient that keeps its activity; subclasses decide how dismissDialog closes the
 * page's dialog.
 */
package unnamed;

import android.app.Activity;
import android.webkit.WebViewClient;

/**
 * A web view client of a dialog page of the game SDK: the page's activity and a way to close the
 * dialog.
 */
public abstract class WebClientBase extends WebViewClient {
    public final Activity activity;

    public WebClientBase(Activity activity) {
        this.activity = activity;
    }

    public abstract void dismissDialog();
}
