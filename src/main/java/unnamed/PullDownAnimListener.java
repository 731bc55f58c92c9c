/*
 * Ends a pull-down animation on a TouchPullDownView: it clears the view's pulling flag and, if a
 * listener is set, chooses refresh or reset from the pulled distance.
 */
package unnamed;

import android.animation.Animator;

import com.garrilix.yundong.locker.widget.TouchPullDownView;

public class PullDownAnimListener extends SimpleAnimatorListener {
    public final TouchPullDownView pullView;
    public final float pullDistance;

    public PullDownAnimListener(TouchPullDownView view, float distance) {
        this.pullView = view;
        this.pullDistance = distance;
    }

    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        TouchPullDownView.setPulling(pullView, false);
        if (TouchPullDownView.getListener(pullView) != null) {
            // The threshold is what DeviceUtils.dp2px returns for 20 on this context, and the
            // distance must exceed it strictly: if that is 60, a distance of 60 resets and 61
            // refreshes.
            if (pullDistance > DeviceUtils.dp2px(pullView.getContext(), 20.0f)) {
                TouchPullDownView.getListener(pullView).onRefresh();
            } else {
                TouchPullDownView.getListener(pullView).onReset();
            }
        }
    }
}
