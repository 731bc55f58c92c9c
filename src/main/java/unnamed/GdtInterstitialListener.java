/*
 * Receives interstitial lifecycle callbacks for an InteractionAd owner. It shows the ad as soon as
 * it arrives, reports no-fill and click events through the owner, and restores full-screen
 * immersive mode before the owner handles a close. Callbacks with empty bodies are ignored.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.util.Log;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

/**
 * 广点通插屏广告监听
 */
public class GdtInterstitialListener implements UnifiedInterstitialADListener {

    public final InteractionAd owner;

    public GdtInterstitialListener(InteractionAd gameGdtInteractionAD) {
        this.owner = gameGdtInteractionAD;
    }

    @Override
    public void onADReceive() {
        Log.i("gamesdk_gdtInter2", "onADReceive");
        // The load state is set to 2 and read back through the owner before showing, so whether
        // the ad shows depends on the state the owner stores.
        InteractionAd.setLoadState(owner, 2);
        if (InteractionAd.getLoadState(owner) == 2) {
            owner.showAd();
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onNoAD(AdError adError) {
        Log.i("gamesdk_gdtInter2", String.format("Inter2 onNoAD，adPostId = %s, eCode = %d, eMsg = %s", InteractionAd.getAdPostId(owner), adError.getErrorCode(), adError.getErrorMsg()));
        // No retry happens on no-fill; only an event is reported.
        InteractionAd.reportEvent(owner, (byte) 21);
    }

    @Override
    public void onADOpened() {
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADClicked() {
        Log.i("gamesdk_gdtInter2", "onADClicked");
        InteractionAd.reportEvent(owner, (byte) 2);
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADClosed() {
        Log.i("gamesdk_gdtInter2", "onADClosed");
        DeviceUtils.setFullScreen(InteractionAd.getActivity(owner));
        DeviceUtils.setImmersiveMode(InteractionAd.getActivity(owner));
        owner.handleClose();
    }

    @Override
    public void onVideoCached() {
    }
}
