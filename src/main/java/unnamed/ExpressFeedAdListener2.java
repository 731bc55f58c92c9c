/*
 * Relays express feed ad interaction and render callbacks from the ad SDK into an ExpressFeedAd. A
 * show or a click logs the code id, sets the ad's state byte (1 for show, 2 for click) and reports
 * that same number with code 14 through AdReporter. A successful render puts the rendered view
 * into the ad's container and then notifies the ad.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class ExpressFeedAdListener2 implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final ExpressFeedAd feedAd;

    public ExpressFeedAdListener2(ExpressFeedAd expressFeedAd) {
        this.feedAd = expressFeedAd;
    }

    @Override
    public void onAdClicked(View view, int type) {
        LogUtils.debug("gamesdk_ttExpressFeedAd", "onAdClicked and mCodeId: " + ExpressFeedAd.getCodeId(this.feedAd));
        ExpressFeedAd.setState(this.feedAd, (byte) 2);
        AdReporter.report(ExpressFeedAd.getCodeId(this.feedAd), 14, 2);
    }

    @Override
    public void onAdShow(View view, int type) {
        LogUtils.debug("gamesdk_ttExpressFeedAd", "onAdShow and mCodeId: " + ExpressFeedAd.getCodeId(this.feedAd));
        ExpressFeedAd.setState(this.feedAd, (byte) 1);
        AdReporter.report(ExpressFeedAd.getCodeId(this.feedAd), 14, 1);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        LogUtils.debug("gamesdk_ttExpressFeedAd", "onRenderSuccess and mCodeId: " + ExpressFeedAd.getCodeId(this.feedAd));
        // Without a container the rendered view is dropped and notifyRendered is not called.
        if (ExpressFeedAd.getAdContainer(this.feedAd) != null) {
            // Clearing first keeps only the newest rendered view in the container when a render
            // succeeds more than once.
            ExpressFeedAd.getAdContainer(this.feedAd).removeAllViews();
            ExpressFeedAd.getAdContainer(this.feedAd).addView(view);
            this.feedAd.notifyRendered();
        }
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
    }
}
