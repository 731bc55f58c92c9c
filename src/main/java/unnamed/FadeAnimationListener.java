/*
 * Listens to an animation on the login screen with empty start, end and repeat callbacks, so
 * attaching it changes nothing; the held activity is never used.
 */
package unnamed;

import android.view.animation.Animation;

import com.garrilix.yundong.Ui.LoginActivity;

/** The login screen's fade-in; the screen waits for nothing when it ends. */
public class FadeAnimationListener implements Animation.AnimationListener {
    public final LoginActivity activity;

    public FadeAnimationListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
