/*
 * Holds the state of one reward-video run: loadAd records the caller's listener and request type,
 * clears loadFailed and builds a RewardVideoAD whose callbacks go to a RewardVideoListener2 made
 * with this controller, then starts loading. That listener reaches the fields through the static
 * accessors, which take the controller as an argument, and reports back through notifyResult,
 * handleClose and reportEvent. Each new loadAd replaces the previous ad and listener, so only the
 * latest run is tracked.
 */
package unnamed;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

/**
 * Loads and shows a GDT reward video for a request type; RewardVideoListener2 hands the SDK's callbacks
 * on to the caller's GoldFetchListener2 and records the outcome (0 closed, 2 rewarded, 3 completed,
 * -1 failed).
 */
public class RewardVideoController {
    public String tag = "RewardVideoController";
    public Activity activity;
    public RewardVideoAD rewardVideoAD;
    public GoldFetchListener2 adListener;
    public GoldFetchListener fetchListener;
    public int requestCode;
    public boolean showing;
    public boolean clickReported;
    public boolean loadFailed;
    public boolean resultSuppressed;
    public boolean finishActivity;
    /**
     * Integer.MIN_VALUE marks that no result has been recorded yet; notifyResult overwrites it
     * with the latest outcome.
     */
    public int lastResult = Integer.MIN_VALUE;
    /**
     * Created on the first reportEvent and reused for every later report.
     */
    public AdReportModel reportModel;

    public RewardVideoController(Activity activity) {
        this.activity = activity;
    }

    public static String getTag(RewardVideoController c) {
        return c.tag;
    }

    public static Activity getActivity(RewardVideoController c) {
        return c.activity;
    }

    public static GoldFetchListener2 getAdListener(RewardVideoController c) {
        return c.adListener;
    }

    public static GoldFetchListener getFetchListener(RewardVideoController c) {
        return c.fetchListener;
    }

    public static RewardVideoAD getRewardVideoAD(RewardVideoController c) {
        return c.rewardVideoAD;
    }

    public static int getRequestCode(RewardVideoController c) {
        return c.requestCode;
    }

    public static boolean isClickReported(RewardVideoController c) {
        return c.clickReported;
    }

    public static void setClickReported(RewardVideoController c, boolean value) {
        c.clickReported = value;
    }

    public static void setLoadFailed(RewardVideoController c, boolean value) {
        c.loadFailed = value;
    }

    public static boolean isResultSuppressed(RewardVideoController c) {
        return c.resultSuppressed;
    }

    public static boolean shouldFinishActivity(RewardVideoController c) {
        return c.finishActivity;
    }

    public static void notifyResult(RewardVideoController c, int result) {
        // Only the last result is kept; the log pairs it with the request type, e.g. request type
        // 5 rewarded logs "type = 5 result = 2".
        c.lastResult = result;
        LogUtils.logDebug(c.tag, "type = " + c.requestCode + " result = " + result);
    }

    public static void handleClose(RewardVideoController c) {
        LogUtils.logDebug(c.tag, "closed, type = " + c.requestCode);
    }

    public static void reportEvent(RewardVideoController c, String codeId, String platform, String adType, String action) {
        if (c.reportModel == null) {
            c.reportModel = new AdReportModel();
        }
        c.reportModel.reportAd(codeId, platform, adType, action);
    }

    /** Loads the video of posId for request type; it shows as soon as it is loaded. */
    public void loadAd(String posId, int type, GoldFetchListener2 listener) {
        adListener = listener;
        requestCode = type;
        loadFailed = false;
        // The app id comes from AdCodeIdUtils while posId picks the slot; the listener is built
        // with this controller so its callbacks see the fields set just above.
        rewardVideoAD = new RewardVideoAD(activity, AdCodeIdUtils.getGdtAppId(), posId, new RewardVideoListener2(this));
        rewardVideoAD.loadAD();
    }
}
