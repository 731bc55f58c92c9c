/*
 * Animation listener that, on each frame, moves the marquee's current and next views along Y
 * between their own start and end positions. Both positions come from the MarqueeView evaluator
 * using the same animated fraction.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.garrilix.yundong.lottery.view.MarqueeView;

/**
 * 抽奖界面跑马灯动画更新监听器。
 */
public class MarqueeAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final float firstStartY;
    public final float firstEndY;
    public final float secondStartY;
    public final float secondEndY;
    public final MarqueeScrollTask marqueeScrollTask;

    public MarqueeAnimationUpdater(MarqueeScrollTask marqueeTask, float firstStartY, float firstEndY, float secondStartY, float secondEndY) {
        marqueeScrollTask = marqueeTask;
        this.firstStartY = firstStartY;
        this.firstEndY = firstEndY;
        this.secondStartY = secondStartY;
        this.secondEndY = secondEndY;
    }

    /**
     * 每一帧更新两个文字的 Y 轴平移。
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The fraction is read once per frame and shared by both views, so the two move in step.
        float progress = animation.getAnimatedFraction();
        MarqueeView.getCurrentView(marqueeScrollTask.marqueeView).setTranslationY(MarqueeView.getEvaluator(marqueeScrollTask.marqueeView).evaluate(progress, firstStartY, firstEndY));
        MarqueeView.getNextView(marqueeScrollTask.marqueeView).setTranslationY(MarqueeView.getEvaluator(marqueeScrollTask.marqueeView).evaluate(progress, secondStartY, secondEndY));
    }
}
