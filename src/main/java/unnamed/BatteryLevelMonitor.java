/*
 * Tracks the battery charge as a percentage. The constructor registers a receiver for
 * battery-changed broadcasts, each broadcast overwrites level, and getLevel returns the last value
 * stored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryLevelMonitor {
    public int level;

    public BatteryLevelMonitor(Context context) {
        listenForBatteryChanges(context);
    }

    public final void listenForBatteryChanges(Context context) {
        context.registerReceiver(new BatteryReceiver(), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public int getLevel() {
        return level;
    }

    private class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                int rawLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                // Scales the raw reading to percent, multiplying before dividing so the fraction
                // survives; for example, level 45 with scale 50 gives 45*100/50 = 90. Until the
                // first broadcast arrives, level keeps its default of 0.
                level = (int) (rawLevel * 100f / scale);
            }
        }
    }
}
