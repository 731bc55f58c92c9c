/*
 * Passes each frame of the wheel's ValueAnimator to the rotate listener on the WheelSurfPanView.
 * The listener is looked up on every frame, so one set or cleared mid-animation takes effect at
 * once, and frames are ignored while none is set.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.garrilix.yundong.lottery.view.WheelSurfPanView;

/**
 * 将动画的更新转发给转盘的旋转监听
 */

public class WheelAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final WheelSurfPanView panView;

    public WheelAnimatorListener(WheelSurfPanView panView) {
        this.panView = panView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (WheelSurfPanView.getRotateListener(panView) != null) {
            WheelSurfPanView.getRotateListener(panView).onAnimationUpdate(valueAnimator);
        }
    }
}
