/*
 * Forwards express-ad interaction events from the ad SDK to the owning ExpressAdLoader. Each event
 * sends a byte code to ExpressAdLoader.report, and clicks and shows also go to AdReporter with
 * category 10.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class ExpressAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final ExpressAdLoader holder;

    public ExpressAdListener(ExpressAdLoader holder) {
        this.holder = holder;
    }

    @Override
    public void onAdClicked(View view, int type) {
        ExpressAdLoader.report(holder, (byte) 2);
        AdReporter.report(ExpressAdLoader.getAdTag(holder), 10, 2);
    }

    @Override
    public void onAdShow(View view, int type) {
        ExpressAdLoader.report(holder, (byte) 1);
        AdReporter.report(ExpressAdLoader.getAdTag(holder), 10, 1);
        // The loader's listener is optional, so show events reach it only when one is set.
        if (ExpressAdLoader.getListener(holder) != null) {
            ExpressAdLoader.getListener(holder).onAdShow();
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        ExpressAdLoader.report(holder, (byte) 40);
        // Render failures are reported and logged only, with no retry here.
        LogUtils.log("gamesdk_GL_EI_AD", "express onRenderFail:" + code + ":" + msg);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // Successful renders are handed to the loader instead of being reported here.
        ExpressAdLoader.handleRenderSuccess(holder);
    }
}
