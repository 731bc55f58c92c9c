/*
 * Receives express ad load results for WithDrawActivity. A load error triggers one retry through
 * loadExpressAd, guarded by the activity's native-shown flag. A non-empty ad list is rendered by
 * the activity unless AdCodeIdUtils already holds banner ads, in which case the list is stored
 * there instead.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.garrilix.yundong.Ui.WithDrawActivity;

import java.util.List;

public class WithDrawAdListener implements TTAdNative.NativeExpressAdListener{

    public final WithDrawActivity activity;
    public WithDrawAdListener(WithDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.logError(WithDrawActivity.getTag(activity), "code = " + code + " onError = " + message);
        if (!WithDrawActivity.isNativeShown(activity)) {
            // The flag is set before retrying so that a second error does not start another load.
            WithDrawActivity.setNativeShown(activity, true);
            activity.loadExpressAd();
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads != null && !ads.isEmpty()) {
            if (!AdCodeIdUtils.hasBannerExpressAds()) {
                WithDrawActivity.renderAdList(activity, ads);
            } else {
                AdCodeIdUtils.setBannerExpressAds(ads);
            }
        } else {
            LogUtils.logError(WithDrawActivity.getTag(activity), "onNativeExpressAdLoad on FeedAdLoaded: ad is null!");
        }
    }
}
