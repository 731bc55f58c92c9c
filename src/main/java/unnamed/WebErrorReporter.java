package unnamed;

import android.content.Context;

import com.cmgame.x5fit.X5CmGameSdk;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

/**
 * webviewClient error日志上报
 * 
 */
public class WebErrorReporter {

    /**
     * 上报certificate error日志
     * @param webView webView
     * @param sslerror sslerror
     * @param entry 游戏或活动信息
     * @param isActivity 是活动还是游戏
     */
    public static void reportSslError(WebView webView, SslError sslerror, String entry, boolean isActivity) {
        // Each entry point swallows all exceptions, so a failed report never propagates into the
        // web view callback.
        try {
            // primaryError：ssl错误类型
            String url = webView.getUrl();
            // Load type 4 marks an SSL error. The primary error is sent as the error code and the
            // message is left empty.
            report(4, entry, url, "", String.valueOf(sslerror.getPrimaryError()) , isActivity);
        } catch (Exception ignored) {
        }
    }


    /**
     * 上报message error日志
     * @param webResourceRequest webResourceRequest
     * @param webResourceError webResourceError
     * @param entry 游戏或活动信息
     * @param isActivity 是活动还是游戏
     */
    public static void reportResourceError(WebResourceRequest webResourceRequest, WebResourceError webResourceError,
                                              String entry, boolean isActivity) {

        try {
            // errorCode：错误码
            String errorCode = String.valueOf(webResourceError.getErrorCode());
            // errorResponse：错误信息
            String errorResponse = webResourceError.getDescription().toString();
            String url = webResourceRequest.getUrl().toString();
            // Load type 3 marks a resource error. A null description or URL throws here and is
            // swallowed by the catch.
            report(3, entry, url, errorResponse, errorCode, isActivity);
        } catch (Exception ignored) {
        }
    }

    /**
     * 上报http error日志
     * @param webResourceRequest webResourceRequest
     * @param webResourceResponse webResourceResponse
     * @param entry 游戏或活动信息
     * @param isActivity 是活动还是游戏
     */
    public static void reportHttpError(WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse,
                                          String entry, boolean isActivity) {

        try {
            // errorCode：错误码
            String errorCode = String.valueOf(webResourceResponse.getStatusCode());
            String url = webResourceRequest.getUrl().toString();
            // Load type 5 marks an HTTP error, with the status code (for example "404") as the
            // error code and an empty message.
            report(5, entry, url, "", errorCode, isActivity);
        } catch (Exception ignored) {
        }
    }
    /**
     * 上报error日志
     * @param loadType 错误类型
     * @param entry 游戏或活动信息
     * @param loadUrl 加载的url
     * @param errorResponse 错误信息
     * @param errorCode 错误码
     * @param isActivity 是活动还是游戏
     */
    public static void report(int loadType, String entry, String loadUrl, String errorResponse,
                               String errorCode, boolean isActivity) {
        // Unlike the three wrappers above, this method catches nothing.
        Context context = X5CmGameSdk.mApplication;
        // With no network the report is dropped, not queued.
        if (!NetworkUtils3.isNetworkAvailable(context)) {
            return;
        }
        // 上报数据
        WebViewLoadReport.reportLoadError(loadType,entry,loadUrl,errorResponse,errorCode,isActivity);
    }

}
