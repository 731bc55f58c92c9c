/*
 * Adapter for the ad SDK's UnifiedInterstitialAD, built on AbstractGdtAdapter. loadAd creates a
 * new interstitial from the activity, app id and posId, with a GdtInterstitialAdListener reporting
 * back to this adapter, and starts loading it. showAd and destroy act on that instance only if one
 * was created. The many static getters give listener code access to the inherited fields: getPosId
 * returns posId, and all the others return adState.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class GdtInterstitialAd extends AbstractGdtAdapter {
    public UnifiedInterstitialAD mAd;

    public GdtInterstitialAd(@NonNull Activity activity,
                             @NonNull AdRequest adRequest,
                             SdkSourceConfig sdkSourceConfig,
                             @Nullable AdCallback3 adCallback,
                             @Nullable AdResult result) {
        super(activity, adRequest, sdkSourceConfig, adCallback, result);
    }

    /**
     * Every one of these differently named accessors returns the same inherited adState field.
     */
    public static AdController.AdState getAdState(GdtInterstitialAd ad) {
        return ad.adState;
    }

    public static AdController.AdState getState(GdtInterstitialAd ad) {
        return ad.adState;
    }

    public static AdController.AdState getStateHolder(GdtInterstitialAd ad) {
        return ad.adState;
    }

    public static String getPosId(GdtInterstitialAd ad) {
        return ad.posId;
    }

    public static AdController.AdState getCallbackState(GdtInterstitialAd ad) {
        return ad.adState;
    }

    public static AdController.AdState getCurrentState(GdtInterstitialAd ad) {
        return ad.adState;
    }

    public static AdController.AdState getAdStateHolder(GdtInterstitialAd ad) {
        return ad.adState;
    }

    public static AdController.AdState getListenerState(GdtInterstitialAd ad) {
        return ad.adState;
    }

    public static AdController.AdState getResultState(GdtInterstitialAd ad) {
        return ad.adState;
    }

    public static AdController.AdState getStateRef(GdtInterstitialAd ad) {
        return ad.adState;
    }

    public static AdController.AdState getAdStateRef(GdtInterstitialAd ad) {
        return ad.adState;
    }

    @Override
    public void destroy() {
        if (mAd != null) {
            mAd.destroy();
        }
        // The SDK ad is released before the base class cleanup.
        super.destroy();
    }

    @Override
    public void loadAd() {

        // Each call replaces mAd with a fresh instance; the previous one is not destroyed here.
        mAd = new UnifiedInterstitialAD(activity, getAppId(), posId, new GdtInterstitialAdListener(this));
        mAd.loadAD();
    }

    @Override
    public void showAd() {
        if (mAd != null) {
            mAd.show();
        }
    }
}
