/*
 * Reacts to native feed ad events from the TT ad SDK by updating the binder's ad state and
 * reporting the event through AdReporter. Both click callbacks set state 2 and report (6, 2); a
 * show sets state 1 and reports (6, 1).
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

/**
 * 穿山甲信息流广告监听器
 */
public class TtNativeAdListener implements TTNativeAd.AdInteractionListener {
    public final TtNativeAdBinder owner;
    public TtNativeAdListener(TtNativeAdBinder binder) {
        this.owner = binder;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        LogUtils.debug("gamesdk_ttNativeAd", "bindAd onAdClicked");
        TtNativeAdBinder.setAdState(this.owner, (byte) 2);
        AdReporter.report(TtNativeAdBinder.getAdInfo(this.owner), 6, 2);
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        LogUtils.debug("gamesdk_ttNativeAd", "bindAd onAdCreativeClick");
        // A creative click is handled exactly like a plain click, so the two cannot be told apart
        // in state or report.
        TtNativeAdBinder.setAdState(this.owner, (byte) 2);
        AdReporter.report(TtNativeAdBinder.getAdInfo(this.owner), 6, 2);

    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        LogUtils.debug("gamesdk_ttNativeAd", "bindAd onAdShow");
        TtNativeAdBinder.setAdState(this.owner, (byte) 1);
        AdReporter.report(TtNativeAdBinder.getAdInfo(this.owner), 6, 1);
    }
}
