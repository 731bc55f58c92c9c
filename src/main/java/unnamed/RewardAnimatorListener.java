/*
 * Animator listener that switches a GameAddGoldView between its reward-text state and its
 * red-packet state around one animation. At start it shows "+" with the gold amount and hides the
 * red packet image. At end it hides the text and the animation view, shows the red packet again
 * and resets the progress bar to 0.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

public class RewardAnimatorListener implements Animator.AnimatorListener {
    public final GameAddGoldView owner;

    public RewardAnimatorListener(GameAddGoldView gameAddGoldView) {
        this.owner = gameAddGoldView;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Each getter is null-checked before use, so a view the owner returns as null is simply
        // skipped.
        if (GameAddGoldView.getGoldText(owner) != null) {
            GameAddGoldView.getGoldText(owner).setVisibility(View.GONE);
        }

        if (GameAddGoldView.getRedPacketImage(owner) != null) {
            GameAddGoldView.getRedPacketImage(owner).setVisibility(View.VISIBLE);
        }

        if (GameAddGoldView.getAnimationView(owner) != null) {
            GameAddGoldView.getAnimationView(owner).setVisibility(View.GONE);
        }

        if (GameAddGoldView.getProgressBar(owner) != null) {
            GameAddGoldView.getProgressBar(owner).setProgress(0);
        }

    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (GameAddGoldView.getGoldText(owner) != null) {
            // With a gold value of 50 the text reads "+50".
            GameAddGoldView.getGoldText(owner).setText("+" + GameAddGoldView.getGold(owner));
            GameAddGoldView.getGoldText(owner).setVisibility(View.VISIBLE);
        }

        if (GameAddGoldView.getRedPacketImage(owner) != null) {
            GameAddGoldView.getRedPacketImage(owner).setVisibility(View.GONE);
        }

    }
}
