/*
 * Loads and shows reward videos from the RewardVideoAD SDK for one activity. loadAd stores its
 * parameters so a failed show can reload with the same values. The static accessors let
 * GdtRewardVideoListener, which receives this manager, read the callback and code ID, trigger
 * reloads and report errors. Failures are reported through AdActionReport with a byte error code.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

public class RewardVideoManager {

    private Activity mActivity;
    private RewardVideoAD rewardAd;

    private String appId;
    private String codeId;
    private RewardCallback callback;
    private String userId;
    private String extra;


    public RewardVideoManager(Activity activity) {
        this.mActivity = activity;
    }

    public static RewardCallback getCallback(RewardVideoManager manager) {
        return manager.callback;
    }

    public static String getCodeId(RewardVideoManager manager) {
        return manager.codeId;
    }

    public static void reloadAdFor(RewardVideoManager manager) {
        manager.reloadAd();
    }

    public static void reportErrorOf(RewardVideoManager manager, byte code) {
        manager.reportRewardError(code);
    }

    private void reloadAd() {
        // Repeats the last loadAd call with its stored parameters.
        loadAd(appId, codeId, userId, extra);
    }

    /**
     * create rewardAD
     */
    public void loadAd(String appId, String codeId, String userId, String extra) {
        Log.i("gamesdk_gdtReward", "loadAd");
        this.appId = appId;
        this.codeId = codeId;
        this.userId = userId;
        this.extra = extra;
        // Parameters are stored before they are checked, so a later reload repeats the same empty
        // values and reports the same code 28.
        if (TextUtils.isEmpty(this.appId) || TextUtils.isEmpty(this.codeId)) {
            Log.i("gamesdk_gdtReward", "loadAd param error and mAppId: " + this.appId + " mCodeId: " + this.codeId);
            reportRewardError((byte) 28);
            return;
        }
        // The ad object is created once and reused. Later loadAd calls with different IDs only
        // reload the existing instance.
        if (rewardAd == null) {
            rewardAd = new RewardVideoAD(mActivity, this.appId, this.codeId, new GdtRewardVideoListener(this));
        }
        rewardAd.loadAD();
    }


    /**
     * 显示广告
     */
    public boolean showAd(RewardCallback callback) {

        // Stored even when the show fails, so the listener reports to the latest caller.
        this.callback = callback;
        if (this.callback != null){
            this.callback.setAdSource("优量汇");
        }
        // Shows only an ad that has not been shown and is more than one second from its expiry,
        // compared with elapsedRealtime. For example, an expiry of 60000 allows showing while the
        // clock is below 59000.
        if (rewardAd != null && !rewardAd.hasShown() && SystemClock.elapsedRealtime() < rewardAd.getExpireTimestamp() - 1000) {
            try {
                rewardAd.showAD();
                Log.i("gamesdk_gdtReward", "showAd success");
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Any failure, including an exception from showAD, reports code 4 and starts a fresh load
        // so a later show may succeed.
        reportRewardError((byte) 4);
        reloadAd();
        Log.i("gamesdk_gdtReward", "showAd fail");
        return false;

    }

    public void clearActivity(){
        // Drops this manager's reference to the activity.
        this.mActivity = null;
    }


    /**
     * 上报错误信息
     */
    private void reportRewardError(byte code) {
        //上报
        new AdActionReport().report(userId, codeId, "", code, "游戏激励视频", userId, "激励视频", "优量汇");
    }


}
