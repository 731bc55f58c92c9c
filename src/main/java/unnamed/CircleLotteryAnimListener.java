/*
 * Acts only when a lottery animation ends; start, cancel and repeat are ignored. If TimeGate
 * allows it, the listener hides the view's animation layout. When the view also has a context and
 * a last result, and that context is an Activity, it asks the view to show a video ad. All view
 * state is reached through static accessors on CircleLotteryView.
 */
package unnamed;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;

public class CircleLotteryAnimListener implements Animator.AnimatorListener {
    public final CircleLotteryView view;

    public CircleLotteryAnimListener(CircleLotteryView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // When the gate refuses, nothing runs and the animation layout stays visible.
        if (TimeGate.canClickFast()) {

            if (CircleLotteryView.accessAnimationLayout(view) != null) {
                CircleLotteryView.accessAnimationLayout(view).setVisibility(View.GONE);
            }
            if (CircleLotteryView.accessContext(view) != null && CircleLotteryView.accessLastResult(view) != null) {
                LogUtils.logError("CircleLotteryView", "onAnimationEnd  type = " + CircleLotteryView.accessLastResult(view).getAvt());
                if (CircleLotteryView.accessContext(view) instanceof Activity) {
                    CircleLotteryView.accessShowVideoAd(view);
                }
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
