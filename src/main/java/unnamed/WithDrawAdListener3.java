/*
 * Listens for native express ad events on the withdraw screen and keeps the results in that
 * activity, reached through its static accessors. onADLoaded swaps the loaded ad into the ad
 * container, and onADClosed empties it. onNoAD starts the activity's list ad loading once. The
 * remaining callbacks only log.
 */
package unnamed;

import android.view.View;

import com.garrilix.yundong.Ui.WithDrawActivity;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class WithDrawAdListener3 implements NativeExpressAD.NativeExpressADListener {
    public final WithDrawActivity activity;

    public WithDrawAdListener3(WithDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        LogUtils.logWarn(WithDrawActivity.getTag(activity), "TX ADLoaded  list size  = " + list.size());
        // With no container there is nowhere to show the ad, so the loaded views are ignored.
        if (WithDrawActivity.getTxAdLayout(activity) == null) {
            return;
        }
        // The previous ad view is destroyed before its reference is overwritten below.
        if (WithDrawActivity.getNativeExpressAdView(activity) != null) {
            WithDrawActivity.getNativeExpressAdView(activity).destroy();
        }
        if (WithDrawActivity.getTxAdLayout(activity).getVisibility() != View.VISIBLE) {
            WithDrawActivity.getTxAdLayout(activity).setVisibility(View.VISIBLE);
        }
        // Emptied so that the container holds only the new ad.
        if (WithDrawActivity.getTxAdLayout(activity).getChildCount() > 0) {
            WithDrawActivity.getTxAdLayout(activity).removeAllViews();
        }
        // Only the first ad in the list is shown; an empty list throws here.
        WithDrawActivity.setNativeExpressAdView(activity, list.get(0));
        LogUtils.logWarn(WithDrawActivity.getTag(activity), "TX onADLoaded, video info: "
                + WithDrawActivity.describeNativeAd(activity, WithDrawActivity.getNativeExpressAdView(activity)));
        // Pattern type 2 gets the activity's media listener; other types are shown without one.
        if (WithDrawActivity.getNativeExpressAdView(activity).getBoundData().getAdPatternType() == 2) {
            WithDrawActivity.getNativeExpressAdView(activity).setMediaListener(WithDrawActivity.getMediaListener(activity));
        }
        WithDrawActivity.getTxAdLayout(activity).addView(WithDrawActivity.getNativeExpressAdView(activity));
        WithDrawActivity.getNativeExpressAdView(activity).render(); // 调用render方法后sdk才会开始展示广告
    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
        LogUtils.logInfo(WithDrawActivity.getTag(activity), "TX onRenderSuccess");
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
        LogUtils.logInfo(WithDrawActivity.getTag(activity), "TX onRenderFail");
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {
        LogUtils.logInfo(WithDrawActivity.getTag(activity), "TX onADExposure");
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
        LogUtils.logInfo(WithDrawActivity.getTag(activity), "TX onADClicked");
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        LogUtils.logInfo(WithDrawActivity.getTag(activity), "TX onADClosed");
        // Closing clears the ad but leaves the container visible.
        if (WithDrawActivity.getTxAdLayout(activity) != null && WithDrawActivity.getTxAdLayout(activity).getChildCount() > 0) {
            WithDrawActivity.getTxAdLayout(activity).removeAllViews();
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {
        LogUtils.logInfo(WithDrawActivity.getTag(activity), "TX onADLeftApplication");
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView adView) {
        LogUtils.logInfo(WithDrawActivity.getTag(activity), "TX onADOpenOverlay");
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView adView) {
        LogUtils.logInfo(WithDrawActivity.getTag(activity), "TX onADCloseOverlay");
    }

    @Override
    public void onNoAD(AdError error) {
        LogUtils.logWarn(WithDrawActivity.getTag(activity), "TX AdError  message = "
                + error.getErrorMsg() + " code = " + error.getErrorCode());
        // The flag limits the fallback to one run: the first error sets it and calls
        // callInitListAd, and later errors only log.
        if (!WithDrawActivity.isAdLoaded(activity)) {
            WithDrawActivity.setAdLoaded(activity, true);
            WithDrawActivity.callInitListAd(activity);
        }
    }
}
