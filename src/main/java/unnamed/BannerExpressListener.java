/*
 * Receives the Pangle load for WithDrawActivity's banner and writes straight into the activity's
 * public fields. On success the steps run in order: store the ad, bind its interaction listener,
 * show the container, stamp the time, then render. The rendered view reaches the container later,
 * through the bound listener.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.garrilix.yundong.Ui.WithDrawActivity;

import java.util.List;

/**
 * The TT banner express ad of the withdraw page: the first ad is rendered into the express
 * container (WithDrawAdListener4 adds it once rendered).
 */
public class BannerExpressListener implements TTAdNative.NativeExpressAdListener {
    public final WithDrawActivity activity;

    public BannerExpressListener(WithDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.logError(WithDrawActivity.getTag(activity), "banner code = " + code + " onError = " + message);
        // The container is emptied so no old banner stays on screen; its visibility is left as it
        // was.
        if (activity.expressContainer != null) {
            activity.expressContainer.removeAllViews();
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // An empty load leaves the previous ad and time untouched.
        if (ads == null || ads.isEmpty()) {
            return;
        }
        activity.expressAd = ads.get(0);
        // Bound before render() so the render callbacks reach the listener.
        activity.bindExpressInteraction(activity.expressAd);
        if (activity.expressContainer != null) {
            activity.expressContainer.setVisibility(View.VISIBLE);
        }
        // Load time of this ad in epoch milliseconds.
        activity.lastTime = System.currentTimeMillis();
        activity.expressAd.render();
    }
}
