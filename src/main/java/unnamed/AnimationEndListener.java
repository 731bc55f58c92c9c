/*
 * Relays the end of an animation on a GuessSizeView to that view's callback, passing it the view's
 * go data. Start and repeat events do nothing.
 */
package unnamed;

import android.view.animation.Animation;

/**
 *
 * 动画回调监听
 */
public class AnimationEndListener implements Animation.AnimationListener {

    public final GuessSizeView owner;

    public AnimationEndListener(GuessSizeView guessSizeView) {
        owner = guessSizeView;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The null check skips the relay while no callback is set, so an animation ending with no
        // listener does not throw.
        if (GuessSizeView.getCallback(owner) != null) {
            GuessSizeView.getCallback(owner).onGuessSizeData(GuessSizeView.getGoData(owner));
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
