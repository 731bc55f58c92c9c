/*
 * Runs a HandlerTimer one tick at a time. Each message posts message 1 again after the timer's
 * interval and increments the tick count. When the count reaches the maximum or the timer is
 * cancelled, it marks the timer stopped, resets the count to 0 and quits the timer's handler
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * 类描述：基于Handler的计时器
 *
 */
public class TimeoutHandlerCallback implements Handler.Callback {

    public final HandlerTimer timer;

    public TimeoutHandlerCallback(HandlerTimer timer) {
        this.timer = timer;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (HandlerTimer.getTickCount(timer) >= HandlerTimer.getMaxTicks(timer)) {
            HandlerTimer.setRunning(timer, false);
            HandlerTimer.setTickCount(timer, 0);
            HandlerTimer.getHandlerThread(timer).quit();
            return false;
        }
        if (HandlerTimer.isCancelled(timer)){
            HandlerTimer.setRunning(timer,false);
            HandlerTimer.setTickCount(timer,0);
            HandlerTimer.getHandlerThread(timer).quit();
            return true;
        }

        HandlerTimer.getHandler(timer).sendEmptyMessageDelayed(
                1, 1 * HandlerTimer.getInterval(timer));
        HandlerTimer.incrementTickCount(timer);
        return false;

    }
}
