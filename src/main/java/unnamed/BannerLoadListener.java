/*
 * Load callback for BannerAdLoader's express banner: a good load passes the list to the loader,
 * then renders. A failed load sends action 21 and an error event labelled as the template banner.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Hands the loaded banner ads to the loader and renders the first one. A failed load is logged
 * and reported.
 */
public class BannerLoadListener implements TTAdNative.NativeExpressAdListener {
    public final BannerAdLoader loader;

    public BannerLoadListener(BannerAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.debug("gamesdk_ExpressBanner", "loadBannerAd onError code: " + code + " message: " + message);
        BannerAdLoader.reportAction(loader, (byte) 21);
        ErrMsgEvent.report("onError-模板banner", code, message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // An empty load neither reports nor renders.
        if (ads == null || ads.isEmpty()) {
            return;
        }
        // The loader gets the list before render() is called.
        BannerAdLoader.onAdsLoaded(loader, ads);
        // Only the first ad is rendered; the rest stay in the loader's list.
        ads.get(0).render();
    }
}
