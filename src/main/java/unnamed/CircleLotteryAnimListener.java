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
        // Nothing happens unless the checker allows it.
        if (ActivityStateChecker.canShowDialogAfterSecond()) {

            // The animation layout is hidden first, even when no video follows.
            if (CircleLotteryView.getAnimationLayout(view) != null) {
                CircleLotteryView.getAnimationLayout(view).setVisibility(View.GONE);
            }
            // A video is triggered only when there is a last result and the context is an
            // Activity.
            if (CircleLotteryView.getContext(view) != null && CircleLotteryView.getLastResult(view) != null) {
                LogUtils.logError("CircleLotteryView", "onAnimationEnd  type = " + CircleLotteryView.getLastResult(view).getAvt());
                if (CircleLotteryView.getContext(view) instanceof Activity) {
                    CircleLotteryView.triggerShowVideo(view);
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
