/*
 * Keeps one template interstitial ready for the game screen. loadAd requests a single 300x300 ad,
 * onNativeExpressAdLoad takes the first one and renders it, and onRenderSuccess marks it as
 * showable. showAd shows the ad only once it is rendered, and otherwise starts a new load. Closing
 * an ad drops it and loads the next, so the object cycles through load, render, show and dismiss.
 * Each step's action byte goes to AdActionReport with this object's code id and game name.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * The game screen's template interstitial: loads one ad for a code id and renders it, shows it on
 * request and loads the next when it is closed. Its steps go to the ad report.
 */
public class GameExpressInteractionAd implements TTAdNative.NativeExpressAdListener, TTNativeExpressAd.AdInteractionListener {
    public Activity activity;
    public String codeId;
    public String gameName;
    public String gameId;
    public TTNativeExpressAd ad;
    public boolean rendered;

    public GameExpressInteractionAd(Activity activity) {
        this.activity = activity;
    }

    public void loadAd(String codeId, String gameName, String gameId) {
        this.codeId = codeId;
        this.gameName = gameName;
        this.gameId = gameId;
        // The ids are saved before this check, so showAd and onAdDismiss can reload with them.
        // Without an activity, no request goes out.
        if (activity == null) {
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1)
                .setExpressViewAcceptedSize(300, 300).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadInteractionExpressAd(slot, this);
    }

    /** Shows the rendered ad; without one a new load starts. */
    public void showAd() {
        // Needs a loaded ad, a finished render and an activity that is not finishing. If any of
        // these is missing, the method reloads instead, so a call after a failed render loads
        // again.
        if (ad != null && rendered && activity != null && !activity.isFinishing()) {
            ad.showInteractionExpressAd(activity);
        } else {
            loadAd(codeId, gameName, gameId);
        }
    }

    /**
     * After release the activity is null, so later showAd calls go through loadAd and stop at its
     * null check.
     */
    public void release() {
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
        rendered = false;
        activity = null;
    }

    public final void report(byte action) {
        new AdActionReport().report(gameName, codeId, "", action, "游戏内插屏", gameName, "模板插屏", "穿山甲");
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.logInfo("gamesdk_ttExpressInteraction", "loadAd onError code: " + code + " message: " + message);
        report((byte) 21);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // An empty result leaves any previous ad in place.
        if (ads == null || ads.isEmpty()) {
            return;
        }
        ad = ads.get(0);
        // rendered is reset so the new ad can't be shown before its own render has finished.
        rendered = false;
        ad.setExpressInteractionListener(this);
        ad.render();
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        rendered = true;
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        report((byte) 40);
    }

    @Override
    public void onAdShow(View view, int type) {
        report((byte) 1);
    }

    @Override
    public void onAdClicked(View view, int type) {
        report((byte) 2);
    }

    @Override
    public void onAdDismiss() {
        report((byte) 3);
        // The closed ad is cleared before the reload, so showAd can't show it again while the next
        // ad loads.
        ad = null;
        rendered = false;
        loadAd(codeId, gameName, gameId);
    }
}
