/*
 * Load listener of FullVideoAdLoader. On success it attaches a FullVideoAdListener and stores the
 * ad in the loader for showAd. On failure it logs the code and reports status 21, leaving ad null.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/** Keeps the loaded full-screen video in its loader, with the listener of its steps. */
public class FullVideoLoadCallback implements TTAdNative.FullScreenVideoAdListener {
    public final FullVideoAdLoader loader;

    public FullVideoLoadCallback(FullVideoAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.log("gamesdk_FullScreen", "FullVideoAd load error " + code + ":" + message);
        FullVideoAdLoader.reportStatus(loader, (byte) 21);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        ad.setFullScreenVideoAdInteractionListener(new FullVideoAdListener(this));
        // The listener is set before the ad is stored, so showAd never sees an ad without it.
        loader.ad = ad;
    }

    @Override
    public void onFullScreenVideoCached() {
    }
}
