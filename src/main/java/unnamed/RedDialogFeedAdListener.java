/*
 * Receives express-ad load results for the home activity. Errors are logged with the activity's
 * tag, and a non-empty ad list is stored through AdCodeIdUtils.setRewardExpressAds.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.garrilix.yundong.home.activity.HomeActivity;

import java.util.List;

public class RedDialogFeedAdListener implements TTAdNative.NativeExpressAdListener {
    private final HomeActivity activity;

    public RedDialogFeedAdListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int i, String s) {
        LogUtils.logError(HomeActivity.getLogTag(activity), "code = " + i + " onError = " + s);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        LogUtils.logError(HomeActivity.getLogTag(activity), "fetchRedDialogFeedAd onNativeExpressAdLoad ");
        // A null or empty list is logged, and the setter is not called, so previously stored ads
        // stay as they were.
        if (list == null || list.isEmpty()) {
            LogUtils.logError(HomeActivity.getLogTag(activity), "onNativeExpressAdLoad on FeedAdLoaded: ad is null!");
            return;
        }
        AdCodeIdUtils.setRewardExpressAds(list);
    }
}
