/*
 * Shows a splash ad from one of three SDKs and closes the host activity when it is done or timed
 * out. The constructor reads the SDK choice from AppConfig2, schedules a 3600 ms timeout message
 * and reads the stored "sid". loadAd then starts one loader, which hands this presenter to an
 * SDK-specific listener. Those listeners use the static accessors to set adLoaded, report stats,
 * load the csj splash or finish. If adLoaded is still false when the timeout fires, handleMsg
 * finishes the activity.
 */
package unnamed;

import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.garrilix.yundong.R;
import com.garrilix.yundong.View.CircleTimerView;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.qq.e.ads.splash.SplashAD;

/**
 * 开屏广告具体业务代码逻辑
 */
public class SplashAdPresenter implements SplashAdContract, WeakHandler.MessageListener {
    /**
     * Built during field initialization, so it exists before the constructor schedules the
     * timeout; its messages come back to handleMsg.
     */
    public final WeakHandler timeoutHandler = new WeakHandler(this);
    public String tag = "LockerSplashPresenter";
    public FragmentActivity activity;
    public String sessionId;
    public boolean pendingJump;
    public RelativeLayout rootLayout;
    public FrameLayout adContainer;
    public TextView skipText;
    public TTAdNative ttAdNative;
    public SplashAD gdtSplashAd;
    public AdReportModel statsReporter;
    public CountdownView countdownView;
    public final CircleTimerView timerView;
    public TextView tipText;
    /**
     * The constructor replaces this default with AppConfig2.getAdSdkType(). Any value other than
     * 1, 2 or 3 makes loadAd start nothing, leaving only the timeout to close the screen.
     */
    public int adSdkType = 2;// 1=穿山甲广告 2=广点通广告 3=快手广告
    /**
     * Set by the SDK listeners through setAdLoaded; while it stays false, the timeout message
     * finishes the activity.
     */
    public boolean adLoaded;
    public boolean splashFinished;
    public boolean started = false;
    public boolean fetched;

    public SplashAdPresenter(FragmentActivity activity, FrameLayout splashContainer,
                             RelativeLayout rootLayout, TextView skipText, TextView tipText, CircleTimerView timerView) {
        this.activity = activity;
        adSdkType = AppConfig2.getAdSdkType();
        splashFinished = false;
        fetched = false;
        pendingJump = false;
        this.rootLayout = rootLayout;
        this.skipText = skipText;
        this.tipText = tipText;
        this.timerView = timerView;
        this.adContainer = splashContainer;

        // Message 1000 arrives 3600 ms later, the same value given as the fetch timeout to the gdt
        // and csj loaders.
        timeoutHandler.sendEmptyMessageDelayed(1000, 3600);

        sessionId = PrefsKeyValueStore.getString("sid",this.activity);
    }

    /**
     * These static accessors let the listener classes read and change this presenter's state from
     * outside.
     */
    public static String getTag(SplashAdPresenter p) {
        return p.tag;
    }

    public static TextView getSkipText(SplashAdPresenter p) {
        return p.skipText;
    }

    public static RelativeLayout getRootLayout(SplashAdPresenter p) {
        return p.rootLayout;
    }

    public static CircleTimerView getTimerView(SplashAdPresenter p) {
        return p.timerView;
    }

    public static WeakHandler getTimeoutHandler(SplashAdPresenter p) {
        return p.timeoutHandler;
    }

    public static void finishActivityOf(SplashAdPresenter p) {
        p.finishActivity();
    }

    public static boolean isSplashFinished(SplashAdPresenter p) {
        return p.splashFinished;
    }

    public static void setSplashFinished(SplashAdPresenter p, boolean finished) {
        p.splashFinished = finished;
    }

    public static void setAdLoaded(SplashAdPresenter p, boolean loaded) {
        p.adLoaded = loaded;
    }

    public static void loadCsjSplashOf(SplashAdPresenter p) {
        p.loadCsjSplash();
    }

    public static void reportStatsOf(SplashAdPresenter p, String codeId, String sdk, String adType, String event) {
        p.reportStats(codeId, sdk, adType, event);
    }

    public void setCountdownView(CountdownView countdownView) {
        this.countdownView = countdownView;
    }

    public void loadAd() {
        switch (adSdkType) {
            case 2:
                loadGdtSplash();
                break;
            case 1:
                loadCsjSplash();
                break;
            case 3:
                loadKsSplash();
                break;
        }
        LogUtils.logDebug(tag, "AdSdkType = " + adSdkType);
    }

    public final void loadGdtSplash() {
        // skipText is handed to SplashAD as its skip view, and the ad is fetched and rendered
        // inside adContainer.
        gdtSplashAd = new SplashAD(activity, skipText, AdCodeIdUtils.getGdtAppId(), AdCodeIdUtils.getGdtSplashPosId(), new TxSplashAdListener(this), 3600);
        gdtSplashAd.fetchAndShowIn(adContainer);
    }


    public final void loadCsjSplash() {
        // On this path skipText is hidden, and the end of timerView's countdown goes to
        // CountdownFinishListener2.
        if (skipText != null) {
            skipText.setVisibility(View.INVISIBLE);
        }
        if (timerView != null) {
            timerView.setOnCountDownFinish(new CountdownFinishListener2(this));
        }
        ttAdNative = AdSdkManager.getAdManager().createAdNative(activity);
        // The slot requests deep-link support and a 1080x1920 image, and loadSplashAd is given
        // 3600 as its timeout.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdCodeIdUtils.getNativeCodeId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        //请求广告
        ttAdNative.loadSplashAd(adSlot, new SplashAdListener7(this), 3600);
    }

    public final void loadKsSplash() {
        // Long.parseLong throws NumberFormatException if the id string is not numeric, and nothing
        // here catches it.
        long adId = Long.parseLong(AdCodeIdUtils.getSplashAdIdByUser());
        KsScene scene = new KsScene.Builder(adId).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsSplashListener(this));
    }

    public final void reportStats(String adOwner, String slotName, String originCodeId, String eventName) {
        // The reporter is created on first use and reused for every later event.
        if (statsReporter == null) {
            statsReporter = new AdReportModel();
        }
        statsReporter.reportAd(adOwner, slotName, originCodeId, eventName);
    }

    public final void onLoadError(String msg) {
    }

    @Override
    public void handleMsg(Message message) {
        switch (message.what) {
            case 1000:
                // Only message 1000 is handled; any other what value falls through and does
                // nothing.
                if (!adLoaded) {
                    //广告已超时，跳到主页面
                    LogUtils.logDebug(tag, "广告已超时，跳到主页面");
                    finishActivity();
                }
                break;
        }
    }

    public final void finishActivity() {
        // Both the timeout and the listeners, through finishActivityOf, can reach this. The checks
        // turn a call made after finishing or destruction into a no-op.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
            // The fade animation is applied to the transition that this finish starts.
            activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        }
    }
}
