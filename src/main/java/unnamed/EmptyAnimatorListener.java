/*
 * No-op update listener: attached to a ValueAnimator, it receives each frame callback and ignores
 * it.
 */
package unnamed;

import android.animation.ValueAnimator;

public class EmptyAnimatorListener implements ValueAnimator.AnimatorUpdateListener  {
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
