/*
 * Forwards express ad interaction events from the TT open ad SDK to the listener
 * ExpressInteractionAd holds for the owner ad. Click, show and successful render are passed on
 * under matching names and dismiss is passed on as close. Each event is dropped when that listener
 * is null.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class TtExpressAdListener implements TTNativeExpressAd.AdInteractionListener{
    public final ExpressInteractionAd owner;

    public TtExpressAdListener(ExpressInteractionAd ad) {
        this.owner = ad;
    }

    @Override
    public void onAdClicked(View view, int type) {
        if(ExpressInteractionAd.getListener(this.owner) != null){
            ExpressInteractionAd.getListener(this.owner).onAdClicked();
        }
    }

    @Override
    public void onAdDismiss() {
        // The SDK's dismiss is reported to the listener as a close.
        if(ExpressInteractionAd.getListener(this.owner) != null){
            ExpressInteractionAd.getListener(this.owner).onAdClosed();
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        if(ExpressInteractionAd.getListener(this.owner) != null){
            ExpressInteractionAd.getListener(this.owner).onAdShown();
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        // A failed render reloads the ad and reports action 40 (render failed). No listener is told
        // about the failure.
        ExpressInteractionAd.reloadAd(this.owner);
        ExpressInteractionAd.setErrorState(this.owner, (byte) 40);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // The rendered width and height are not passed on; the listener only learns that rendering
        // finished.
        if(ExpressInteractionAd.getListener(this.owner) != null){
            ExpressInteractionAd.getListener(this.owner).onRendered();
        }
    }
}
