/*
 * The start hook sets the bar's animating flag and the end hook clears it. The end hook then asks
 * the bar whether it is finished and passes its maximum to onStatus.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.garrilix.yundong.cmgame.view.CustomCircleProgressBar;

/**
 * Flags the circle as animating while its animation runs; a round that reached the maximum
 * reports the played time (the maximum) to the reward listener when the animation ends.
 */
public class ProgressAnimatorStateListener extends AnimatorListenerAdapter {
    public final CustomCircleProgressBar bar;

    public ProgressAnimatorStateListener(CustomCircleProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        CustomCircleProgressBar.setAnimating(bar, true);
    }

    /**
     * onAnimationEnd also runs after a cancel, so a cancelled animation clears the flag too and
     * still reports when the bar counts as finished.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        CustomCircleProgressBar.setAnimating(bar, false);
        if (CustomCircleProgressBar.isFinished(bar) && CustomCircleProgressBar.getRewardListener(bar) != null) {
            CustomCircleProgressBar.getRewardListener(bar).onStatus(CustomCircleProgressBar.maxProgressOf(bar));
        }
    }
}
