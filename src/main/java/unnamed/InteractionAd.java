/*
 * Wraps one GDT UnifiedInterstitialAD per activity around the int loadState. loadAd creates the ad
 * once with a GdtInterstitialListener and sets state 1. showAd shows only at state 2; otherwise it
 * starts a load. State returns to 0 on show, close or handleClose. State 2 is set from outside
 * through the static setLoadState, and the static getters let that listener read the ad's fields.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * The H5 game page's GDT interstitial ad: loads it, shows it once received, and reports its
 * events under the game's name.
 */
public class InteractionAd {
    public Activity activity;
    public final String appId;
    public final String posId;
    public final String gameName;
    public UnifiedInterstitialAD ad;
    /** 0 not loaded, 1 loading, 2 loaded. */
    public int loadState;

    public InteractionAd(Activity activity, String appId, String posId, String gameName) {
        this.activity = activity;
        this.appId = appId;
        this.posId = posId;
        this.gameName = gameName;
    }

    public static void setLoadState(InteractionAd ad, int state) {
        ad.loadState = state;
    }

    public static int getLoadState(InteractionAd ad) {
        return ad.loadState;
    }

    public static String getAdPostId(InteractionAd ad) {
        return ad.posId;
    }

    public static Activity getActivity(InteractionAd ad) {
        return ad.activity;
    }

    /**
     * Sends the game name, the position id, an empty third field, the action and fixed
     * interstitial and GDT labels; showAd passes action 1 after a show.
     */
    public static void reportEvent(InteractionAd ad, byte action) {
        new AdActionReport().report(ad.gameName, ad.posId, "", action, "插屏", ad.gameName, "插屏", "优量汇");
    }

    public void loadAd() {
        // Without an activity, app id or position id nothing is created or loaded, and loadState
        // keeps its old value.
        if (activity == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            Log.i("gamesdk_gdtInter2", "loadAd param error and mAppId: " + appId + " mPosId: " + posId);
            return;
        }
        // The ad object is built on the first load only and reused afterwards, so its listener is
        // attached once.
        if (ad == null) {
            ad = new UnifiedInterstitialAD(activity, appId, posId, new GdtInterstitialListener(this));
        }
        loadState = 1;
        ad.loadAD();
    }

    /** Shows a received ad; without one it starts a load and answers false. */
    public boolean showAd() {
        if (ad != null && loadState == 2) {
            // State drops to 0 before showing, so a second showAd before the next load completes
            // starts a load instead of showing the same ad again.
            loadState = 0;
            ad.show();
            reportEvent(this, (byte) 1);
            return true;
        }
        loadAd();
        return false;
    }

    /** After the ad is closed, the next show needs a new load. */
    public void handleClose() {
        loadState = 0;
    }

    public void destroy() {
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
        // With the activity cleared, a later loadAd stops at the parameter check instead of
        // rebuilding the destroyed ad.
        activity = null;
    }
}
