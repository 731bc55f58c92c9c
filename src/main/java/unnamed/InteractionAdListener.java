/*
 * Receives the result of loading a template interstitial ad. A failure marks the holder with error
 * state 21 and reports the code and message. A successful load keeps the first ad, registers it
 * for rendering and starts rendering it.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class InteractionAdListener implements TTAdNative.NativeExpressAdListener {
    public final ExpressInteractionAd holder;

    public InteractionAdListener(ExpressInteractionAd holder) {
        this.holder = holder;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.log("gamesdk_ExpressInterac", "loadInteraction  onError - code: " + code + " message: " + message);
        ExpressInteractionAd.setErrorState(holder, (byte) 21);
        ErrMsgEvent.report("onError-模板插屏", code, message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // An empty result is ignored; when several ads arrive only the first is used, and the list
        // is then cleared.
        if (!list.isEmpty()) {
            LogUtils.log("gamesdk_ExpressInterac", "loadInteraction load success express : " + list.size());
            ExpressInteractionAd.setAd(holder, list.get(0));
            ExpressInteractionAd.setRendered(holder, ExpressInteractionAd.getAd(holder));
            ExpressInteractionAd.getAd(holder).render();
            list.clear();
        }
    }
}
