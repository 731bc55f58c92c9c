/*
 * Keeps TickClock's tick count matched to uptime since its start time, and reposts itself on
 * TickClock's handler so that it runs again near the next tick boundary.
 */
package unnamed;

import android.os.SystemClock;

public final class PeriodicTickRunnable implements Runnable {
   @Override
   public void run() {
      long now = SystemClock.uptimeMillis();
      // The count is recomputed from elapsed time rather than incremented, so late runs still give
      // the right value.
      TickClock.getTickCount().set((now - TickClock.getStartTime()) / TickClock.getInterval());
      long elapsed = (SystemClock.uptimeMillis() - TickClock.getStartTime()) % TickClock.getInterval();
      long interval;
      if (elapsed >= 95L) {
         // too close to the next tick: count it now and skip one interval
         TickClock.getTickCount().incrementAndGet();
         interval = TickClock.getInterval() << 1;
      } else {
         interval = TickClock.getInterval();
      }
      // The delay lands on a boundary; for example, 30 ms into a 100 ms interval gives a delay of
      // 70.
      long delay = interval - elapsed;
      TickClock.getHandler().postDelayed(this, delay);
   }
}
