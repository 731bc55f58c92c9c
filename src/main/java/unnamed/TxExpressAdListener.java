/*
 * Listener that drives the express ad slot of a CircleLotteryView, reading and writing the view's
 * state only through its static access methods. A new load replaces any earlier ad view, and a
 * missing ad switches once to the ad list. Exposure and click events are reported with the slot's
 * position id, and adPending pairs them: an exposure clears it and a click sets it.
 */
package unnamed;

import android.view.View;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * GDT express-ad listener of the circle lottery: shows the first loaded ad in the Tencent layout, and
 * falls back to the native ad list once when none comes.
 */
public class TxExpressAdListener implements NativeExpressAD.NativeExpressADListener {
    public static final String TAG = "CircleLotteryView";
    public final CircleLotteryView holder;

    public TxExpressAdListener(CircleLotteryView view) {
        this.holder = view;
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtils.logWarn(TAG, "TX AdError message = " + adError.getErrorMsg() + " code = " + adError.getErrorCode());
        // isLoaded is set before the fallback, so a second no-ad callback does not build the list
        // again.
        if (!CircleLotteryView.accessIsLoaded(holder)) {
            CircleLotteryView.setIsLoaded(holder, true);
            CircleLotteryView.accessSetupAdList(holder);
        }
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // Nothing to show without the layout or an ad.
        if (CircleLotteryView.accessTxAdLayout(holder) == null || list == null || list.isEmpty()) {
            return;
        }
        if (CircleLotteryView.accessAdView(holder) != null) {
            // The previous ad view is destroyed before it is replaced, so it is released.
            CircleLotteryView.accessAdView(holder).destroy();
        }
        CircleLotteryView.accessTxAdLayout(holder).setVisibility(View.VISIBLE);
        CircleLotteryView.accessTxAdLayout(holder).removeAllViews();
        CircleLotteryView.setAdView(holder, list.get(0));
        LogUtils.logWarn(TAG, "TX onADLoaded, video info: " + CircleLotteryView.accessDescribeAd(holder, list.get(0)));
        // Only ads whose bound data reports pattern type 2 get the view's media listener.
        if (list.get(0).getBoundData() != null && list.get(0).getBoundData().getAdPatternType() == 2) {
            list.get(0).setMediaListener(CircleLotteryView.accessMediaListener(holder));
        }
        CircleLotteryView.accessTxAdLayout(holder).addView(list.get(0));
        // render is called last, once the view is in the layout; its outcome arrives in
        // onRenderSuccess or onRenderFail.
        list.get(0).render();
    }

    @Override
    public void onRenderFail(NativeExpressADView view) {
        LogUtils.logInfo(TAG, "TX onRenderFail");
    }

    @Override
    public void onRenderSuccess(NativeExpressADView view) {
        CircleLotteryView.setTxAdRendered(holder, true);
    }

    @Override
    public void onADExposure(NativeExpressADView view) {
        CircleLotteryView.setAdPending(holder, false);
        CircleLotteryView.accessReportEvent(holder, AdCodeIdUtils.getTxPosId(), "广点通", "信息流广告", "1");
    }

    @Override
    public void onADClicked(NativeExpressADView view) {
        // Repeated clicks before the next exposure report only once, because the flag stays set
        // until onADExposure clears it.
        if (!CircleLotteryView.accessAdPending(holder)) {
            CircleLotteryView.setAdPending(holder, true);
            CircleLotteryView.accessReportEvent(holder, AdCodeIdUtils.getTxPosId(), "广点通", "信息流广告", "2");
        }
    }

    @Override
    public void onADClosed(NativeExpressADView view) {
        if (CircleLotteryView.accessTxAdLayout(holder) != null) {
            // Clears the layout but keeps the stored ad view, which the next load destroys.
            CircleLotteryView.accessTxAdLayout(holder).removeAllViews();
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView view) {
        LogUtils.logInfo(TAG, "TX onADLeftApplication");
    }
}
