/*
 * Shows one splash ad at start-up and makes sure the screen closes exactly once. The activity
 * calls checkPermissionsAndLoad, and calls loadBySdkType again after a permission answer.
 * loadBySdkType arms a 3600 ms timeout on the WeakHandler and starts the Kuaishou or Pangle load.
 * The listener objects are built with this presenter and reach its state through the static
 * accessors. Every exit (countdown finish, timeout, failure, return from a landing page) ends in
 * jumpToHome, which the jumped flag lets run only once.
 */
package unnamed;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.garrilix.yundong.Bean.CloseHomeSplashEvent;
import com.garrilix.yundong.View.CircleTimerView;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Splash ad of the home start. It loads one splash ad from the configured network and posts
 * CloseHomeSplashEvent once the ad ends, is skipped, fails or times out; HomeSplashActivity then
 * goes home.
 */
public class HomeSplashPresenter implements WeakHandler.MessageListener, CircleTimerView.OnFinishListener {
    /**
     * Delivers message 1000, the load timeout, to handleMsg.
     */
    public final WeakHandler timeoutHandler = new WeakHandler(this);
    public String logTag = "HomeSplash";
    public FragmentActivity activity;
    public FrameLayout adContainer;
    public RelativeLayout skipContainer;
    public TextView skipView;
    public TextView titleView;
    public CircleTimerView timerView;
    public CountdownView countdownView;
    public AdReportModel eventReporter;
    public TTAdNative ttAdNative;
    // 1=穿山甲广告 3=快手广告
    public int adSdkType;
    // Set once an ad network has answered (loaded, failed or timed out).
    public boolean adAnswered;
    /**
     * canJump and splashShown are only read and written through the static accessors.
     */
    public boolean canJump;
    public boolean splashShown;
    public boolean clickEnabled = true;
    /**
     * Set on every Pangle attempt, so loadFallbackAd tries Pangle at most once.
     */
    public boolean csjTried;
    /**
     * Set by markAdLoaded; the next onResume then ends the splash.
     */
    public boolean stopped;
    /**
     * Guards jumpToHome, so the close event is posted only once.
     */
    public boolean jumped;

    public HomeSplashPresenter(FragmentActivity activity, FrameLayout adContainer, RelativeLayout skipContainer,
                               TextView skipView, TextView titleView, CircleTimerView timerView) {
        this.activity = activity;
        this.adContainer = adContainer;
        this.skipContainer = skipContainer;
        this.skipView = skipView;
        this.titleView = titleView;
        this.timerView = timerView;
        // Read once at construction: 3 selects Kuaishou, and any other value selects Pangle.
        this.adSdkType = AppConfig2.getAdSdkType();
        this.eventReporter = new AdReportModel();
        if (timerView != null) {
            // When the countdown ring finishes, onFinish ends the splash.
            timerView.setOnCountDownFinish(this);
        }
    }

    /**
     * The static accessors open fields and steps to the ad listener classes that get this
     * presenter. setAdClicked sets adAnswered, which switches off the timeout.
     */
    public static String getLogTag(HomeSplashPresenter p) {
        return p.logTag;
    }

    public static FragmentActivity getActivity(HomeSplashPresenter p) {
        return p.activity;
    }

    public static FrameLayout getAdContainer(HomeSplashPresenter p) {
        return p.adContainer;
    }

    public static RelativeLayout getSkipContainer(HomeSplashPresenter p) {
        return p.skipContainer;
    }

    public static CircleTimerView getTimerView(HomeSplashPresenter p) {
        return p.timerView;
    }

    public static WeakHandler getTimeoutHandler(HomeSplashPresenter p) {
        return p.timeoutHandler;
    }

    public static AdReportModel getEventReporter(HomeSplashPresenter p) {
        return p.eventReporter;
    }

    public static void setAdClicked(HomeSplashPresenter p, boolean answered) {
        p.adAnswered = answered;
    }

    public static boolean isClickEnabled(HomeSplashPresenter p) {
        return p.clickEnabled;
    }

    public static boolean isCanJump(HomeSplashPresenter p) {
        return p.canJump;
    }

    public static void setCanJump(HomeSplashPresenter p, boolean canJump) {
        p.canJump = canJump;
    }

    public static boolean isSplashShown(HomeSplashPresenter p) {
        return p.splashShown;
    }

    public static void setSplashShown(HomeSplashPresenter p, boolean shown) {
        p.splashShown = shown;
    }

    public static void reportAdEvent(HomeSplashPresenter p, String codeId, String sdk, String adType, String event) {
        p.eventReporter.reportAd(codeId, sdk, adType, event);
    }

