/*
 * Passes each animation frame's value to a step progress view, notifying its progress listener
 * first and then setting the view's current progress.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.garrilix.yundong.lottery.view.StepCountProgressView;

public class StepProgressAnimListener implements ValueAnimator.AnimatorUpdateListener {

    public final StepCountProgressView progressView;

    public StepProgressAnimListener(StepCountProgressView view) {
        this.progressView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float-valued animator; an int-valued one would throw ClassCastException
        // here.
        float progress = (float) animation.getAnimatedValue();
        if (progressView.progressListener != null) {
            progressView.progressListener.onProgressChanged(progress);
        }
        progressView.setCurrentProgress(progress);
    }
}
