/*
 * Holds a FoxWallView floating ad for an Activity: onFloatViewReady stores the view and starts
 * loadAd, which resets the load and display flags and attaches a FoxAdListener before asking the
 * view to load. The two flags are static, so every instance shares them and a new load clears them
 * for all. Reports go through sendReport, which creates one AdReportModel on first use and reuses
 * it after that.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.lechuan.midunovel.view.FoxWallView;

/**
 * 推啊浮动广告管理器。
 * 用途：管理推啊 FoxWallView 浮动广告的加载和上报。
 */
public class FloatAdManager {

    public FoxWallView foxFloatingWallView;
    public static boolean isFoxWallAdLoaded = false;
    public static boolean isFoxWallAdDisplayed = false;

    public Activity activity;
    public AdReportModel tkReporter;

    public FloatAdManager(Activity activity) {
        this.activity = activity;
    }

    public static FoxWallView getFoxWallView(FloatAdManager manager) {
        return manager.foxFloatingWallView;
    }

    public static Activity getActivity(FloatAdManager manager) {
        return manager.activity;
    }

    /**
     * 在主线程执行 CloseFloatingAdTask。
     */
    public void showFloatAd() {
        // Nothing is posted unless both the view and the activity exist; the task then runs on the
        // UI thread.
        if (foxFloatingWallView != null && activity != null) {
            activity.runOnUiThread(new CloseFloatingAdTask(this));
        }
    }

    /**
     * 加载浮动广告。
     */
    public final void loadAd() {
        // Only the activity is checked; foxFloatingWallView must already be set, as
        // onFloatViewReady does before calling this.
        if (activity == null) return;

        isFoxWallAdLoaded = false;
        isFoxWallAdDisplayed = false;

        foxFloatingWallView.setAdListener(new FoxAdListener(this));
        foxFloatingWallView.loadAd(AdCodeIdUtils.appVersionCode, AdCodeIdUtils.shortAppId);
    }

    public static boolean isAdLoaded() {
        return isFoxWallAdLoaded;
    }

    public static boolean isAdDisplayed() {
        return isFoxWallAdDisplayed;
    }

    /**
     * Each setter returns the value it was given, so it can be used inside an expression.
     */
    public static boolean setAdLoaded(boolean isFoxWallAdLoaded) {
        FloatAdManager.isFoxWallAdLoaded = isFoxWallAdLoaded;
        return isFoxWallAdLoaded;
    }

    public static boolean setAdDisplayed(boolean isFoxWallAdDisplayed) {
        FloatAdManager.isFoxWallAdDisplayed = isFoxWallAdDisplayed;
        return isFoxWallAdDisplayed;
    }

    /**
     * 上报广告事件。
     */
    public static void reportAdEvent(FloatAdManager manager, String action, String event, String code, String category) {
        manager.sendReport(action, event, code, category);
    }

    /**
     * 接收推啊悬浮视图对象并开始加载。
     */
    public void onFloatViewReady(final FoxWallView foxWallView) {
        Log.e("推啊漂浮广告", "显示漂浮");
        foxFloatingWallView = foxWallView;
        loadAd();
    }

    /**
     * 上报辅助方法（懒加载）。
     */
    public final void sendReport(String sdkName, String event, String code, String category) {
        if (tkReporter == null) {
            tkReporter = new AdReportModel();
        }
        tkReporter.reportAd(sdkName, event, code, category);
    }
}
