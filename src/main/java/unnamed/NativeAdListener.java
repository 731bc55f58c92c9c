/*
 * Load listener for TT native express ads that logs load errors under the SignInAdPresenter's tag
 * and passes a non-empty list of loaded ads to renderExpressAdList.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class NativeAdListener implements TTAdNative.NativeExpressAdListener {

    public final SignInAdPresenter adHelper;

    public NativeAdListener(SignInAdPresenter adHelper) {
        this.adHelper = adHelper;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.logWarn(SignInAdPresenter.getTag(adHelper), "TTFeed AdError" + "  message = " + message + " code = " + code);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list is only logged, so nothing is rendered.
        if (ads == null || ads.isEmpty()) {
            LogUtils.logWarn(SignInAdPresenter.getTag(adHelper), "TTFeed on FeedAdLoaded: ad is null! ");
            return;
        }
        SignInAdPresenter.renderExpressAdList(adHelper, ads);
    }
}
