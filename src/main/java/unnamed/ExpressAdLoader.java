/*
 * load asks the TTAdSdk ad manager for one template ad, keeps the first result, attaches an
 * ExpressAdListener and starts the render. handleRenderSuccess later places the rendered view in
 * the container. A failed load is logged and reported with action 21, and the container is left
 * untouched.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * An express (template) ad of the game SDK's game list: loads one ad for a code id, renders it and puts
 * it in the container once rendered.
 */
public class ExpressAdLoader {
    public final ViewGroup container;
    public final String codeId;
    public final String adTag;
    public final AdShowListener listener;
    public TTNativeExpressAd expressAd;

    /** Told when the ad is shown. */
    public interface AdShowListener {
        void onAdShow();
    }

    public ExpressAdLoader(ViewGroup container, String codeId, String adTag, AdShowListener listener) {
        this.container = container;
        this.codeId = codeId;
        this.adTag = adTag;
        this.listener = listener;
    }

    public void load() {
        // One ad is requested, 320 wide with 0 height, with deep links allowed.
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true)
                .setExpressViewAcceptedSize(320.0F, 0.0F).setAdCount(1).build();
        TTAdSdk.getAdManager().createAdNative(container.getContext()).loadNativeExpressAd(slot,
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        LogUtils.log("gamesdk_GL_EI_AD", "express load error:" + code + ":" + message);
                        report(ExpressAdLoader.this, (byte) 21);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // A null or empty result leaves expressAd as it was and reports nothing.
                        if (ads == null || ads.isEmpty()) {
                            return;
                        }
                        // Only the first ad is used; the field keeps it so handleRenderSuccess can
                        // reach its view.
                        expressAd = ads.get(0);
                        expressAd.setExpressInteractionListener(new ExpressAdListener(ExpressAdLoader.this));
                        expressAd.render();
                    }
                });
    }

    public static void report(ExpressAdLoader loader, byte action) {
        // The report sends empty strings in the first, third and sixth places, then the code id,
        // the action byte, the tag and fixed ad-type and platform names.
        new AdActionReport().report("", loader.codeId, "", action, loader.adTag, "", "模板广告", "穿山甲");
    }

    public static String getAdTag(ExpressAdLoader loader) {
        return loader.adTag;
    }

    public static AdShowListener getListener(ExpressAdLoader loader) {
        return loader.listener;
    }

    /** Puts the rendered ad in the container in place of what it held. */
    public static void handleRenderSuccess(ExpressAdLoader loader) {
        // Either nothing is loaded yet or the ad has no view; both leave the container as it was.
        View view = loader.expressAd == null ? null : loader.expressAd.getExpressAdView();
        if (view == null) {
            return;
        }
        // A view can have only one parent, and addView throws on a view that still has one, so it
        // is detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Clearing first makes this ad the container's only child.
        loader.container.removeAllViews();
        loader.container.addView(view);
        loader.container.setVisibility(View.VISIBLE);
    }
}
