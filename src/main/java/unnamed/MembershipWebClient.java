/*
 * A WebClientBase for a membership payment page shown in a dialog. When the page finishes loading,
 * or a load, HTTP or SSL error is reported, it posts a MembershipRetryTask on the main thread
 * after a delay: 500 ms on success and 2000 ms on any error. dismissDialog closes the dialog and
 * destroys the WebView only if MembershipGameJsForGame.a(game) reports neither destroyed nor
 * finishing and the dialog is still showing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.cmcm.cmgame.membership.MembershipGameJsForGame;

public class MembershipWebClient extends WebClientBase {
    public final MembershipGameJsForGame game;
    public final Dialog dialog;
    public final WebView webView;

    public MembershipWebClient(MembershipGameJsForGame game, Activity activity, Dialog dialog, WebView webView) {
        super(activity);
        this.game = game;
        this.dialog = dialog;
        this.webView = webView;
    }

    @Override
    public void dismissDialog() {
        // Dismissing a dialog whose window belongs to a finishing or destroyed activity can throw,
        // so those checks come first; the WebView is destroyed only together with a dismiss.
        if (!MembershipGameJsForGame.a(this.game).isDestroyed()
                && !MembershipGameJsForGame.a(this.game).isFinishing()
                && this.dialog.isShowing()) {
            this.dialog.dismiss();
            webView.destroy();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Log.i("MemberCenter", "gpay pagefinished " + url);
        scheduleDismiss(500);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Log.i("MemberCenter", "gpay error " + error.getErrorCode() + " : " + error.getDescription());
        scheduleDismiss(2000);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        Log.i("MemberCenter",
                "gpay http error " + request.getUrl() + " : " + errorResponse.getReasonPhrase());
        scheduleDismiss(2000);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Log.i("MemberCenter", "gpay ssl error " + error);
        // The SslErrorHandler is not called here; the method only logs and schedules the delayed
        // task.
        scheduleDismiss(2000);
    }

    /**
     * Each event posts its own task, so a page that reports an error and also finishes queues more
     * than one.
     */
    private void scheduleDismiss(int delay) {
        new Handler(Looper.getMainLooper()).postDelayed(new MembershipRetryTask(this), delay);
    }
}
