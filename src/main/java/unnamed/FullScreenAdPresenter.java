/*
 * Loads and shows one full-screen video ad from one of three ad SDKs. AdTypeSelector picks the SDK
 * on each startShow: 111 CSJ, 112 Tx, 113 Ks, and any other value is handled as CSJ. startShow
 * uses mRunning to ignore calls while a show is in progress; closeAndPostEvent clears it and posts
 * a CloseFullScreenVideoEvent on the default EventBus. The load and interaction listeners are
 * separate classes that receive this presenter. The many static methods read and write its flags,
 * retry count and ad objects for code outside the class.
 */
package unnamed;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.garrilix.yundong.Bean.CloseFullScreenVideoEvent;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsScene;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import org.greenrobot.eventbus.EventBus;

/**
 * 全屏视频广告展示器
 * <p>
 * 支持三家广告SDK：
 * - 111: CSJ全屏广告
 * - 112: Tx广告 (UnifiedInterstitialAD)
 * - 113: Ks全屏广告 (KsFullScreenVideoAd)
 */
public class FullScreenAdPresenter {

    /**
     * Returned by both getTag and getLogTag.
     */
    public String TAG = "FullScreenVideoPresenter";

    // 广告SDK类型: 111=CSJ, 112=Tx, 113=Ks
    public int mAdSdkType = 2;

    // Activity引用
    public Activity mActivity;

    // 广告状态
    public boolean mRunning;           // 是否正在展示
    public boolean mClosed;            // 是否已关闭
    public boolean mFinished;          // 是否展示完成
    public boolean mAdReady;           // 广告是否就绪（已加载）
    public boolean mKsShowing;         // KS广告是否正在显示
    public boolean mPendingTxLoad;     // 是否有待加载的Tx广告

    // 重试次数
    public int retryCount;

    // 广告实例
    public KsFullScreenVideoAd ksAd;
    public UnifiedInterstitialAD txAd;

    /**
     * Created on the first reportEvent call.
     */
    public AdReportModel eventReporter;

    /**
     * All five flags start false. retryCount starts at its default of 0 and is reset on every
     * startShow.
     */
    public FullScreenAdPresenter(Activity activity) {
        mActivity = activity;
        this.mKsShowing = false;
        this.mAdReady = false;
        this.mClosed = false;
        this.mFinished = false;
        this.mRunning = false;
    }

    /**
     * Each static setter returns the value it stored.
     */
    public static boolean setRunning(FullScreenAdPresenter presenter, boolean running) {
        presenter.mRunning = running;
        return running;
    }

    public static boolean isClosed(FullScreenAdPresenter presenter) {
        return presenter.mClosed;
    }

    public static void showKsFullScreenAdOf(FullScreenAdPresenter presenter) {
        presenter.showKsFullScreenAd();
    }

    public static boolean isKsShowing(FullScreenAdPresenter presenter) {
        return presenter.mKsShowing;
    }

    public static boolean isFinished(FullScreenAdPresenter presenter) {
        return presenter.mFinished;
    }

    public static int getRetryCount(FullScreenAdPresenter presenter) {
        return presenter.retryCount;
    }

    /**
     * 重试次数加一，返回加一之前的值
     */
    public static int incrementRetryCount(FullScreenAdPresenter presenter) {
        // Post-increment: with retryCount 2 it returns 2 and leaves 3.
        return presenter.retryCount++;
    }

    public static void closeAndPostEventOf(FullScreenAdPresenter presenter) {
        presenter.closeAndPostEvent();
    }

    public static boolean isAdReady(FullScreenAdPresenter presenter) {
        return presenter.mAdReady;
    }

    public static Activity getActivity(FullScreenAdPresenter presenter) {
        return presenter.mActivity;
    }

    public static UnifiedInterstitialAD getTxAd(FullScreenAdPresenter presenter) {
        return presenter.txAd;
    }

    public static AdReportModel getEventReporter(FullScreenAdPresenter presenter) {
        return presenter.eventReporter;
    }

    public static boolean isPendingTxLoad(FullScreenAdPresenter presenter) {
        return presenter.mPendingTxLoad;
    }

    public static String getTag(FullScreenAdPresenter presenter) {
        return presenter.TAG;
    }

    public static String getLogTag(FullScreenAdPresenter presenter) {
        return presenter.TAG;
    }

    public static void callCloseAndPost(FullScreenAdPresenter presenter) {
        presenter.closeAndPostEvent();
    }

    public static void callShowKsAd(FullScreenAdPresenter presenter) {
        presenter.showKsFullScreenAd();
    }

    /**
     * Same post-increment as incrementRetryCount.
     */
    public static int nextRetryCount(FullScreenAdPresenter presenter) {
        return presenter.retryCount++;
    }

    public static boolean setClosed(FullScreenAdPresenter presenter, boolean closed) {
        presenter.mClosed = closed;
        return closed;
    }

    public static boolean setKsShowing(FullScreenAdPresenter presenter, boolean ksShowing) {
        presenter.mKsShowing = ksShowing;
        return ksShowing;
    }

    public static boolean setFinished(FullScreenAdPresenter presenter, boolean finished) {
        presenter.mFinished = finished;
        return finished;
    }

    public static boolean setAdReady(FullScreenAdPresenter presenter, boolean adReady) {
        presenter.mAdReady = adReady;
        return adReady;
    }

    public static KsFullScreenVideoAd setKsAd(FullScreenAdPresenter presenter, KsFullScreenVideoAd ad) {
        presenter.ksAd = ad;
        return ad;
    }

    public static void reportEventOf(FullScreenAdPresenter presenter, String adType, String clickPos, String scenarioId, String adDataUrl) {
        presenter.reportEvent(adType, clickPos, scenarioId, adDataUrl);
    }

