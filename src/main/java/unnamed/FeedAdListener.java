/*
 * Receives the result of an express feed ad load for a LuckyFlopView. A failure is logged and sets
 * the view's video-playing flag. A non-empty ad list is handed to AdCodeIdUtils for later use,
 * while a null or empty list is only logged.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class FeedAdListener implements TTAdNative.NativeExpressAdListener {
    public final LuckyFlopView view;

    public FeedAdListener(LuckyFlopView view) {this.view = view;}

    @Override
    public void onError(int code, String message) {
        LogUtils.logError(LuckyFlopView.getTag(view), "code = " + code + " onError = " + message);
        // After any error the flag is true, whether or not it was set before.
        if (!LuckyFlopView.getVideoPlaying(view)) {
            LuckyFlopView.setVideoPlaying(view, true);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.isEmpty()) {
            LogUtils.logError(LuckyFlopView.getTag(view), "onNativeExpressAdLoad on FeedAdLoaded: ad is null!");
            return;
        }
        // The list is stored as given; this listener neither renders nor releases the ads.
        AdCodeIdUtils.setBannerExpressAds(ads);
    }
}
