/*
 * Receives the load result for one list position. An error is logged with the express id, the
 * row's content is hidden, and action 21 is reported with the code and message. An empty result
 * only hides the row; otherwise the first ad is bound to the holder at that position.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Binds the loaded template feed ad to its list row; a failed or empty load collapses the row.
 */
public class ExpressFeedAdLoadCallback implements TTAdNative.NativeExpressAdListener {
    public final FeedAdViewHolder holder;
    public final int position;

    public ExpressFeedAdLoadCallback(FeedAdViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.logWarn("gamesdk_listAd", "loadExpressFeedAd onError mExpressFeedId: "
                + FeedAdViewHolder.getExpressId(holder) + " " + code + ":" + message);
        FeedAdViewHolder.hideContent(holder);
        FeedAdViewHolder.reportTemplateEvent(holder, (byte) 21, code + ":" + message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Null and empty lists are both treated as no fill, with no report sent.
        if (ads == null || ads.isEmpty()) {
            FeedAdViewHolder.hideContent(holder);
            return;
        }
        // Any ads after the first are ignored.
        FeedAdViewHolder.bindExpressAdView(holder, ads.get(0), position);
    }
}
