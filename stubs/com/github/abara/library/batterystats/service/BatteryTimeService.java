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

/**
 * Listens to ACTION_BATTERY_CHANGED while it runs and times each percent the level moves. Charging: a() when
 * the first percent is still being timed, then a(hours, minutes) until full, and c() at 100%. Discharging:
 * b() first, then a(days, hours, minutes) until empty. Estimates use the mean time of the percents timed
 * since the state last changed.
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
    private long timedMillis;
    private int timedPercents;
    private boolean fullReported;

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
            timedMillis = 0;
            timedPercents = 0;
            if (nowCharging && level < 100) {
                a();
            } else if (!nowCharging) {
                b();
            }
        } else if (nowCharging ? level > lastLevel : level < lastLevel) {
            timedMillis += now - lastChangeAt;
            timedPercents += Math.abs(level - lastLevel);
            lastLevel = level;
            lastChangeAt = now;
            long perPercent = timedMillis / timedPercents;
            long minutesLeft = perPercent * (nowCharging ? 100 - level : level) / 60000;
            if (nowCharging) {
                a((int) (minutesLeft / 60), (int) (minutesLeft % 60));
            } else {
                a((int) (minutesLeft / 1440), (int) (minutesLeft / 60 % 24), (int) (minutesLeft % 60));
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
