/*
 * Animation listener for a repeating spinner ring. Each repeat snapshots the ring, moves to the
 * next color and starts the new sweep where the last one ended; the start callback resets the
 * owner's rotation count.
 */
package unnamed;

import android.view.animation.Animation;

public class SpinnerAnimationListener implements Animation.AnimationListener {

    public final ProgressSpinnerDrawable owner;
    public final ProgressSpinnerDrawable.Ring drawer;
    public SpinnerAnimationListener(ProgressSpinnerDrawable owner,
                             ProgressSpinnerDrawable.Ring drawer) {
        this.owner = owner;
        this.drawer = drawer;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        drawer.storeOriginals();
        drawer.goToNextColor();
        drawer.setStartTrim(drawer.getEndTrim());
        // A pending finish is consumed once: the duration returns to 1333 ms and the arrow is
        // hidden.
        if (owner.finishing) {
            owner.finishing = false;
            animation.setDuration(1333L);
            drawer.setShowArrow(false);
        } else {
            // Counts repeats modulo 5: a count of 4 becomes (4 + 1) % 5 = 0.
            float rotationCount = (ProgressSpinnerDrawable.getRotationCount(owner) + 1.0F) % 5.0F;
            ProgressSpinnerDrawable.setRotationCount(owner, rotationCount);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        ProgressSpinnerDrawable.setRotationCount(owner, 0.0F);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }
}
