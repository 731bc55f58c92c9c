/*
 * Receives Pangle express-ad loads for HomeActivity and stores the list with AdCodeIdUtils. Errors
 * and empty loads are only logged under the activity's tag. Nothing is rendered here.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.garrilix.yundong.home.activity.HomeActivity;

import java.util.List;

/**
 * Hands the express ads loaded for the interstitial slot to AdCodeIdUtils as feed ads.
 */
public class BannerAdCallback implements TTAdNative.NativeExpressAdListener {
    private final HomeActivity activity;

    public BannerAdCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.logError(HomeActivity.getLogTag(activity), "code = " + code + " onError = " + message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        LogUtils.logError(HomeActivity.getLogTag(activity), "fetchBannerAd onNativeExpressAdLoad ");
        // Returns before storing, so an empty load leaves whatever AdCodeIdUtils held earlier in
        // place.
        if (ads == null || ads.isEmpty()) {
            LogUtils.logError(HomeActivity.getLogTag(activity), "onNativeExpressAdLoad on BannerAdLoaded: ad is null!");
            return;
        }
        // The whole list is handed over unrendered.
        AdCodeIdUtils.setFeedExpressAds(ads);
    }
}
