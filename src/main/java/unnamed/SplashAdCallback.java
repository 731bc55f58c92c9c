/*
 * Handles splash ad events for a SplashAdLoader. Most events are only logged. A presented ad
 * reveals the skip controls and marks the ad finished, each tick updates the skip countdown, and
 * both dismissal and a failed load send the user home.
 */
package unnamed;

import android.view.View;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class SplashAdCallback implements SplashADListener {
    private final SplashAdLoader owner;

    public SplashAdCallback(SplashAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onADClicked() {
        LogUtils.logDebug(SplashAdLoader.getTag(owner), "TX Ad onADClicked ");
    }

    @Override
    public void onADDismissed() {
        LogUtils.logDebug(SplashAdLoader.getTag(owner), "TX Ad onADDismissed ");
        SplashAdLoader.goHome(owner);
    }

    @Override
    public void onADExposure() {
        LogUtils.logDebug(SplashAdLoader.getTag(owner), "TX Ad onADExposure ");
    }

    @Override
    public void onADLoaded(long l) {
        LogUtils.logDebug(SplashAdLoader.getTag(owner), "TX Ad onADLoaded ");
    }

    @Override
    public void onADPresent() {
        if (SplashAdLoader.getSkipLayout(owner) != null) {
            SplashAdLoader.getSkipLayout(owner).setVisibility(View.VISIBLE);
        }
        if (SplashAdLoader.getSkipView(owner) != null) {
            SplashAdLoader.getSkipView(owner).setVisibility(View.VISIBLE);
        }
        SplashAdLoader.setAdFinished(owner, true);
        LogUtils.logDebug(SplashAdLoader.getTag(owner), "TX Ad onADPresent ");
        // A null token removes every pending callback and message on the loader's handler.
        SplashAdLoader.getHandler(owner).removeCallbacksAndMessages(null);
    }

    @Override
    public void onADTick(long l) {
        LogUtils.logDebug(SplashAdLoader.getTag(owner), "TX Ad onADTick l = " + l);
        if (SplashAdLoader.getSkipView(owner) != null) {
            // The tick gives milliseconds left, and dividing by 1000 and rounding shows whole
            // seconds, e.g. 2600 becomes 3 in a prompt reading "tap to skip 3".
            SplashAdLoader.getSkipView(owner).setText(String.format("点击跳过 %d", Math.round(l / 1000f)));
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        // Marked finished before going home, as in onADPresent.
        SplashAdLoader.setAdFinished(owner, true);
        SplashAdLoader.goHome(owner);
        LogUtils.logDebug(SplashAdLoader.getTag(owner), "TX Ad onNoAD message = " + adError.getErrorMsg() + " code = " + adError.getErrorCode());
    }
}
