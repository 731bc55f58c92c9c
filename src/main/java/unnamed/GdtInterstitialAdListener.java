/*
 * Forwards the events of a GDT unified interstitial to the AdCallback3 stored in the owner's
 * AdController state. The callback is fetched again for each event, so events that arrive after
 * the state is gone, or when no callback was given, are dropped. Ready, exposure, click and close
 * each map to one callback method. A failure passes the owner's position id along with the SDK
 * error code and message. Caching, opening and leaving the app are ignored.
 */
package unnamed;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

/**
 * Hands the events of a GDT interstitial to the caller's callback of its adapter: ready, shown,
 * clicked, closed, or failed with the position id, code and message.
 */
public class GdtInterstitialAdListener implements UnifiedInterstitialADListener {
    public final GdtInterstitialAd owner;

    public GdtInterstitialAdListener(GdtInterstitialAd owner) {
        this.owner = owner;
    }

    /** The caller's callback, or null when the adapter was destroyed or was given none. */
    private AdCallback3 callback() {
        AdController.AdState state = GdtInterstitialAd.getAdState(owner);
        return state == null ? null : state.callback;
    }

    @Override
    public void onADReceive() {
        // Receiving the ad is reported as rendered. Showing is reported later, only on exposure.
        if (callback() != null) {
            callback().onRendered();
        }
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onNoAD(AdError error) {
        if (callback() != null) {
            // The owner's position id is added so the callback can tell which placement failed.
            callback().onAdFailed(GdtInterstitialAd.getPosId(owner), error.getErrorCode(), error.getErrorMsg());
        }
    }

    @Override
    public void onADOpened() {
    }

    @Override
    public void onADExposure() {
        if (callback() != null) {
            callback().onAdShown();
        }
    }

    @Override
    public void onADClicked() {
        if (callback() != null) {
            callback().onAdClicked();
        }
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADClosed() {
        if (callback() != null) {
            callback().onAdClosed();
        }
    }
}
