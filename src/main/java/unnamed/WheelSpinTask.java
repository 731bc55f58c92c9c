/*
 * Runs a loop that slides a floating window view sideways. Each pass adds the slide step to the
 * window params' x, clamps x to the range 0..maxX and stops sliding at either edge. It then makes
 * sure the view is attached on the main thread, posts a FloatViewUpdateTask to apply the position
 * and sleeps 10 ms. The sleep blocks the calling thread, so this must run off the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Moves the view horizontally until it reaches one of the edges.
 */
public class WheelSpinTask implements Runnable {

    public final GameAddGoldView spinner;

    public WheelSpinTask(GameAddGoldView spinner) {
        this.spinner = spinner;
    }

    @Override
    public void run() {
        // The sliding flag is read on every pass, so the loop also ends when other code clears it.
        while (GameAddGoldView.isSliding(spinner)) {
            /**
             * 滑动一次对view的坐标偏移Point进行处理
             */
            GameAddGoldView.getWindowParams(spinner).x += GameAddGoldView.getSlideStep(spinner);

            // 处理两端边界情况，使其不能滑动出界
            if (GameAddGoldView.getWindowParams(spinner).x <= 0) {
                // Example: with maxX 100, x at 95 and a step of 10, x reaches 105 and is clamped
                // to 100, and sliding ends after this pass; a negative step moves toward 0 the
                // same way.
                GameAddGoldView.getWindowParams(spinner).x = 0;
                GameAddGoldView.setSliding(spinner, false);
            } else if (GameAddGoldView.getWindowParams(spinner).x >= GameAddGoldView.getMaxX(spinner)) {
                GameAddGoldView.getWindowParams(spinner).x = GameAddGoldView.getMaxX(spinner);
                GameAddGoldView.setSliding(spinner, false);
            }

            // The float view is added on the main thread on the first pass if it is not attached yet.
            if (!GameAddGoldView.isViewAdded(spinner)) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the main thread because several passes can queue this
                        // before the view is attached.
                        if (!GameAddGoldView.isViewAdded(spinner)) {
                            GameAddGoldView.getWindowManager(spinner).addView(GameAddGoldView.getFloatView(spinner), GameAddGoldView.getWindowParams(spinner));
                        }
                    }
                });
            }

            GameAddGoldView.getFloatView(spinner).post(new FloatViewUpdateTask(this));

            try {
                Thread.sleep(10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
