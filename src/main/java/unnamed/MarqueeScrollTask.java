/*
 * Runs one step of a two-view marquee. Each view is moved from its current translationY to the
 * other of two positions, 0 and minus the marquee height, so the view at 0 moves up and out. A
 * 0-to-1 animator drives both views through an update listener that holds their start and end
 * values.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.garrilix.yundong.lottery.view.MarqueeView;

public class MarqueeScrollTask implements Runnable {
    public final MarqueeView marqueeView;

    public MarqueeScrollTask(MarqueeView marqueeView) {

        this.marqueeView = marqueeView;
    }

    @Override
    public void run() {
        float currentTranslationY = MarqueeView.getCurrentView(marqueeView).getTranslationY();
        float nextTranslationY = MarqueeView.getNextView(marqueeView).getTranslationY();

        // Example with a height of 100: the current view at 0 gets a target of -100, and a next
        // view at -100 gets a target of 0.
        float currentTo = currentTranslationY == 0 ? -marqueeView.getHeight() : 0;
        float nextTo = nextTranslationY == 0 ? -marqueeView.getHeight() : 0;
        // 动画的 X 轴和 Y 轴值为 0--->1
        // 当前显示的View从 Y=0 移动到 Y=-height
        // 下一个View从 Y=height 移动到 Y=0
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(new MarqueeAnimationUpdater(this, currentTranslationY, currentTo, nextTranslationY, nextTo));
        animator.addListener(new MarqueeAnimatorListener(this));
        // The duration scales with height at six milliseconds per pixel, so a height of 100 gives
        // 600 ms at constant speed.
        animator.setDuration(marqueeView.getHeight() * 6).setInterpolator(new LinearInterpolator());
        animator.start();
    }
}
