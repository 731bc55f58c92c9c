/*
 * A reason picked in the SDK's dislike menu hides the row's content and reports action 3 with the
 * reason text. Cancelling leaves the row shown and reports nothing.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdDislike;

/**
 * The SDK's dislike choice for a list ad: the row collapses and the close is reported (3) with the
 * chosen reason.
 */
public class FeedDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final FeedAdViewHolder holder;

    public FeedDislikeCallback(FeedAdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSelected(int position, String value) {
        FeedAdViewHolder.hideContent(holder);
        FeedAdViewHolder.reportTemplateEvent(holder, (byte) 3, value);
    }

    @Override
    public void onCancel() {
    }
}
