/*
 * When the gift animation ends, hides the square lottery's animation container if one exists. It
 * then opens the result dialog through the view's listener. The dialog opens only when both the
 * listener and the draw result lotteryGo are set, so an animation that ends with no result shows
 * nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** When the square lottery's gift animation ends, it is hidden and the draw's result is shown. */
public class GiftAnimationListener extends AnimatorListenerAdapter {
    public final SquareLotteryView view;

    public GiftAnimationListener(SquareLotteryView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (view.animationContainer != null) {
            view.animationContainer.setVisibility(View.GONE);
        }
        if (view.listener != null && view.lotteryGo != null) {
            view.listener.showResultDialog(view.lotteryGo);
        }
    }
}
