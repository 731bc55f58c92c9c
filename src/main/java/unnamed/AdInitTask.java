/*
 * Sets up ads for the home screen: it creates an ad-native loader from the ad SDK manager, stores
 * it on the given HomeActivity and asks the SDK for any permissions it needs. If a loader was
 * stored, it then starts the first banner load, the second banner load and the full-screen load,
 * in that order.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.garrilix.yundong.Utils.AppApplication;
import com.garrilix.yundong.home.activity.HomeActivity;

public class AdInitTask extends BaseTask {
    public final HomeActivity activity;

    public AdInitTask(HomeActivity homeActivity) {
        super();
        activity = homeActivity;
    }

    @Override
    public void run() {
        final TTAdManager ttAdManager = AdSdkManager.getAdManager();
        HomeActivity.setAdNative(activity, ttAdManager.createAdNative(AppApplication.getAppContext()));
        //申请部分权限
        AdSdkManager.getAdManager().requestPermissionIfNecessary(AppApplication.getAppContext());
        // The loads below read the loader back from the activity, so when none is stored there is
        // nothing to load and the task stops here.
        if (HomeActivity.getAdNative(activity) == null) {
            return;
        }
        LogUtils.logError("TTAdManager", "SDKVersion" + ttAdManager.getSDKVersion());
        HomeActivity.callLoadBannerAd(activity);
        HomeActivity.callLoadSecondBannerAd(activity);
        HomeActivity.callLoadFullAd(activity);
    }
}
