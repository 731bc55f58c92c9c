// Stand-in for the batterystats library (com.github.abara, not served by any registry): a service that estimates battery time from battery broadcasts.
package com.github.abara.library.batterystats.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.IBinder;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to ACTION_BATTERY_CHANGED while it runs and times each percent the level moves. Charging:
 * onCalculatingChargingTime() when the first percent is still being timed, then onChargingTimePublish until
 * full, and onFullBattery() at 100%. Discharging: onCalculatingDischargingTime() first, then
 * onDischargeTimePublish until empty. Estimates use the mean time of the percents timed since the state last
 * changed; getDischargeTimes and getChargeTimes hold those times, and publishDischargeTime and
 * publishChargeTime publish the estimate for a level.
 */
public abstract class BatteryTimeService extends Service {

    /** Charging, and the time to full is not known yet. */
    public abstract void onCalculatingChargingTime();

    /** Discharging, and the time left is not known yet. */
    public abstract void onCalculatingDischargingTime();

    /** Charged to 100%. */
    public abstract void onFullBattery();

    /** Estimated time to full. */
    public abstract void onChargingTimePublish(int hours, int minutes);

    /** Estimated time left on battery. */
    public abstract void onDischargeTimePublish(int days, int hours, int minutes);

    private Boolean charging;
    private int lastLevel = -1;
    private long lastChangeAt;
    private boolean fullReported;
    /** Time of each step of the level while discharging, and while charging (ms per step). */
    private final List<Long> dischargeTimes = new ArrayList<>();
    private final List<Long> chargeTimes = new ArrayList<>();

    /** The discharge step times of the service. */
    public static List<Long> getDischargeTimes(BatteryTimeService service) {
        return service.dischargeTimes;
    }

    /** The charge step times of the service. */
    public static List<Long> getChargeTimes(BatteryTimeService service) {
        return service.chargeTimes;
    }

    /** Publishes the time left on battery at this level: the mean discharge step time times the level. */
    public static void publishDischargeTime(BatteryTimeService service, int level) {
        long minutes = mean(service.dischargeTimes) * level / 60000;
        service.onDischargeTimePublish((int) (minutes / 1440), (int) (minutes / 60 % 24), (int) (minutes % 60));
    }

    /** Publishes the time to full at this level: the mean charge step time times the steps left. */
    public static void publishChargeTime(BatteryTimeService service, int level) {
        long minutes = mean(service.chargeTimes) * (100 - level) / 60000;
        service.onChargingTimePublish((int) (minutes / 60), (int) (minutes % 60));
    }

    private static long mean(List<Long> times) {
        if (times.isEmpty()) {
            return 0;
        }
        long sum = 0;
        for (Long t : times) {
            sum += t;
        }
        return sum / times.size();
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onBatteryChanged(intent);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void onBatteryChanged(Intent intent) {
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int raw = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        if (raw < 0 || scale <= 0) {
            return;
        }
        int level = raw * 100 / scale;
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        boolean nowCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL;
        long now = SystemClock.elapsedRealtime();

        if (charging == null || charging != nowCharging) {
            charging = nowCharging;
            lastLevel = level;
            lastChangeAt = now;
            dischargeTimes.clear();
            chargeTimes.clear();
            if (nowCharging && level < 100) {
                onCalculatingChargingTime();
            } else if (!nowCharging) {
                onCalculatingDischargingTime();
            }
        } else if (nowCharging ? level > lastLevel : level < lastLevel) {
            List<Long> times = nowCharging ? chargeTimes : dischargeTimes;
            int steps = Math.abs(level - lastLevel);
            for (int i = 0; i < steps; i++) {
                times.add((now - lastChangeAt) / steps);
            }
            lastLevel = level;
            lastChangeAt = now;
            if (nowCharging) {
                publishChargeTime(this, level);
            } else {
                publishDischargeTime(this, level);
            }
        }
        if (nowCharging && level >= 100) {
            if (!fullReported) {
                fullReported = true;
                onFullBattery();
            }
        } else {
            fullReported = false;
        }
    }
}
