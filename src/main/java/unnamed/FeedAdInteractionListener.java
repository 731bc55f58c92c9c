/*
 * Handles click, creative-click and show callbacks for a FeedAdView. Each logs the view's code id,
 * reports the event through FeedAdView.reportAdEvent, and reports it to AdReporter under the
 * view's game name.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

/**
 *
 * 信息流广告交互回调
 */
public class FeedAdInteractionListener implements TTNativeAd.AdInteractionListener {
    public final FeedAdView host;

    public FeedAdInteractionListener(FeedAdView feedAdView) {
        host = feedAdView;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ttNativeAd) {
        LogUtils.log("gamesdk_ttFeedAd", "onAdClicked and mCodeId: " + FeedAdView.getCodeId(host));
        // Both click callbacks send identical values (2 to each reporter), so plain and creative
        // clicks are counted the same way; onAdShow sends 1.
        FeedAdView.reportAdEvent(host, (byte) 2);
        AdReporter.report(FeedAdView.getGameName(host), 13, 2);
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
        LogUtils.log("gamesdk_ttFeedAd", "onAdCreativeClick and mCodeId: " + FeedAdView.getCodeId(host));
        FeedAdView.reportAdEvent(host, (byte) 2);
        AdReporter.report(FeedAdView.getGameName(host), 13, 2);
    }

    @Override
    public void onAdShow(TTNativeAd ttNativeAd) {
        LogUtils.log("gamesdk_ttFeedAd", "onAdShow and mCodeId: " + FeedAdView.getCodeId(host));
        FeedAdView.reportAdEvent(host, (byte) 1);
        AdReporter.report(FeedAdView.getGameName(host), 13, 1);
    }
}
