/*
 * Turns battery broadcasts into timing samples held by BatteryTimeService. While discharging, it
 * records how long each one-percent drop took and publishes an estimate. While charging, it does
 * the same for each rise. Each mode clears the other mode's samples and baseline, so only the
 * current run is measured.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.github.abara.library.batterystats.service.BatteryTimeService;

public class BatteryStateReceiver extends BroadcastReceiver {

  public final BatteryTimeService service;
  /**
   * Starts at 101 so that the first discharging broadcast at any level up to 100 counts as a drop.
   */
  public int dischargeLevel = 101;
  public int chargeLevel = 0;
  public long dischargeStartMillis = 0;
  public long chargeStartMillis = 0;

  public BatteryStateReceiver(BatteryTimeService service) {
    this.service = service;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    BatteryIntentState state = new BatteryIntentState(intent);
    boolean charging = state.isCharging();
    int level = state.getLevel();

    if (!charging && level <= 100) {
      if (level < dischargeLevel) {
        long now = System.currentTimeMillis();
        // A zero start means there is no baseline yet, so the first drop only sets it. For
        // example, drops to 80 and then to 79 one minute later store a single 60000 ms sample.
        if (dischargeStartMillis != 0) {
          BatteryTimeService.getDischargeTimes(service).add(now - dischargeStartMillis);
          BatteryTimeService.publishDischargeTime(service, level);
        } else {
          service.onCalculatingDischargingTime();
        }
        dischargeStartMillis = now;
        dischargeLevel = level;
      }
      BatteryTimeService.getChargeTimes(service).clear();
      chargeLevel = 0;
      chargeStartMillis = 0;
    }

    if (charging) {
      if (chargeLevel < level) {
        long now = System.currentTimeMillis();
        if (chargeStartMillis != 0) {
          BatteryTimeService.getChargeTimes(service).add(now - chargeStartMillis);
          BatteryTimeService.publishChargeTime(service, level);
        } else {
          service.onCalculatingChargingTime();
        }
        chargeStartMillis = now;
        chargeLevel = level;
      }

      if (level == 100) {
        service.onFullBattery();
      }

      BatteryTimeService.getDischargeTimes(service).clear();
      // Reset to 100, not 101, so after charging, discharge timing restarts only once the level
      // falls below 100.
      dischargeLevel = 100;
      dischargeStartMillis = 0;
    }
  }
}
