/*
 * Reacts to a native express ad shown inside a CircleLotteryView, using the view's pending and
 * shown flags to limit how often click and show events reach the reporting call. A show clears the
 * pending flag and reports code 1 only the first time; a click reports code 2 only while no click
 * is pending, and that flag is cleared again by the next show. A failed render asks the view for a
 * new ad, and a successful one refreshes the view's adapter.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class CircleLotteryAdListener2 implements TTNativeExpressAd.ExpressAdInteractionListener {


    public final CircleLotteryView view;

    public CircleLotteryAdListener2(CircleLotteryView view) {
        this.view = view;
    }


    @Override
    public void onAdClicked(View view, int type) {
        if (!CircleLotteryView.accessAdPending(this.view)) {
            CircleLotteryView.setAdPending(this.view, true);
            LogUtils.logError("CircleLotteryView", "广告被点击");

            CircleLotteryView.accessReportEvent(this.view, AdCodeIdUtils.getSplashCodeId(), "穿山甲", "信息流广告", "2");
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        LogUtils.logError("CircleLotteryView", "广告展示");
        CircleLotteryView.setAdPending(this.view, false);

        if (!CircleLotteryView.accessAdShown(this.view)) {
            CircleLotteryView.setAdShown(this.view, true);
            CircleLotteryView.accessReportEvent(this.view, AdCodeIdUtils.getSplashCodeId(), "穿山甲", "信息流广告", "1");
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        LogUtils.logError("CircleLotteryView", "msg = " + msg + " code = " + code);

        this.view.loadExpressAd();
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        LogUtils.logError("CircleLotteryView", "渲染成功 width = " + width + " height = " + height);
        // The adapter may not exist yet when rendering completes; in that case there is nothing to
        // refresh.
        if (CircleLotteryView.accessAdapter(this.view) == null) {
            return;
        }
        CircleLotteryView.accessAdapter(this.view).notifyDataSetChanged();
    }
}
