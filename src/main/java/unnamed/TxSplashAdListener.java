/*
 * Handles the splash ad callbacks for a SplashAdPresenter: it logs each event, shows the root and
 * skip or timer views when the ad appears, and updates the countdown on each tick.
 * ConfigHolder.appConfig.getForceClickSplash() picks which views are shown and whether ticks
 * update them. A dismissal or a missing ad finishes the presenter's activity, and a missing ad
 * also starts the Csj splash load.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class TxSplashAdListener implements SplashADListener {
    public TxSplashAdListener(SplashAdPresenter presenter) {
        this.presenter = presenter;
    }

    public final SplashAdPresenter presenter;

    @Override
    public void onADClicked() {
        LogUtils.logDebug(SplashAdPresenter.getTag(presenter), "TX Ad onADClicked ");
    }

    @Override
    public void onADDismissed() {
        LogUtils.logDebug(SplashAdPresenter.getTag(presenter), "TX Ad onADDismissed ");
        SplashAdPresenter.finishActivityOf(presenter);
    }

    @Override
    public void onADExposure() {
        LogUtils.logDebug(SplashAdPresenter.getTag(presenter), "TX Ad onADExposure ");
    }

    @Override
    public void onADLoaded(long l) {
        LogUtils.logDebug(SplashAdPresenter.getTag(presenter), "TX Ad onADLoaded l = " + l);
    }

    @Override
    public void onADPresent() {
        if (SplashAdPresenter.getRootLayout(presenter) != null) {
            SplashAdPresenter.getRootLayout(presenter).setVisibility(View.VISIBLE);
        }
        // A value of 1 shows both the skip text and the timer view, and gives the skip text a
        // background with alpha 0x01 so it is nearly invisible; any other value shows only the
        // skip text.
        if (ConfigHolder.appConfig.getForceClickSplash() == 1) {
            if (SplashAdPresenter.getSkipText(presenter) != null) {
                SplashAdPresenter.getSkipText(presenter).setVisibility(View.VISIBLE);
                SplashAdPresenter.getSkipText(presenter).setBackgroundColor(Color.parseColor("#01000000"));
            }
            if (SplashAdPresenter.getTimerView(presenter) != null) {
                SplashAdPresenter.getTimerView(presenter).setVisibility(View.VISIBLE);
            }
        } else {
            if (SplashAdPresenter.getSkipText(presenter) != null) {
                SplashAdPresenter.getSkipText(presenter).setVisibility(View.VISIBLE);
            }

        }
        // The ad is marked loaded, and every pending callback on the timeout handler is removed,
        // so the timeout path does not run once the ad is on screen.
        SplashAdPresenter.setAdLoaded(presenter, true);
        LogUtils.logDebug(SplashAdPresenter.getTag(presenter), "TX Ad onADPresent ");
        SplashAdPresenter.getTimeoutHandler(presenter).removeCallbacksAndMessages(null);
    }

    @Override
    public void onADTick(long l) {
        LogUtils.logDebug(SplashAdPresenter.getTag(presenter), "TX Ad onADTick l = " + l);
        // Ticks update the views only when the setting is 0; with 1 the views keep their initial
        // state.
        if (ConfigHolder.appConfig.getForceClickSplash() == 0) {
            if (SplashAdPresenter.getSkipText(presenter) != null) {
                // l is in milliseconds and is rounded to whole seconds, for example 4600 shows
                // "点击跳过 5".
                SplashAdPresenter.getSkipText(presenter).setText(String.format("点击跳过 %d", Math.round(l / 1000f)));
            } else if (SplashAdPresenter.getTimerView(presenter) != null) {
                // The timer view is used only when there is no skip text; its length truncates
                // instead, so 4600 gives 4, and negative ticks are ignored.
                if (l >= 0) {
                    SplashAdPresenter.getTimerView(presenter).setVisibility(View.VISIBLE);
                    SplashAdPresenter.getTimerView(presenter).setTimeLength((int) (l / 1000));
                    SplashAdPresenter.getTimerView(presenter).start();
                }
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        // The loaded flag is set on failure too, which stops other code that checks it from
        // treating the ad as still pending; then the activity is finished and the Csj splash load
        // starts, in that order.
        SplashAdPresenter.setAdLoaded(presenter, true);
        SplashAdPresenter.finishActivityOf(presenter);
        SplashAdPresenter.loadCsjSplashOf(presenter);
        LogUtils.logDebug(SplashAdPresenter.getTag(presenter), "TX Ad onNoAD message = " + adError.getErrorMsg() + " code = " + adError.getErrorCode());

    }
}
