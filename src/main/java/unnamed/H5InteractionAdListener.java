/*
 * Receives native interstitial ad load results for ads inside H5 games, on behalf of an
 * AdPopupController. A failure is retried with the same slot and listener until the controller's
 * retry count reaches 3. Then the count is reset, loading is cleared and the error is reported.
 * Loaded ads are appended to the controller's list, and the controller is notified.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.List;

/**
 *
 * H5 游戏内插屏广告加载回调
 */
public class H5InteractionAdListener implements TTAdNative.NativeAdListener {
    public final AdPopupController host;

    public H5InteractionAdListener(AdPopupController adPopupController) {
        host = adPopupController;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.log("gamesdk_InterAD", "loadH5Interaction onError - code: " + code + " message: " + message);
        // With a count starting at 0, errors at counts 0, 1 and 2 each retry, which gives four
        // load attempts. The error at count 3 resets the count to 0 for the next round.
        if (AdPopupController.getRetryCount(host) < 3) {
            AdPopupController.incrementRetryCount(host);
            // Without a loader the count still rises, but no retry runs and the loading flag stays
            // set.
            if (AdPopupController.getAdNative(host) != null) {
                AdPopupController.getAdNative(host).loadNativeAd(AdPopupController.getAdSlot(host),
                        AdPopupController.getNativeAdListener(host));
            }
        } else {
            AdPopupController.setRetryCount(host, 0);
            AdPopupController.setLoading(host, false);
            AdPopupController.reportAction(host, (byte) 21);
            ErrMsgEvent.report("onError-游戏内插屏", code, message);
        }
    }

    @Override
    public void onNativeAdLoad(List<TTNativeAd> ttNativeAds) {
        if (ttNativeAds != null && ttNativeAds.size() > 0) {
            AdPopupController.getAdList(host).addAll(ttNativeAds);
            // Logs every ad in the list, including any left from earlier loads, not just the new
            // batch.
            for (TTNativeAd ad : (List<TTNativeAd>) AdPopupController.getAdList(host)) {
                LogUtils.log("gamesdk_InterAD", "loadH5Interaction onNativeAdLoad mTTPosId: "
                        + AdPopupController.getPosId(host) + " size: " + ad.getTitle());
            }
            AdPopupController.onAdsLoaded(host);
        } else {
            // A null or empty result ends loading without notifying the controller.
            AdPopupController.setLoading(host, false);
        }
    }
}
