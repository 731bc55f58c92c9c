/*
 * Drives one native express ad slot inside a GuessSizeView from the ad SDK's listener callbacks,
 * reading and writing the view's state through its static accessors. A load replaces any earlier
 * ad view in the container and renders the first new one. Exposure and click are each reported
 * through callReport, with type codes "1" and "2". A no-ad error falls back once to runInitAdList,
 * close empties the container, and the other callbacks only log.
 */
package unnamed;

import android.view.View;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * 广告结果监听
 */
public class GdtNativeAdListener implements NativeExpressAD.NativeExpressADListener {
    /**
     * The GuessSizeView that every callback takes its log tag from and acts on.
     */
    public final GuessSizeView owner;

    public GdtNativeAdListener(GuessSizeView ownerP) {
        this.owner = ownerP;
    }

    @Override
    public void onADClicked(NativeExpressADView view) {
        // While a result is pending, clicks are neither flagged nor reported. Otherwise the
        // drawing flag is set and a click is reported with code "2".
        if (!GuessSizeView.isResultPending(owner)) {
            GuessSizeView.setDrawing(owner, true);
            LogUtils.logInfo(GuessSizeView.getLogTag(owner), "TX onADClicked");
            GuessSizeView.callReport(owner, AdCodeIdUtils.getNativeUnifiedIdT(), "广点通", "信息流广告", "2");
        }
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView view) {
        LogUtils.logInfo(GuessSizeView.getLogTag(owner), "TX onADCloseOverlay");
    }

    @Override
    public void onADClosed(NativeExpressADView view) {
        LogUtils.logInfo(GuessSizeView.getLogTag(owner), "TX onADClosed");
        // The null check covers a container that was never set up. Views are removed only when
        // some exist.
        if (GuessSizeView.getAdContainer(owner) != null && GuessSizeView.getAdContainer(owner).getChildCount() > 0) {
            GuessSizeView.getAdContainer(owner).removeAllViews();
        }
    }

    @Override
    public void onADExposure(NativeExpressADView view) {
        LogUtils.logInfo(GuessSizeView.getLogTag(owner), "TX onADExposure");
        // Exposure clears the drawing flag that a click sets, then reports with code "1".
        GuessSizeView.setDrawing(owner, false);
        GuessSizeView.callReport(owner, AdCodeIdUtils.getNativeUnifiedIdT(), "广点通", "信息流广告", "1");
    }

    @Override
    public void onADLeftApplication(NativeExpressADView view) {
        LogUtils.logInfo(GuessSizeView.getLogTag(owner), "TX onADLeftApplication");
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        LogUtils.logWarn(GuessSizeView.getLogTag(owner), "TX ADLoaded  list size  = " + list.size());
        // With no container there is nowhere to show the ad, so the new ads are dropped and the
        // old ad view is left untouched.
        if (GuessSizeView.getAdContainer(owner) == null) {
            return;
        }
        // Destroys the previous ad view before setExpressAdView below overwrites the reference to
        // it.
        if (GuessSizeView.getExpressAdView(owner) != null) {
            GuessSizeView.getExpressAdView(owner).destroy();
        }
        // The container may be hidden, so it is made visible before the new ad is added.
        if (GuessSizeView.getAdContainer(owner).getVisibility() != View.VISIBLE) {
            GuessSizeView.getAdContainer(owner).setVisibility(View.VISIBLE);
        }
        // Clears leftover children so the container holds only the new ad.
        if (GuessSizeView.getAdContainer(owner).getChildCount() > 0) {
            GuessSizeView.getAdContainer(owner).removeAllViews();
        }
        // Only the first ad in the list is used.
        GuessSizeView.setExpressAdView(owner, list.get(0));
        LogUtils.logWarn(GuessSizeView.getLogTag(owner), "TX onADLoaded, video info: " + GuessSizeView.describeAd(owner, GuessSizeView.getExpressAdView(owner)));
        //视频类广告设置媒体监听
        if (GuessSizeView.getExpressAdView(owner).getBoundData().getAdPatternType() == 2) {
            GuessSizeView.getExpressAdView(owner).setMediaListener(GuessSizeView.getMediaListener(owner));
        }
        // The view is attached to the container before render is called. Render results arrive in
        // onRenderSuccess or onRenderFail, which here only log.
        GuessSizeView.getAdContainer(owner).addView(GuessSizeView.getExpressAdView(owner));
        GuessSizeView.getExpressAdView(owner).render();
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView view) {
        LogUtils.logInfo(GuessSizeView.getLogTag(owner), "TX onADOpenOverlay");
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtils.logWarn(GuessSizeView.getLogTag(owner), "TX AdError  message = " + adError.getErrorMsg() + " code = " + adError.getErrorCode());
        // The adLoaded flag keeps the fallback to one run: the first error sets the flag and calls
        // runInitAdList, and later errors only log while it stays set.
        if (!GuessSizeView.isAdLoaded(owner)) {
            GuessSizeView.setAdLoaded(owner, true);
            GuessSizeView.runInitAdList(owner);
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView view) {
        LogUtils.logInfo(GuessSizeView.getLogTag(owner), "TX onRenderFail");
    }

    @Override
    public void onRenderSuccess(NativeExpressADView view) {
        LogUtils.logInfo(GuessSizeView.getLogTag(owner), "TX onRenderSuccess");
    }
}
