/*
 * Reads status, level and scale extras from a stored battery intent on each call; nothing is
 * cached.
 */
package unnamed;

import android.content.Intent;
import android.os.BatteryManager;

/**
 * The battery state of one ACTION_BATTERY_CHANGED intent: charging (or full on the charger) and the level in
 * percent.
 */
public class BatteryIntentState {

    public final Intent intent;

    public BatteryIntentState(Intent intent) {
        this.intent = intent;
    }

    public boolean isCharging() {
        // A missing status reads as unknown and so as not charging.
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    public int getLevel() {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Integer division: level 45 on scale 50 gives 90. A missing level (-1) or a non-positive
        // scale returns the raw level.
        return level < 0 || scale <= 0 ? level : level * 100 / scale;
    }
}
