/*
 * Forwards a template ad's events to the LuckyFlopView. Shows and clicks go to the view's event
 * report with the splash code id; a render failure is logged and calls loadTxNativeAd; a
 * successful render refreshes the view's adapter.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Events of the lucky flop's TT express ad: the first show and the first click after it are reported;
 * a render failure loads the GDT ad instead.
 */
public class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final LuckyFlopView view;

    public ExpressInteractionListener(LuckyFlopView view) {
        this.view = view;
    }

    @Override
    public void onAdClicked(View adView, int type) {
        // rewardPending works as a click latch: a show clears it and the first click sets it. So
        // show, click, click reports 1 and then 2 only once.
        if (!LuckyFlopView.getRewardPending(view)) {
            LuckyFlopView.setRewardPending(view, true);
            LuckyFlopView.invokeReportEvent(view, AdCodeIdUtils.getSplashCodeId(), "穿山甲", "信息流广告", "2");
        }
    }

    @Override
    public void onAdShow(View adView, int type) {
        LuckyFlopView.setRewardPending(view, false);
        LuckyFlopView.invokeReportEvent(view, AdCodeIdUtils.getSplashCodeId(), "穿山甲", "信息流广告", "1");
    }

    @Override
    public void onRenderFail(View adView, String msg, int code) {
        LogUtils.logError(LuckyFlopView.getTag(view), "render fail msg = " + msg + " code = " + code);
        view.loadTxNativeAd();
    }

    @Override
    public void onRenderSuccess(View adView, float width, float height) {
        // The adapter may not exist yet, in which case there is nothing to refresh.
        if (view.adapter != null) {
            view.adapter.notifyDataSetChanged();
        }
    }
}
