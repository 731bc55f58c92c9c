/*
 * Base class for a countdown that keeps an absolute end time and drives ticks through a Handler;
 * subclasses supply onTick and onFinish. start or startTimer sets the deadline and posts message
 * 1. cancel sets a flag and removes any pending message 1. The static accessors let the tick
 * handler read the flags, the deadline and the interval.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

public abstract class CountDownTimer2 {

    public final long totalTime;
    public boolean canceled = false;
    public boolean finished = false;
    public long endTime;
    public final long interval;
    public Handler tickHandler = new TickHandler(this);

    public CountDownTimer2(long totalTime, long interval) {
        // Intervals above one second get 15 ms of padding: (60000, 2000) stores 60015, while
        // (60000, 1000) stays at 60000 because 1000 is not above the limit.
        if (interval > 1000) {
            totalTime += 15;
        }
        this.totalTime = totalTime;
        this.interval = interval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    /**
     * 终止计时器
     */
    public final synchronized void cancel() {
        canceled = true;
        tickHandler.removeMessages(1);

    }

    public final synchronized void start() {
        startTimer(totalTime);
    }

    public final synchronized CountDownTimer2 startTimer(long millisInFuture) {
        // Clearing the flag here lets a canceled timer be started again.
        canceled = false;
        // A zero or negative duration calls onFinish at once on the calling thread and posts no
        // tick message.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        // The deadline uses the elapsedRealtime clock, so changes to the wall clock do not move
        // it.
        endTime = SystemClock.elapsedRealtime() + millisInFuture;
        tickHandler.sendMessage(tickHandler.obtainMessage(1));
        return this;
    }

    // Accessors for the tick handler
    public static boolean isCanceled(CountDownTimer2 timer) {
        return timer.canceled;
    }

    public static boolean isFinished(CountDownTimer2 timer) {
        return timer.finished;
    }

    public static long getEndTime(CountDownTimer2 timer) {
        return timer.endTime;
    }

    public static long getInterval(CountDownTimer2 timer) {
        return timer.interval;
    }

}
