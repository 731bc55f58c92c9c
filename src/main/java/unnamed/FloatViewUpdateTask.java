/*
 * Pushes whatever layout params the spinner holds, at the moment the task runs, to the window
 * manager for its floating view. Nothing happens if the view is gone or detached.
 */
package unnamed;

import android.view.View;

/**
 * Moves the floating reward view to its window position of the current docking step.
 */
public class FloatViewUpdateTask implements Runnable {
    public final WheelSpinTask task;

    public FloatViewUpdateTask(WheelSpinTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        View floatView = GameAddGoldView.getFloatView(task.spinner);
        // The view may have been removed while the step was queued.
        if (floatView != null && GameAddGoldView.isViewAdded(task.spinner)) {
            GameAddGoldView.getWindowManager(task.spinner).updateViewLayout(floatView, GameAddGoldView.getWindowParams(task.spinner));
        }
    }
}
