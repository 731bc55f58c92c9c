/*
 * Reacts to the end of an animation run on behalf of a LuckyFlopView. Every callback logs the
 * owner's flop info avt value under the owner's tag. Only onAnimationEnd does more: when
 * TimeGate.allowFlopVideo() permits, it hides the owner's lottery animation layout and asks the
 * owner to show its video ad.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

public class AvatarAnimatorListener implements Animator.AnimatorListener {

    public final LuckyFlopView owner;

    public AvatarAnimatorListener(LuckyFlopView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        LogUtils.logError(LuckyFlopView.getTag(owner), "onAnimationCancel  type = " + LuckyFlopView.getFlopInfo(owner).getAvt());
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        LogUtils.logError(LuckyFlopView.getTag(owner), "onAnimationEnd  type = " + LuckyFlopView.getFlopInfo(owner).getAvt());
        // When the gate refuses, the layout stays visible and no ad is requested.
        if (TimeGate.allowFlopVideo()) {
            // The owner may return null for the layout; the ad request still runs in that case.
            if (LuckyFlopView.getLotteryAnimationLayout(owner) != null) {
                LuckyFlopView.getLotteryAnimationLayout(owner).setVisibility(View.GONE);
            }

            LuckyFlopView.invokeShowVideoAd(owner);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        LogUtils.logError(LuckyFlopView.getTag(owner), "onAnimationRepeat  type = " + LuckyFlopView.getFlopInfo(owner).getAvt());
    }

    @Override
    public void onAnimationStart(Animator animation) {
        LogUtils.logError(LuckyFlopView.getTag(owner), "onAnimationStart type = " + LuckyFlopView.getFlopInfo(owner).getAvt());
    }
}
