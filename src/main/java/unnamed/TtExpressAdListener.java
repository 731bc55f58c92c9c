package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Relays express-ad events to the owner's listeners. Each relay is skipped when the checked
 * listener is null.
 */
public class TtExpressAdListener implements TTNativeExpressAd.AdInteractionListener{
    public final ExpressInteractionAd owner;

    public TtExpressAdListener(ExpressInteractionAd ad) {
        this.owner = ad;
    }

    @Override
    public void onAdClicked(View view, int type) {
        if(ExpressInteractionAd.getListenerK(this.owner) != null){
            ExpressInteractionAd.getListenerL(this.owner).onAdClicked();
        }
    }

    @Override
    public void onAdDismiss() {
        if(ExpressInteractionAd.getListenerI(this.owner) != null){
            ExpressInteractionAd.getListenerJ(this.owner).onAdClosed();
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        if(ExpressInteractionAd.getListenerM(this.owner) != null){
            ExpressInteractionAd.getListenerC(this.owner).onAdShown();
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        // A failed render reloads the ad and sets the owner's type byte to 40. No listener is told
        // about the failure.
        ExpressInteractionAd.reloadAd(this.owner);
        ExpressInteractionAd.setAdType(this.owner, (byte) 40);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        if(ExpressInteractionAd.getListenerE(this.owner) != null){
            ExpressInteractionAd.getListenerF(this.owner).onRendered();
        }
    }
}
