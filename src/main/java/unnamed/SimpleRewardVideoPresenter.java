/*
 * Loads a rewarded video ad through the ad SDK for an activity, with a fixed reward name and the
 * user id read from prefs key "sid" at construction. loadRewardAd builds an AdSlot and passes the
 * result to a RewardVideoAdListener2 that holds this presenter and the caller's listener. The
 * static getters and setters let that listener read and update the loaded ad, the verified flag
 * and the download flag. isActivityGone tells callers whether the activity can still be used to
 * show anything.
 */
package unnamed;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.garrilix.yundong.Utils.AppApplication;

/**
 * 简化的激励视频
 */
@Deprecated
public class SimpleRewardVideoPresenter {
    public Activity activity;
    public TTAdNative adNative;
    public TTRewardVideoAd rewardVideoAd;
    public TTAdNative csjAdNative;
    public boolean rewardVerified = false;
    public int rewardAmount;
    public String userId;
    public boolean destroyed;
    public String TAG = "SimpleRewardVideoPresenter";

    public SimpleRewardVideoPresenter(Activity activity, int rewardAmount) {
        this.rewardAmount = rewardAmount;
        this.activity = activity;
        destroyed = false;
        // userId is read once here, so a later change to the stored sid is not seen by this
        // instance.
        userId = PrefsKeyValueStore.getString("sid", this.activity);
    }

    public static String getTag(SimpleRewardVideoPresenter presenter) {
        return presenter.TAG;
    }

    public static TTRewardVideoAd getRewardVideoAd(SimpleRewardVideoPresenter presenter) {
        return presenter.rewardVideoAd;
    }

    public static boolean isRewardVerified(SimpleRewardVideoPresenter presenter) {
        return presenter.rewardVerified;
    }

    public static boolean isActivityGone(SimpleRewardVideoPresenter presenter) {
        return presenter.isActivityGone();
    }

    public static Activity getActivity(SimpleRewardVideoPresenter presenter) {
        return presenter.activity;
    }

    /**
     * The setters return the value they store, so a caller can assign and use it in one
     * expression.
     */
    public static TTRewardVideoAd setRewardVideoAd(SimpleRewardVideoPresenter presenter, TTRewardVideoAd ad) {
        presenter.rewardVideoAd = ad;
        return ad;
    }

    public static boolean setRewardVerified(SimpleRewardVideoPresenter presenter, boolean verified) {
        presenter.rewardVerified = verified;
        return verified;
    }

    public void loadRewardAd(String codeId, TTRewardVideoAd.RewardAdInteractionListener adInteractionListener) {
        // The short form always requests orientation 1.
        loadRewardAd(1, codeId, adInteractionListener);
    }

    public void loadRewardAd(int orientation, String codeId, TTRewardVideoAd.RewardAdInteractionListener adInteractionListener) {
        // The SDK manager is fetched once for creating the native loader and again for the
        // permission request; both calls go through AdSdkManager.
        TTAdManager ttAdManager = AdSdkManager.getAdManager();
        AdSdkManager.getAdManager().requestPermissionIfNecessary(activity);
        adNative = ttAdManager.createAdNative(AppApplication.getAppContext());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(rewardAmount * 3)  //奖励的数量
                .setUserID(userId)//用户id
                .setMediaExtra("media_extra")
                .setOrientation(orientation)
                .build();
        adNative.loadRewardVideoAd(adSlot, new RewardVideoAdListener2(this, adInteractionListener));
    }

    public final boolean isActivityGone() {
        // True when there is no activity, or when it is finishing or already destroyed.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Clearing both references lets the loaders be collected; a later loadRewardAd creates a new
     * adNative.
     */
    public void release(){
        if (csjAdNative!=null){
            csjAdNative = null;
        }
        if (adNative != null){
            adNative = null;
        }
    }

    public boolean downloadActive;

    public static boolean isDownloadActive(SimpleRewardVideoPresenter presenter) {
        return presenter.downloadActive;
    }

    public static void setDownloadActive(SimpleRewardVideoPresenter presenter, boolean active) {
        presenter.downloadActive = active;
    }

    public static boolean isDestroyed(SimpleRewardVideoPresenter presenter) {
        return presenter.destroyed;
    }
}
