/*
 * Flips the layout's decorative-light state, redraws it and posts itself back on the layout after
 * the layout's blink delay, so blinking repeats until this callback is removed from the view's
 * queue.
 */
package unnamed;

import com.garrilix.yundong.View.LuckPanLayout;

/**
 * 周边装饰灯的闪烁逻辑
 */
public class LuckPanBlinkTask implements Runnable {

    public final LuckPanLayout layout;

    public LuckPanBlinkTask(LuckPanLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        LuckPanLayout.setBlinkOn(layout, !LuckPanLayout.isBlinkOn(layout));
        layout.invalidate();
        layout.postDelayed(this, LuckPanLayout.getBlinkDelay(layout));
    }
}
