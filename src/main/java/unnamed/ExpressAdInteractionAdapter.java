/*
 * Reacts to a TT express feed ad shown in a GuessIdiomView. It reports shows and clicks through
 * the owner, hands over to owner.showTxAd() when rendering fails, and refreshes the owner's list
 * adapter once rendering succeeds.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class ExpressAdInteractionAdapter implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final GuessIdiomView owner;

    public ExpressAdInteractionAdapter(GuessIdiomView owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(View view, int type) {
        // Only one click report (type "2") gets through per show, because onAdShow clears
        // videoPending again.
        if (!GuessIdiomView.isVideoPending(owner)) {
            GuessIdiomView.setVideoPending(owner, true);
            LogUtils.logError(GuessIdiomView.getLogTag(owner), "广告被点击");
            GuessIdiomView.reportEventOf(owner, AdCodeIdUtils.getSplashCodeId(), "穿山甲", "信息流广告", "2");
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        LogUtils.logError(GuessIdiomView.getLogTag(owner), "广告展示");
        GuessIdiomView.setVideoPending(owner, false);
        // adLoading is set on the first show and this listener never clears it, so the show report
        // (type "1") goes out once unless the owner resets the flag.
        if (!GuessIdiomView.isAdLoading(owner)) {
            GuessIdiomView.setAdLoading(owner, true);
            GuessIdiomView.reportEventOf(owner, AdCodeIdUtils.getSplashCodeId(), "穿山甲", "信息流广告", "1");
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        LogUtils.logError(GuessIdiomView.getLogTag(owner), "msg = " + msg + " code = " + code);
        // No report is sent for a failed render.
        owner.showTxAd();
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        LogUtils.logError(GuessIdiomView.getLogTag(owner), "渲染成功 width = " + width + " height = " + height);
        // The owner may not have an adapter yet, and the refresh is skipped in that case.
        if (GuessIdiomView.getAdapter(owner) == null) return;
        GuessIdiomView.getAdapter(owner).notifyDataSetChanged();
    }

}
