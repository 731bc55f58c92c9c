/*
 * Handler that drives CountDownTimer2. Each message computes the time left and calls onFinish when
 * none remains. Otherwise it calls onTick and posts the next message one interval after this tick
 * started.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public class TickHandler extends Handler {

    public final CountDownTimer2 timer;
    public TickHandler(CountDownTimer2 timer) {
        this.timer = timer;
    }
    @Override
    public void handleMessage(Message msg) {

        // Holds the timer's monitor while it checks the cancel and finish flags and runs the tick.
        synchronized (timer) {
            if (CountDownTimer2.isCanceled(timer) || CountDownTimer2.isFinished(timer)) {
                return;
            }
            final long millisLeft = CountDownTimer2.getEndTime(timer) - SystemClock.elapsedRealtime();

            if (millisLeft <= 0) {
                timer.onFinish();
            } else {
                final long lastTickStart = SystemClock.elapsedRealtime();
                timer.onTick(millisLeft);

                // take into account user's onTick taking time to execute
                long delay = lastTickStart + CountDownTimer2.getInterval(timer) - SystemClock.elapsedRealtime();

                // special case: user's onTick took more than interval to
                // complete, skip to next interval
                while (delay < 0) delay += CountDownTimer2.getInterval(timer);

                // For example, with a 1000 ms interval and an onTick that took 2300 ms, delay
                // starts at -1300. The loop raises it to 700, skipping the missed ticks.
                sendMessageDelayed(obtainMessage(1), delay);
            }
        }
    }
}
