/*
 * Nothing repeats by itself: a run happens only when scheduleNext posts this task to the handler,
 * so run must call it, for instance with getPeriod(), to keep going.
 */
package unnamed;

import android.os.Handler;

/**
 * A task run on a handler, again whenever it schedules its next run.
 */
public abstract class PeriodicTask implements Runnable {
    private final Handler handler;
    private final long period;

    public PeriodicTask(Handler handler, long delay, long period) {
        this.handler = handler;
        this.period = period;
    }

    public long getPeriod() {
        return period;
    }

    /** Posts the next run, delayMs from now. */
    public void scheduleNext(long delayMs) {
        handler.postDelayed(this, delayMs);
    }
}
