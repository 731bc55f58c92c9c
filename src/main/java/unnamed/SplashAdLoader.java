/*
 * Runs a splash ad page and then opens GamesCenterActivity. The constructor reads the ad type and
 * starts a 3600 ms fallback timer. loadAd, called directly or through requestPermissions, picks
 * the SDK, and the callbacks SplashAdListener5 and SplashAdCallback reach this object's views and
 * flags through the static accessors. The jump home happens on the timer unless adFinished is set,
 * or through skipIfReady, which needs two calls.
 */
package unnamed;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.garrilix.yundong.game.center.activity.GamesCenterActivity;
import com.qq.e.ads.splash.SplashAD;

import java.util.ArrayList;
import java.util.List;

public class SplashAdLoader implements PageLifecycle2, WeakHandler.MessageListener{
    public FragmentActivity activity;
    public TextView skipView;
    public RelativeLayout skipLayout;
    public FrameLayout adContainer;
    /**
     * Set by the ad callbacks through setAdFinished; once it is true, the fallback timer no longer
     * jumps home.
     */
    public boolean adFinished;

    public boolean paused;
    public final WeakHandler handler = new WeakHandler(this);
    public String tag = "GamesSplash";

    /**
     * First half of the two-step jump: skipIfReady and finishSplash set it, and only a call that
     * finds it already true jumps home.
     */
    public boolean jumpRequested = false;
    public TTAdNative ttAdNative;
    public SplashAD qqSplashAd;
    public int adType = 2;
    /**
     * Final fields with constant initializers are compile-time constants, which lets loadAd use
     * them as case labels.
     */
    public final int typeFirst = 1;
    public final int typeSecond = 2;
    public final int typeThird = 3;

    public SplashAdLoader(FragmentActivity pActivity,   FrameLayout container ,RelativeLayout sLayout ,TextView s) {
        activity = pActivity;
        adType = AppConfig2.getAdType();
        skipView = s ;
        skipLayout = sLayout ;
        adContainer = container;
        // Message 1000 reaches handleMsg after 3600 ms, the same length as the SDK fetch timeouts.
        handler.sendEmptyMessageDelayed(1000, 3600);
    }

    /**
     * Static accessors let the ad callback classes reach this loader's state.
     */
    public static String getTag(SplashAdLoader loader) {
        return loader.tag;
    }

    public static void goHome(SplashAdLoader loader) {
        loader.skipIfReady();
    }

    public static RelativeLayout getSkipLayout(SplashAdLoader loader) {
        return loader.skipLayout;
    }

    public static TextView getSkipView(SplashAdLoader loader) {
        return loader.skipView;
    }

    public static FrameLayout getAdContainer(SplashAdLoader loader) {
        return loader.adContainer;
    }

    public static WeakHandler getHandler(SplashAdLoader loader) {
        return loader.handler;
    }

    public static void setAdFinished(SplashAdLoader loader, boolean finished) {
        loader.adFinished = finished;
    }

    public static void showToastFor(SplashAdLoader loader, String message) {
        loader.showToast(message);
    }

    public void markPaused() {
        paused = true;
    }


    public final void jumpToHome() {
        // finish() makes isFinishing true, so after the first jump, later triggers from the timer
        // or the callbacks do nothing.
        if(activity != null && !activity.isFinishing()
                && !activity.isDestroyed()){
            if (skipLayout != null){
                skipLayout.setVisibility(View.INVISIBLE);
            }
            if (skipView != null) {
                skipView.setVisibility(View.INVISIBLE);
            }
            Intent intent = new Intent(activity, GamesCenterActivity.class);
            activity.startActivity(intent);
            adContainer.removeAllViews();
            activity.finish();
        }
    }



    @Override
    public void handleMsg(Message msg) {
        if (msg.what == 1000) {
            // If the ad has not reported finishing within 3600 ms, the page leaves without it.
            if (!adFinished) {
                LogUtils.logDebug(tag, "广告已超时，跳到主页面");
                jumpToHome();
            }
        }
    }
    public final void skipIfReady() {
        // Example: the first call only sets the flag; the second call, from any caller, starts the
        // jump.
        if (jumpRequested) {
            jumpToHome();
        } else {
            jumpRequested = true;
        }
    }

    public void loadAd() {
        switch (adType) {
            // Types 1 and 2 both load the same SDK; any type outside 1 to 3 loads nothing and
            // leaves the page to the fallback timer.
            case typeFirst:
                loadToutiaoAd();
                break;
            case typeSecond:
                loadToutiaoAd();
                break;
            case typeThird:
                loadQqAd();
                break;
            default:
                break;
        }
    }

    public final void loadToutiaoAd() {
        // skipView is hidden for this SDK but handed to SplashAD in loadQqAd.
        skipView.setVisibility(View.INVISIBLE);
        ttAdNative = AdSdkManager.getAdManager().createAdNative(activity);
        // 创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdCodeIdUtils.getNativeAltCodeId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        // 请求开屏广告，超时时间3600毫秒
        ttAdNative.loadSplashAd(adSlot, new SplashAdListener5(this), 3600);
    }



    public final void loadQqAd() {
        qqSplashAd = new SplashAD(activity, skipView, AdCodeIdUtils.getNativeUnifiedAppId(), AdCodeIdUtils.getFirstNativeUnifiedId(), new SplashAdCallback(this), 3600);
        qqSplashAd.fetchAndShowIn(adContainer);
    }

    public void finishSplash() {
        // Clearing the handler's callbacks and messages also drops the pending timeout, so after
        // markPaused only skipIfReady can leave the page.
        if (paused) {
            handler.removeCallbacksAndMessages(null);
        }
        // If the flag is already set, skipIfReady jumps at once; otherwise the line below sets it,
        // and a later call jumps.
        if (jumpRequested) {
            skipIfReady();
        }
        jumpRequested = true;
    }



    @TargetApi(23)
    public void requestPermissions() {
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
        // Loading starts here only when all three permissions are already granted; otherwise the
        // request with code 1000 is sent, and this method does not load the ad.
        if (list.size() == 0) {
            loadAd();
        } else {
            String[] permissions = new String[list.size()];
            list.toArray(permissions);
            activity.requestPermissions(permissions, 1000);
        }
    }

    public final void showToast(String str){
        Toast toast = Toast.makeText(activity, str, Toast.LENGTH_LONG);
        toast.show();
    }
}
