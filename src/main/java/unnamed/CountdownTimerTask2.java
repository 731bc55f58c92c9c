/*
 * Drives a CountdownView from a CountDownTimer2: each tick redraws the view with the remaining
 * milliseconds, and on finish the display is forced to all zeros before the view's end listener,
 * if one is set, is told.
 */
package unnamed;

import cn.iwgang.countdownview.CountdownView;

public class CountdownTimerTask2 extends CountDownTimer2 {
    public final CountdownView countdownView;

    public CountdownTimerTask2(CountdownView countdownView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.countdownView = countdownView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        countdownView.updateShow(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        countdownView.allShowZero();
        if (CountdownView.getOnCountdownEndListener(countdownView) != null) {
            CountdownView.getOnCountdownEndListener(countdownView).onEnd(countdownView);
        }
    }
}