    public static UnifiedInterstitialAD setTxAd(FullScreenAdPresenter presenter, UnifiedInterstitialAD ad) {
        presenter.txAd = ad;
        return ad;
    }

    /**
     * 显示全屏视频入口方法
     * <p>
     * 获取广告类型：111=CSJ, 112=Tx, 113=KS
     * 根据类型调用对应的广告加载方法
     */
    public void startShow() {
        // While a show is running, later calls return at once without picking a new SDK.
        if (mRunning) {
            return;
        }
        mRunning = true;
        // The retry count is reset and a new SDK type picked on every accepted call.
        retryCount = 0;
        mAdSdkType = AdTypeSelector.pickAdType();
        LogUtils.logError(TAG, "AdSdkType = " + mAdSdkType);

        switch (mAdSdkType) {
            case 111:
                // CSJ广告
                showTtFullScreenAd();
                break;
            case 112:
                // Tx广告
                showTxFullScreenAd();
                break;
            case 113:
                // KS全屏广告
                loadKsAd();
                break;
            default:
                // 默认走CSJ
                showTtFullScreenAd();
                break;
        }
    }

    /**
     * 展示KS广告
     */
    public final void showKsFullScreenAd() {
        // All three flags are cleared before the check, so even a missing or disabled ad ends the
        // running state. The show proceeds only when ksAd exists and isAdEnable is true.
        mRunning = false;
        mKsShowing = false;
        mFinished = false;
        if (ksAd == null || !ksAd.isAdEnable()) {
            LogUtils.logError(TAG, "ks 暂无可用全屏视频广告，请等待缓存加载或者重新刷新");
            return;
        }
        LogUtils.logError(TAG, "ks 全屏视频广告 设置监听");
        // The interaction listener is attached before showFullScreenVideoAd, so it is in place
        // when the ad starts.
        ksAd.setFullScreenVideoAdInteractionListener(new KsFullScreenAdListener(this));
        ksAd.showFullScreenVideoAd(mActivity, null);
    }

    /**
     * 加载KS广告
     */
    public void loadKsAd() {
        // With ksAd cleared, showKsFullScreenAd finds nothing to show until a new ad is stored,
        // for example through setKsAd.
        ksAd = null;
        String codeId = AdCodeIdUtils.getDrawAdId();
        // The code id string is parsed with Long.parseLong, which throws NumberFormatException
        // when it is not a number.
        KsScene scene = new KsScene.Builder(Long.parseLong(codeId))
                .build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new FullScreenAdLoadListener(this));
    }

    /**
     * 展示CSJ穿山甲广告
     */
    public void showTtFullScreenAd() {
        LogUtils.logError(TAG, "showTTFullScreenVideo ");
        // Requests deep link support, an image size of 1080x1920 and orientation 1.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdCodeIdUtils.getRewardCodeId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(1)
                .build();
        // A new ad loader is created from the activity on every call.
        TTAdNative adLoader = AdSdkManager.getAdManager().createAdNative(mActivity);
        adLoader.loadFullScreenVideoAd(adSlot, new FullScreenVideoLoadListener(this));
    }

    // ============================================================
    // Tx广告相关方法
    // ============================================================

    /**
     * 展示Tx全屏广告
     * <p>
     * 如果广告对象不存在则创建，然后显示全屏广告
     */
    public void showTxFullScreenAd() {
        LogUtils.logError(TAG, "showTxFullScreenVideoAD ");
        // With no ad object yet, one is created and a full-screen load is started, and
        // mPendingTxLoad records the request.
        if (txAd == null) {
            mPendingTxLoad = true;
            loadTxAd();
        }
        // showFullScreenAD is called whenever the activity is set, whether the ad was just created
        // or existed already.
        if (mActivity != null) {
            txAd.showFullScreenAD(mActivity);
        }
    }

    /**
     * 释放Tx广告资源
     */
    public void releaseTxAd() {
        // Destroys and drops the ad object, and clears the pending-load flag in either case.
        if (txAd != null) {
            txAd.destroy();
            txAd = null;
        }
        mPendingTxLoad = false;
    }


    /**
     * 创建Tx广告对象
     */
    public final UnifiedInterstitialAD createTxAd() {
        String codeId = AdCodeIdUtils.getNativeUnifiedIdQ();
        // An existing ad is closed and destroyed before it is replaced, so at most one Tx ad
        // object is held.
        if (txAd != null) {
            txAd.close();
            txAd.destroy();
            txAd = null;
        }
        txAd = new UnifiedInterstitialAD(mActivity, codeId, new InterstitialAdListener(this));
        return txAd;
    }

    /**
     * 加载Tx广告
     */
    public final void loadTxAd() {
        // The ad is created, then its video options are set, then loading starts, so the options
        // are in place before the load.
        txAd = createTxAd();
        configureTxVideo();
        txAd.loadFullScreenAD();
    }

    public final void configureTxVideo() {
        // Video autoplays muted, and the minimum and maximum video durations are set to 10 and 60.
        VideoOption option = new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .build();
        txAd.setVideoOption(option);
        txAd.setMinVideoDuration(10);
        txAd.setMaxVideoDuration(60);
    }

    public final void reportEvent(String adType, String clickPos, String scenarioId, String adDataUrl) {
        if (eventReporter == null) {
            eventReporter = new AdReportModel();
        }
        // Arguments are passed through unchanged.
        eventReporter.reportAd(adType, clickPos, scenarioId, adDataUrl);
    }

    // ============================================================
    // 广告关闭
    // ============================================================
    public final void closeAndPostEvent() {
        // Clears mRunning so the next startShow is accepted, then posts the event to subscribers
        // of the default EventBus.
        mRunning = false;
        EventBus.getDefault().post(new CloseFullScreenVideoEvent());
    }
}
