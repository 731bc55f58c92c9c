/*
 * Receives express feed ads loaded for the home screen and stores a non-empty result in
 * AdCodeIdUtils for later use. Errors and empty loads are only logged under the home activity's
 * log tag.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.garrilix.yundong.home.activity.HomeActivity;

import java.util.List;

public class FeedAdListener2 implements TTAdNative.NativeExpressAdListener{

    private final HomeActivity activity;

    public FeedAdListener2(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.logError(HomeActivity.getLogTag(activity), "code = " + code + " onError = " + message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ad) {
        LogUtils.logError(HomeActivity.getLogTag(activity), "fetchActivityFeedAd onNativeExpressAdLoad ");
        // A null or empty list returns early, so the stored banner list is not replaced by
        // nothing.
        if (ad == null || ad.isEmpty()) {
            LogUtils.logError(HomeActivity.getLogTag(activity), "onNativeExpressAdLoad on FeedAdLoaded: ad is null!");
            return;
        }
        // Stores the whole list as returned.
        AdCodeIdUtils.setBannerExpressAds(ad);
    }
}