    public static void reportError(HomeSplashPresenter p, String msg) {
        LogUtils.logError(p.logTag, "splash error " + msg);
    }

    /**
     * callLoadAd leads to loadFallbackAd, so a second failed network ends the splash instead of
     * looping.
     */
    public static void callJumpToHome(HomeSplashPresenter p) {
        p.jumpToHome();
    }

    public static void callLoadAd(HomeSplashPresenter p) {
        p.loadFallbackAd();
    }

    public void setCountdownView(CountdownView countdownView) {
        this.countdownView = countdownView;
    }

    /**
     * Requests the phone, storage and location permissions that are not yet granted, with code
     * 1000; the activity answers with loadBySdkType. With all granted the ad loads at once.
     */
    @TargetApi(23)
    public void checkPermissionsAndLoad() {
        // Only missing permissions are collected. For example, with storage granted but phone and
        // location not, the request asks for two. The ad then waits for the permission answer.
        List<String> list = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (list.isEmpty()) {
            loadBySdkType();
        } else {
            // requestPermissions exists on the activity from API 23, which the TargetApi
            // annotation acknowledges.
            activity.requestPermissions(list.toArray(new String[list.size()]), 1000);
        }
    }

    /**
     * Loads the splash of the configured network. No GDT listener exists for this screen, so every
     * type but Kuaishou loads the Pangle splash. The 3600 ms timeout matches the SDK timeouts.
     */
    public void loadBySdkType() {
        // Clearing earlier messages first keeps a timeout from a previous call from firing into
        // this load.
        timeoutHandler.removeCallbacksAndMessages(null);
        // If no network has answered within 3600 ms (adAnswered still false), handleMsg ends the
        // splash.
        timeoutHandler.sendEmptyMessageDelayed(1000, 3600);
        LogUtils.logDebug(logTag, "AdSdkType = " + adSdkType);
        if (adSdkType == 3) {
            loadKsSplash();
        } else {
            loadCsjSplash();
        }
    }

    public final void loadCsjSplash() {
        // Marked before loading, so a failure routed to loadFallbackAd goes home instead of trying
        // Pangle again.
        csjTried = true;
        if (skipView != null) {
            // INVISIBLE rather than GONE: the skip text is hidden but keeps its place in the
            // layout.
            skipView.setVisibility(View.INVISIBLE);
        }
        ttAdNative = AdSdkManager.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdCodeIdUtils.getNativeAltCodeId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        ttAdNative.loadSplashAd(adSlot, new TTSplashAdListener(this), 3600);
    }

    public final void loadKsSplash() {
        try {
            // The Kuaishou id must be numeric. A non-numeric id throws NumberFormatException and
            // falls back to Pangle.
            KsScene scene = new KsScene.Builder(Long.parseLong(AdCodeIdUtils.getSplashAdIdByUser())).build();
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new SplashAdListener3(this));
        } catch (NumberFormatException e) {
            loadFallbackAd();
        }
    }

    /**
     * After a Kuaishou failure the Pangle splash is tried once; after that the splash ends.
     */
    public final void loadFallbackAd() {
        // Example: Kuaishou fails first, so csjTried is false and Pangle loads. If Pangle fails
        // too, csjTried is true and the splash goes home.
        if (csjTried) {
            jumpToHome();
        } else {
            loadCsjSplash();
        }
    }

    /**
     * Back from an ad's landing page, the splash ends.
     */
    public void onResume() {
        // stopped starts false, so the screen's first resume leaves the splash running; only a
        // resume after markAdLoaded ends it.
        if (stopped) {
            jumpToHome();
        }
    }

    /**
     * Called when the splash screen is stopped, e.g. by an ad click that opened another screen.
     */
    public void markAdLoaded() {
        stopped = true;
    }

    public final void jumpToHome() {
        // The countdown, the timeout and the listener callbacks can all arrive here; only the
        // first one posts the close event.
        if (jumped) {
            return;
        }
        jumped = true;
        // Stops the pending timeout and the countdown, so neither calls back after the event.
        timeoutHandler.removeCallbacksAndMessages(null);
        if (timerView != null) {
            timerView.cancel();
        }
        EventBus.getDefault().post(new CloseHomeSplashEvent());
    }

    @Override
    public void onFinish() {
        jumpToHome();
    }

    @Override
    public void handleMsg(Message message) {
        // Once a network has answered, the timer is ignored, so a slow ad that did load is not cut
        // off.
        if (message.what == 1000 && !adAnswered) {
            //广告已超时，跳到主页面
            LogUtils.logDebug(logTag, "广告已超时，跳到主页面");
            jumpToHome();
        }
    }
}
