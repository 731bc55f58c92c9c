/*
 * Handles native express ad callbacks for a LuckyFlopView, touching the view's state only through
 * its static accessors. Loading destroys any previous ad view, clears the holder's ad layout, then
 * adds and renders the first ad of the list. Exposure and click are reported through
 * invokeReportEvent with codes 1 and 2. Two flags on the holder gate the work: the ad-loaded flag
 * limits click reports, and the reward-pending flag limits reloads after a failed request.
 */
package unnamed;

import android.view.View;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class FeedAdListener5 implements NativeExpressAD.NativeExpressADListener {
    public final LuckyFlopView holder;

    public FeedAdListener5(LuckyFlopView luckyFlopView) {
        this.holder = luckyFlopView;
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        // A click is reported only while the flag is false, and then the flag is set. onADExposure
        // clears it, so there is at most one click report between exposures.
        if (!LuckyFlopView.getAdLoaded(this.holder)) {
            LuckyFlopView.setAdLoaded(this.holder, true);
            LogUtils.logInfo(LuckyFlopView.getTag(this.holder), "TX onADClicked");
            LuckyFlopView.invokeReportEvent(this.holder, AdCodeIdUtils.getNativeUnifiedIdT(), "广点通", "信息流广告", "2");
        }
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
        LogUtils.logInfo(LuckyFlopView.getTag(this.holder), "TX onADCloseOverlay");
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        LogUtils.logInfo(LuckyFlopView.getTag(this.holder), "TX onADClosed");
        if (LuckyFlopView.getTxAdLayout(this.holder) != null && LuckyFlopView.getTxAdLayout(this.holder).getChildCount() > 0) {
            LuckyFlopView.getTxAdLayout(this.holder).removeAllViews();
        }
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        LogUtils.logInfo(LuckyFlopView.getTag(this.holder), "TX onADExposure");
        LuckyFlopView.setAdLoaded(this.holder, false);
        LuckyFlopView.invokeReportEvent(this.holder, AdCodeIdUtils.getNativeUnifiedIdT(), "广点通", "信息流广告", "1");
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        LogUtils.logInfo(LuckyFlopView.getTag(this.holder), "TX onADLeftApplication");
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        LogUtils.logWarn(LuckyFlopView.getTag(this.holder), "TX ADLoaded  list size  = " + list.size());
        // Without a layout there is nowhere to show the ad, so the loaded list is dropped.
        if (LuckyFlopView.getTxAdLayout(this.holder) == null) {
            return;
        }
        // The previous ad view is destroyed before the new one replaces it.
        if (LuckyFlopView.getExpressAdView(this.holder) != null) {
            LuckyFlopView.getExpressAdView(this.holder).destroy();
        }
        // 0 is View.VISIBLE, so a hidden or gone layout is made visible.
        if (LuckyFlopView.getTxAdLayout(this.holder).getVisibility() != 0) {
            LuckyFlopView.getTxAdLayout(this.holder).setVisibility(View.VISIBLE);
        }
        if (LuckyFlopView.getTxAdLayout(this.holder).getChildCount() > 0) {
            LuckyFlopView.getTxAdLayout(this.holder).removeAllViews();
        }
        // Only the first ad in the list is used.
        LuckyFlopView.setExpressAdView(this.holder, list.get(0));
        LogUtils.logWarn(LuckyFlopView.getTag(this.holder), "TX onADLoaded, video info: " + LuckyFlopView.invokeDescribeExpressAd(this.holder, LuckyFlopView.getExpressAdView(this.holder)));
        // For pattern type 2, the holder's media listener is attached before the view is rendered.
        if (LuckyFlopView.getExpressAdView(this.holder).getBoundData().getAdPatternType() == 2) {
            LuckyFlopView.getExpressAdView(this.holder).setMediaListener(LuckyFlopView.getMediaListener(this.holder));
        }
        // The view is added to the layout before render is called.
        LuckyFlopView.getTxAdLayout(this.holder).addView(LuckyFlopView.getExpressAdView(this.holder));
        LuckyFlopView.getExpressAdView(this.holder).render();
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
        LogUtils.logInfo(LuckyFlopView.getTag(this.holder), "TX onADOpenOverlay");
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtils.logWarn(LuckyFlopView.getTag(this.holder), "TX AdError  message = " + adError.getErrorMsg() + " code = " + adError.getErrorCode());
        // The fallback load runs only while the flag is false and sets the flag first. This class
        // never clears it, so later failures skip the reload.
        if (!LuckyFlopView.getRewardPending(this.holder)) {
            LuckyFlopView.setRewardPending(this.holder, true);
            LuckyFlopView.invokeLoadAdList(this.holder);
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        LogUtils.logInfo(LuckyFlopView.getTag(this.holder), "TX onRenderFail");
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        LogUtils.logInfo(LuckyFlopView.getTag(this.holder), "TX onRenderSuccess");
    }
}
