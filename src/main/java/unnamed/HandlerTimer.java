/*
 * Holds the state of a timer that runs on its own HandlerThread and Handler. Static accessors let
 * another class read the thread, the handler, the interval and the limit, and update the tick
 * count and the running flag.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A timer ticking on its own HandlerThread: TimeoutHandlerCallback counts the ticks every interval
 * and quits the thread after maxTicks or once the timer is cancelled.
 */
public class HandlerTimer {
    public HandlerThread handlerThread;
    public Handler handler;
    public long interval;
    public int maxTicks;
    /**
     * tickCount starts at zero; incrementTickCount adds one per call, and setTickCount can reset
     * it.
     */
    public int tickCount;
    public boolean running;
    public boolean cancelled;

    public static int getTickCount(HandlerTimer timer) {
        return timer.tickCount;
    }

    public static void setTickCount(HandlerTimer timer, int tickCount) {
        timer.tickCount = tickCount;
    }

    public static void incrementTickCount(HandlerTimer timer) {
        timer.tickCount++;
    }

    public static int getMaxTicks(HandlerTimer timer) {
        return timer.maxTicks;
    }

    public static void setRunning(HandlerTimer timer, boolean running) {
        timer.running = running;
    }

    public static boolean isCancelled(HandlerTimer timer) {
        return timer.cancelled;
    }

    public static HandlerThread getHandlerThread(HandlerTimer timer) {
        return timer.handlerThread;
    }

    public static Handler getHandler(HandlerTimer timer) {
        return timer.handler;
    }

    public static long getInterval(HandlerTimer timer) {
        return timer.interval;
    }
}
