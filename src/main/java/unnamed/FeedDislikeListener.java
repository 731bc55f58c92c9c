/*
 * Does the same as FeedDislikeCallback for the custom dialog: a picked word hides the row's
 * content and reports action 3.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.FilterWord;

/**
 * A filter word chosen in the list's dislike dialog: the ad row collapses and the close is
 * reported (3) with the word.
 */
public class FeedDislikeListener implements CustomDislikeDialog.ItemClickCallback {
    public final FeedAdViewHolder holder;

    public FeedDislikeListener(FeedAdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(FilterWord filterWord) {
        FeedAdViewHolder.hideContent(holder);
        // A null word is reported with an empty reason instead of failing.
        FeedAdViewHolder.reportTemplateEvent(holder, (byte) 3, filterWord == null ? "" : filterWord.getName());
    }
}
