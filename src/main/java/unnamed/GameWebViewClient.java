/*
 * Drives an H5 game page. Page start and finish are forwarded to the owning activity, and load,
 * HTTP and SSL errors are logged and reported with two values from the activity. Navigation is
 * taken over so that one app scheme opens externally while http(s) pages reload in the same view.
 * When the first-packet cache is enabled and resourceCache has been assigned, sub-resource
 * requests are answered from cached files, and the network is used when no file exists.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.cmcm.cmgame.activity.BaseH5GameActivity;
import com.cmgame.x5fit.R;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

public class GameWebViewClient extends WebViewClient {
    public BaseH5GameActivity activity;
    /**
     * The constructor does not set this, so it stays null until assigned; while it is null, every
     * request goes to the network.
     */
    public FirstPacketDownloader resourceCache;

    public GameWebViewClient(BaseH5GameActivity baseH5GameActivity) {
        this.activity = baseH5GameActivity;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        activity.d(s);
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        Log.d("gamesdk_WebViewClient", "onPageStarted");
        super.onPageStarted(webView, s, bitmap);
        activity.e(s);
    }

    @Override
    public void onReceivedError(final WebView view, final WebResourceRequest request, WebResourceError error) {
        Log.d("gamesdk_WebViewClient", "onReceivedError");
        // Error details are only readable on newer API levels: from M both code and description
        // are logged, from LOLLIPOP only the URL, and below that nothing extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.i("gamesdk_WebViewClient", "onReceivedError request url: " + request.getUrl().toString() + " code: " + error.getErrorCode() + " desc: " + error.getDescription());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.i("gamesdk_WebViewClient", "onReceivedError request url: " + request.getUrl().toString());
        }
        activity.P();

        //错误事件上报
        WebErrorReporter.reportResourceError(request, error, activity.A(), activity.K());
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        //错误事件上报
        WebErrorReporter.reportHttpError(webResourceRequest, webResourceResponse, activity.A(), activity.K());
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        Log.d("gamesdk_WebViewClient", "onReceivedSslError");
        // Cancelling before calling super aborts the load instead of continuing past the
        // certificate error.
        sslErrorHandler.cancel();
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        //错误事件上报
        WebErrorReporter.reportSslError(webView, sslError, activity.A(), activity.K());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
        return super.shouldInterceptRequest(webView, s);

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i("gamesdk_WebViewClient", "shouldOverrideUrlLoading url: " + url);
        // Every branch returns true, so the WebView never loads a URL by itself; http(s) links are
        // reloaded explicitly and any other scheme is dropped.
        if (url.startsWith("weixin://")) {
            if (activity == null || activity.isFinishing()) {
                return true;
            }

            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            } catch (Exception e) {
                // The activity is checked again before the dialog is built, because showing a
                // dialog on a finishing activity can fail.
                if (activity == null || activity.isFinishing()) {
                    return true;
                }

                new AlertDialog.Builder(activity)
                        .setTitle(R.string.cmgame_sdk_pay_title)
                        .setMessage(R.string.cmgame_sdk_membership_failed_no_wx_install)
                        .setPositiveButton(android.R.string.ok, new NoWxInstallClickListener(GameWebViewClient.this))
                        .create()
                        .show();
                return true;
            }
        } else if (url.startsWith("http") || url.startsWith("https")) {
            Map<String, String> headers = new HashMap<>();
            // Requests to this payment host get a Referer taken from the stored h5pay_url setting,
            // or the built-in default when that setting is unset.
            if (url.contains("wx.tenpay.com")) {
                headers.put("Referer", SwitchStore.getString("h5pay_url", "https://pay.example"));
                view.loadUrl(url, headers);

                return true;
            }
            view.loadUrl(url);
        }
        return true;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {

        // If the cache is disabled or was never attached, the request goes to the default handling
        // untouched.
        if (!FirstPacketDownloader.enabled || resourceCache == null) {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }

        // The MIME type comes from the URL suffix: for example ".../main.js" gives
        // application/javascript, both .png and .jpg give image/jpeg, and an unmatched suffix
        // keeps "*".
        String type = "*";
        String abs = webResourceRequest.getUrl().toString();
        if (abs.endsWith(".html")) {
            type = "text/html";
        } else if (abs.endsWith(".js")) {
            type = "application/javascript";
        } else if (abs.endsWith(".css")) {
            type = "text/css";
        } else if (abs.endsWith(".png") || abs.endsWith(".jpg")) {
            type = "image/jpeg";
        }

        // A null stream means the URL is not cached, so the request falls through to the network
        // below.
        FileInputStream inputStream = resourceCache.openStream(abs);
        if (null != inputStream) {
            final WebResourceResponse webResourceResponse = new WebResourceResponse(type, "utf-8", inputStream);
            return webResourceResponse;
        }

        return super.shouldInterceptRequest(webView, webResourceRequest);
    }
}
