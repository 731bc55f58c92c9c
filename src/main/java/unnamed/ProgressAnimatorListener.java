/*
 * On each animation frame, copies the animated value into the bar and invalidates it so it redraws
 * with the new progress.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.garrilix.yundong.cmgame.view.CustomCircleProgressBar;

/**
 * Moves the circle's drawn progress along with its animation.
 */
public class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final CustomCircleProgressBar bar;

    public ProgressAnimatorListener(CustomCircleProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float animator, such as one from ValueAnimator.ofFloat.
        CustomCircleProgressBar.setProgressValue(bar, (Float) animation.getAnimatedValue());
        bar.invalidate();
    }
}
