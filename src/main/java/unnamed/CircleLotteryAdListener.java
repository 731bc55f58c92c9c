/*
 * Handles the result of a native express ad request for the wheel lottery page. An error is logged
 * and the bound view is marked loaded. A non-empty ad list is rendered into that view unless
 * AdCodeIdUtils.hasExpressAdsE() is true, in which case the list is stored as banner ads.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * 转盘页广告监听器
 */

public class CircleLotteryAdListener implements TTAdNative.NativeExpressAdListener {
    public final CircleLotteryView circleLotteryView;

    public CircleLotteryAdListener(CircleLotteryView circleLotteryView) {
        this.circleLotteryView = circleLotteryView;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.logError("CircleLotteryView", "code = " + code + " onError = " + message);

        if (!CircleLotteryView.accessIsLoaded(circleLotteryView)) {
            CircleLotteryView.setIsLoaded(circleLotteryView, true);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // Null or empty lists are only logged; unlike onError, this path leaves the view's loaded
        // flag as it was.
        if (list == null || list.isEmpty()) {
            LogUtils.logError("CircleLotteryView", "onNativeExpressAdLoad on FeedAdLoaded: ad is null!");
            return;
        }
        if (!AdCodeIdUtils.hasExpressAdsE()) {
            CircleLotteryView.accessRenderExpressAds(circleLotteryView, list);
        } else {
            AdCodeIdUtils.setBannerExpressAds(list);
        }
    }

}
