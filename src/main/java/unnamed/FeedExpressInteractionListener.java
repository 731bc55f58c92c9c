/*
 * Handles render and interaction events of one list row's template ad. Shows report 1 and clicks
 * report 2 through reportEvent. A render failure logs the position, hides the row and reports 40
 * with the code and message.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Places a rendered template feed ad in its list row and reports shows (1), clicks (2) and render
 * failures (40).
 */
public class FeedExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final FeedAdViewHolder holder;
    public final int position;

    public FeedExpressInteractionListener(FeedAdViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onAdClicked(View view, int type) {
        FeedAdViewHolder.reportEvent(holder, (byte) 2);
    }

    @Override
    public void onAdShow(View view, int type) {
        FeedAdViewHolder.reportEvent(holder, (byte) 1);
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        LogUtils.logWarn("gamesdk_listAd", "express feed ad render fail at position: " + position + " "
                + code + ":" + message);
        FeedAdViewHolder.hideContent(holder);
        FeedAdViewHolder.reportTemplateEvent(holder, (byte) 40, code + ":" + message);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // The same view may come again when the row is rebound: detach it from its old parent.
        if (view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
        // Clearing the container first keeps exactly one ad view in it, and the row's content is
        // shown only after the view is in place.
        FeedAdViewHolder.getAdContainer(holder).removeAllViews();
        FeedAdViewHolder.getAdContainer(holder).addView(view);
        FeedAdViewHolder.getAdContainer(holder).setVisibility(View.VISIBLE);
        FeedAdViewHolder.showContent(holder);
    }
}
