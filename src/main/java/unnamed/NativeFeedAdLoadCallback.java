/*
 * Handed to NativeFeedAdLoader for one row. onError logs the holder's feed id, hides the row's
 * content and reports action 21. onFeedAdLoad binds the first ad at the stored position, or null
 * when the list is null or empty.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

/**
 * Binds the loaded native feed ad to its list row; a failed or empty load collapses the row.
 */
public class NativeFeedAdLoadCallback implements TTAdNative.FeedAdListener {
    public final FeedAdViewHolder holder;
    public final int position;

    public NativeFeedAdLoadCallback(FeedAdViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.logWarn("gamesdk_listAd", "loadFeedAd onError mFeedId: "
                + FeedAdViewHolder.getFeedId(holder) + " " + code + ":" + message);
        FeedAdViewHolder.hideContent(holder);
        FeedAdViewHolder.reportFeedEvent(holder, (byte) 21);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        holder.bindFeedAd(ads == null || ads.isEmpty() ? null : ads.get(0), position);
    }
}
