package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Battery state read from the sticky ACTION_BATTERY_CHANGED broadcast.
 */
public class BatteryUtil {

    private static Intent batteryIntent(Context context) {
        return context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /** True while plugged in and charging, or full on the charger. */
    public static boolean isCharging(Context context) {
        Intent intent = batteryIntent(context);
        if (intent == null) {
            return false;
        }
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    /** The level in percent of the scale, 0 when unknown. */
    public static int getBatteryLevel(Context context) {
        Intent intent = batteryIntent(context);
        if (intent == null) {
            return 0;
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        return scale > 0 ? level * 100 / scale : level;
    }

    public static int getLevel(Context context) {
        return getBatteryLevel(context);
    }

    /** The full level; levels are given in percent, so this is 100. */
    public static int getBatteryScale(Context context) {
        return 100;
    }

    public static int getMaxLevel(Context context) {
        return getBatteryScale(context);
    }

    public static int getChargingTarget(Context context) {
        return getBatteryScale(context);
    }
}
