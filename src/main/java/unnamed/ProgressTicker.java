/*
 * Runs one tick of the bar's timer and posts itself again on the bar, so the progress moves one
 * unit every timeMillis/100 ms until it leaves 0..100. It updates the bar's progress, elapsedTime
 * and progressListener, which the bar also holds.
 */
package unnamed;

import com.garrilix.yundong.View.CircleTextProgressbar;

/**
 * One step of a CircleTextProgressbar's timer: moves the progress by one (up for COUNT, down for
 * COUNT_BACK), tells the listener, and posts itself again after a hundredth of timeMillis until
 * the progress reaches its end.
 */
public class ProgressTicker implements Runnable {
    public final CircleTextProgressbar bar;

    public ProgressTicker(CircleTextProgressbar bar) {
        this.bar = bar;
    }

    @Override
    public void run() {
        // Drops any pending copy of this runnable, so only one chain of ticks is ever queued.
        bar.removeCallbacks(this);
        int step = bar.getProgressType() == CircleTextProgressbar.ProgressType.COUNT ? 1 : -1;
        int next = bar.progress + step;
        // Past either end the value is still set but nothing is posted again, which ends the
        // chain; for example, COUNT at 100 gives 101 and stops.
        if (next < 0 || next > 100) {
            bar.setProgress(next);
            return;
        }
        bar.setProgress(next);
        // For example, a timeMillis of 3000 adds 30 ms per tick, the same delay used for the next
        // post.
        bar.elapsedTime += bar.getTimeMillis() / 100;
        if (bar.progressListener != null) {
            bar.progressListener.onProgress(next, 100);
        }
        bar.postDelayed(this, bar.getTimeMillis() / 100);
    }
}
