/*
 * Express-ad interaction listener for BannerAdLoader. Each event is logged with the loader's extra
 * value as game id and sent as an action byte through the loader.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Reports the banner's shows, clicks and render failures. A rendered banner becomes the loader's
 * ad view, and is shown at once when a show was waiting for it (state 2).
 */
public class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final BannerAdLoader loader;

    public BannerInteractionListener(BannerAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdClicked(View view, int type) {
        LogUtils.debug("gamesdk_ExpressBanner", "onAdClicked gameId: " + BannerAdLoader.getExtra(loader));
        // Action 2 for a click.
        BannerAdLoader.reportAction(loader, (byte) 2);
    }

    @Override
    public void onAdShow(View view, int type) {
        LogUtils.debug("gamesdk_ExpressBanner", "onAdShow gameId: " + BannerAdLoader.getExtra(loader));
        // Action 1 for a show.
        BannerAdLoader.reportAction(loader, (byte) 1);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        LogUtils.debug("gamesdk_ExpressBanner", "onRenderFail code: " + code + " msg: " + msg);
        // Action 40; the loader's ad view stays as it was.
        BannerAdLoader.reportAction(loader, (byte) 40);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // Stored in every state, so a show asked for later can still use this view.
        BannerAdLoader.setAdView(loader, view);
        // In other states the view is only kept in the loader.
        if (BannerAdLoader.getState(loader) == 2) {
            BannerAdLoader.tryShowAdView(loader);
        }
    }
}
