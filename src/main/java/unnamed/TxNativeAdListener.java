/*
 * Handles NativeExpressAD callbacks for a GuessIdiomView, reading and writing the view's ad state
 * only through its static accessors. onADLoaded replaces the express ad view being shown: it
 * destroys the old view, makes the container visible and empty, stores the first ad, adds it and
 * renders it. Exposure reports event "1" and clears the drawPending flag. A click reports event
 * "2" only while that flag is clear and then sets it, so at most one click report follows each
 * exposure unless the flag is cleared elsewhere. Closing empties the container. The render,
 * overlay and leave-app callbacks only log.
 */
package unnamed;

import android.view.View;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class TxNativeAdListener implements NativeExpressAD.NativeExpressADListener {

    public final GuessIdiomView holder;

    public TxNativeAdListener(GuessIdiomView view) {
        this.holder = view;
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtils.logWarn(GuessIdiomView.getLogTag(this.holder), "TX AdError  message = " + adError.getErrorMsg() + " code = " + adError.getErrorCode());
        // The expressAdLoaded flag means only the first failure triggers reloadAdapter while the
        // flag stays set.
        if (!GuessIdiomView.isExpressAdLoaded(this.holder)) {
            GuessIdiomView.setExpressAdLoaded(this.holder, true);
            GuessIdiomView.reloadAdapter(this.holder);
        }
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        LogUtils.logWarn(GuessIdiomView.getLogTag(this.holder), "TX ADLoaded  list size  = " + list.size());
        // Without a container the loaded ads are ignored and the current ad view is left as it is.
        if (GuessIdiomView.getTxAdLayout(this.holder) == null) {
            return;
        }
        if (GuessIdiomView.getExpressAdView(this.holder) != null) {
            GuessIdiomView.getExpressAdView(this.holder).destroy();
        }
        // 0 is View.VISIBLE, so a hidden or gone container is shown again.
        if (GuessIdiomView.getTxAdLayout(this.holder).getVisibility() != 0) {
            GuessIdiomView.getTxAdLayout(this.holder).setVisibility(View.VISIBLE);
        }
        // Emptying the container leaves the new ad as its only child.
        if (GuessIdiomView.getTxAdLayout(this.holder).getChildCount() > 0) {
            GuessIdiomView.getTxAdLayout(this.holder).removeAllViews();
        }
        // Only the first ad of the list is used. An empty list throws IndexOutOfBoundsException
        // here.
        GuessIdiomView.setExpressAdView(this.holder, list.get(0));
        LogUtils.logWarn(GuessIdiomView.getLogTag(this.holder), "TX onADLoaded, video info: " + GuessIdiomView.describeAdOf(this.holder, GuessIdiomView.getExpressAdView(this.holder)));
        // Only ads whose bound data has pattern type 2 get the view's media listener.
        if (GuessIdiomView.getExpressAdView(this.holder).getBoundData().getAdPatternType() == 2) {
            GuessIdiomView.getExpressAdView(this.holder).setMediaListener(GuessIdiomView.getMediaListener(this.holder));
        }
        GuessIdiomView.getTxAdLayout(this.holder).addView(GuessIdiomView.getExpressAdView(this.holder));
        // render is called only after the view has been added to the container.
        GuessIdiomView.getExpressAdView(this.holder).render();
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        LogUtils.logInfo(GuessIdiomView.getLogTag(this.holder), "TX onRenderFail");
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        LogUtils.logInfo(GuessIdiomView.getLogTag(this.holder), "TX onRenderSuccess");
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        LogUtils.logInfo(GuessIdiomView.getLogTag(this.holder), "TX onADExposure");
        GuessIdiomView.setDrawPending(this.holder, false);
        GuessIdiomView.reportEventOf(this.holder, AdCodeIdUtils.getNativeUnifiedIdT(), "广点通", "信息流广告", "1");
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        if (!GuessIdiomView.isDrawPending(this.holder)) {
            GuessIdiomView.setDrawPending(this.holder, true);
            LogUtils.logInfo(GuessIdiomView.getLogTag(this.holder), "TX onADClicked");
            GuessIdiomView.reportEventOf(this.holder, AdCodeIdUtils.getNativeUnifiedIdT(), "广点通", "信息流广告", "2");
        }
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        LogUtils.logInfo(GuessIdiomView.getLogTag(this.holder), "TX onADClosed");
        // Views are removed only when the container exists and has at least one child.
        if (!(GuessIdiomView.getTxAdLayout(this.holder) == null || GuessIdiomView.getTxAdLayout(this.holder).getChildCount() <= 0)) {
            GuessIdiomView.getTxAdLayout(this.holder).removeAllViews();
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        LogUtils.logInfo(GuessIdiomView.getLogTag(this.holder), "TX onADLeftApplication");
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
        LogUtils.logInfo(GuessIdiomView.getLogTag(this.holder), "TX onADOpenOverlay");
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
        LogUtils.logInfo(GuessIdiomView.getLogTag(this.holder), "TX onADCloseOverlay");
    }
}
