/*
 * Maps a native ad's callbacks to the holder's feed report. A plain click and a creative click
 * both report the same 2, so the report does not tell them apart. A show logs the position and
 * reports 1.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

/**
 * Reports shows (1) and clicks (2) of a native feed ad in the game list.
 */
public class FeedNativeAdInteractionListener implements TTNativeAd.AdInteractionListener {
    public final FeedAdViewHolder holder;
    public final int position;

    public FeedNativeAdInteractionListener(FeedAdViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        FeedAdViewHolder.reportFeedEvent(holder, (byte) 2);
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        FeedAdViewHolder.reportFeedEvent(holder, (byte) 2);
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        LogUtils.logInfo("gamesdk_listAd", "native feed ad show at position: " + position);
        FeedAdViewHolder.reportFeedEvent(holder, (byte) 1);
    }
}
