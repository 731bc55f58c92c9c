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
 * Listens to ACTION_BATTERY_CHANGED while it runs and times each percent the level moves. Charging: a() when
 * the first percent is still being timed, then a(hours, minutes) until full, and c() at 100%. Discharging:
 * b() first, then a(days, hours, minutes) until empty. Estimates use the mean time of the percents timed
 * since the state last changed; a(service) and b(service) hold those times, and a(service, level) and
 * b(service, level) publish the estimate for a level.
 */
public abstract class BatteryTimeService extends Service {

    /** Charging, and the time to full is not known yet. */
    public abstract void a();

    /** Discharging, and the time left is not known yet. */
    public abstract void b();

    /** Charged to 100%. */
    public abstract void c();

    /** Estimated time to full. */
    public abstract void a(int hours, int minutes);

    /** Estimated time left on battery. */
    public abstract void a(int days, int hours, int minutes);

    private Boolean charging;
    private int lastLevel = -1;
    private long lastChangeAt;
    private boolean fullReported;
    /** Time of each step of the level while discharging, and while charging (ms per step). */
    private final List<Long> dischargeTimes = new ArrayList<>();
    private final List<Long> chargeTimes = new ArrayList<>();

    /** The discharge step times of the service. */
    public static List<Long> a(BatteryTimeService service) {
        return service.dischargeTimes;
    }

    /** The charge step times of the service. */
    public static List<Long> b(BatteryTimeService service) {
        return service.chargeTimes;
    }

    /** Publishes the time left on battery at this level: the mean discharge step time times the level. */
    public static void a(BatteryTimeService service, int level) {
        long minutes = mean(service.dischargeTimes) * level / 60000;
        service.a((int) (minutes / 1440), (int) (minutes / 60 % 24), (int) (minutes % 60));
    }

    /** Publishes the time to full at this level: the mean charge step time times the steps left. */
    public static void b(BatteryTimeService service, int level) {
        long minutes = mean(service.chargeTimes) * (100 - level) / 60000;
        service.a((int) (minutes / 60), (int) (minutes % 60));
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
                a();
            } else if (!nowCharging) {
                b();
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
                b(this, level);
            } else {
                a(this, level);
            }
        }
        if (nowCharging && level >= 100) {
            if (!fullReported) {
                fullReported = true;
                c();
            }
        } else {
            fullReported = false;
        }
    }
}
