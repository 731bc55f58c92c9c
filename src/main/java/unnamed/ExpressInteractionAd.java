/*
 * Loads and shows an express interstitial ad through the TTAdSdk ad manager. load builds an ad
 * slot and hands the results to InteractionAdListener, which stores the loaded ad through setAd.
 * show displays that ad on the activity once both are present. renderAd and setRendered attach a
 * TtExpressAdListener so the ad's interaction events come back to this object, and renderAd also
 * starts rendering.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * 插屏，展示时的尺寸是宽度固定为 320，高度是广告渲染时的高度。
 */
public class ExpressInteractionAd extends BaseExpressAd {
    public TTNativeExpressAd expressAd;

    public ExpressInteractionAd(@NonNull Activity activity,
                         @NonNull AdRequest request,
                         @Nullable SdkSourceConfig sdkSourceConfig,
                         @Nullable AdCallback3 callback,
                         @Nullable AdResult adResult) {
        super(activity, request, sdkSourceConfig, callback, adResult);
    }

    @Override
    public void load() {
        // Results arrive later in InteractionAdListener, not as a return value, and a new ad slot
        // is built on every call.
        TTAdSdk.getAdManager().createAdNative(context).loadInteractionExpressAd(createAdSlot(), new InteractionAdListener(this));
    }

    @Override
    public void show() {
        // show does nothing until a loaded ad has been stored with setAd, so calling it before the
        // load callback shows nothing.
        if (expressAd != null && activity != null) {
            expressAd.showInteractionExpressAd(activity);
        }
    }

    public final AdSlot createAdSlot() {
        if (AdPolicy.getInstance() != null) {
            AdPolicy.getInstance().block();
            // fails with a NullPointerException whenever a policy is set
            throw null;
        }
        // A width of 320 with height 0 leaves the height to rendering, as the class note says; one
        // ad is requested, with 640x320 images and deep links enabled.
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(320.0F, 0.0F)
                .setImageAcceptedSize(640, 320)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .build();
    }

    public final void renderAd(TTNativeExpressAd ad) {
        // The listener is attached before render is called, so it is in place for the render
        // outcome.
        ad.setExpressInteractionListener(new TtExpressAdListener(this));
        ad.render();
    }

    /**
     * These static accessors let the listener classes read and store the ad field.
     */
    public static TTNativeExpressAd getAd(ExpressInteractionAd ad) {
        return ad.expressAd;
    }

    public static void setAd(ExpressInteractionAd ad, TTNativeExpressAd expressAd) {
        ad.expressAd = expressAd;
    }

    /** Binds the listener to the loaded ad; the caller renders it. */
    public static void setRendered(ExpressInteractionAd ad, TTNativeExpressAd expressAd) {
        expressAd.setExpressInteractionListener(new TtExpressAdListener(ad));
    }
}
