/*
 * Express-ad listener for WelcomeActivity. Errors and empty results are only logged under the
 * activity's log tag, and a non-empty ad list is handed to AdCodeIdUtils.setFeedExpressAds;
 * nothing here renders or stores the ads itself.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.garrilix.yundong.Ui.WelcomeActivity;

import java.util.List;

/**
 * 广告回调
 * 
 */
public class WelcomeAdListener implements TTAdNative.NativeExpressAdListener {

    public final WelcomeActivity activity;

    public WelcomeAdListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    /**
     * 请求返回错误
     */
    @Override
    public void onError(int code, String msg) {
        LogUtils.logError(WelcomeActivity.getLogTag(activity), "code = " + code
                + " onError = " + msg);
    }

    /**
     * 请求返回结果
     */
    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        LogUtils.logError(WelcomeActivity.getLogTag(activity), "fetchDialogFeedAd onNativeExpressAdLoad ");
        // 如果返回结果为空
        if (ads == null || ads.isEmpty()) {
            LogUtils.logError(WelcomeActivity.getLogTag(activity),
                    "onNativeExpressAdLoad on FeedAdLoaded: ad is null!");
            // 如果不为空
        } else {
             // The list from the callback is passed on as received, without filtering or copying.
             AdCodeIdUtils.setFeedExpressAds(ads);
        }
    }
}
