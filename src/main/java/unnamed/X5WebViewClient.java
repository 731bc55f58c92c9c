/*
 * Routes URL loads in an X5 web view and forwards page start and finish events to the view's page
 * listener when one is set. shouldOverrideUrlLoading checks in a fixed order. In web-content mode,
 * every URL except one with a specific suffix is handed to openWebContent. Otherwise an empty URL
 * or a missing activity falls back to normal loading. Any other URL is matched against app
 * schemes, the view's custom-URL handler, APK links and plain http(s). Returning true means the
 * client has dealt with the URL, so every URL that gets past the early exits is consumed,
 * including unknown schemes that are only logged.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.garrilix.yundong.Utils.AppApplication;
import com.garrilix.yundong.View.X5WebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5WebViewClient extends WebViewClient {
    public final X5WebView x5WebView;

    public X5WebViewClient(X5WebView x5WebView) {
        this.x5WebView = x5WebView;
    }

    @Override // com.tencent.smtt.sdk.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        LogUtils.logError("X5WebView", "shouldOverrideUrlLoading url = " + str);
        // This mode is checked before the empty-URL and activity checks. A null URL fails the
        // suffix test below and is passed to openWebContent as well.
        if (X5WebView.isOpenWebContentMode(this.x5WebView)) {
            LogUtils.logError("X5WebView", "openWebContent url = " + str);
            // A URL with this suffix returns false, so the view loads it itself instead of opening
            // it as web content.
            if (str != null && str.endsWith("eb682831?chk=1")) {
                return false;
            }
            X5WebView.openWebContent(this.x5WebView, str);
            return true;
        } else if (TextUtils.isEmpty(str) || X5WebView.getActivity(this.x5WebView) == null) {
            return false;
        } else {
            if (str.startsWith("weixin://wap/pay?")) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(str));
                X5WebView.getActivity(this.x5WebView).startActivity(intent);
                return true;
            } else if (str.startsWith("dyhelper://")) {
                try {
                    Intent intent2 = new Intent();
                    intent2.setAction("android.intent.action.VIEW");
                    intent2.setData(Uri.parse(str));
                    X5WebView.getActivity(this.x5WebView).startActivity(intent2);
                    return true;
                } catch (Exception e2) {
                    // Launch failures for this scheme are swallowed, and the URL still counts as
                    // handled.
                    return true;
                }
            } else if (str.startsWith("alipays:") || str.startsWith("alipay")) {
                try {
                    X5WebView.getActivity(this.x5WebView).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                } catch (Exception e3) {
                    // When no app accepts the intent, a dialog offers installation through
                    // InstallClickListener. The negative button has no listener and just closes
                    // the dialog.
                    new AlertDialog.Builder(X5WebView.getActivity(this.x5WebView)).setMessage("未检测到支付宝客户端，请安装后重试。").setPositiveButton("立即安装", new InstallClickListener(this)).setNegativeButton("取消", null).show();
                }
                return true;
            } else if (str.startsWith("pinduoduo://com.xunmeng.pinduoduo/") && AppLaunchUtils.isAppInstalled(AppApplication.getAppContext(), "com.xunmeng.pinduoduo")) {
                Intent intent3 = new Intent();
                intent3.setAction("android.intent.action.VIEW");
                intent3.setData(Uri.parse(str));
                X5WebView.getActivity(this.x5WebView).startActivity(intent3);
                return true;
            } else if (X5WebView.handleCustomUrl(this.x5WebView, str)) {
                LogUtils.logError("X5WebView", "url = " + str);
                return true;
            } else if ((str.startsWith("http://") || str.startsWith("https://")) && (str.contains(".apk") || str.contains(".APK"))) {
                Intent intent4 = new Intent();
                intent4.setAction("android.intent.action.VIEW");
                intent4.setData(Uri.parse(str));
                X5WebView.getActivity(this.x5WebView).startActivity(intent4);
                return true;
            } else if (str.startsWith("http://") || str.startsWith("https://")) {
                // Loading the URL in this same view and returning true keeps navigation inside the
                // view.
                webView.loadUrl(str);
                return true;
            } else {
                LogUtils.logError("X5WebView", "url = " + str);
                // Other schemes are consumed after logging, so the view neither loads them nor
                // shows an error page for them.
                return true;
            }
        }
    }

    @Override // com.tencent.smtt.sdk.WebViewClient
    public void onPageFinished(WebView webView, String str) {
        // The page listener is optional. Without one, start and finish events are dropped.
        if (X5WebView.getPageListener(this.x5WebView) != null) {
            X5WebView.getPageListener(this.x5WebView).onPageFinished(webView, str);
        }
    }

    @Override // com.tencent.smtt.sdk.WebViewClient
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        if (X5WebView.getPageListener(this.x5WebView) != null) {
            X5WebView.getPageListener(this.x5WebView).onPageStarted(webView, str, bitmap);
        }
    }
}
