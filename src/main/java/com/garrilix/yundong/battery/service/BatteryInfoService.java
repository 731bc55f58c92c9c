/*
 * Extends the library's BatteryTimeService and implements its five callbacks for charging-time
 * estimates, discharge-time estimates and a full battery. Each callback only writes an error-level
 * log line under the BatteryInfoService tag, so the service keeps no state and sends nothing on.
 */
package com.garrilix.yundong.battery.service;

import com.github.abara.library.batterystats.service.BatteryTimeService;

import unnamed.LogUtils;

/**
 * 监听电池信息
 */
public class BatteryInfoService extends BatteryTimeService {

    @Override
    public void onCalculatingChargingTime() {
        LogUtils.logError("BatteryInfoService","onCalculatingChargingTime");
    }

    @Override
    public void onCalculatingDischargingTime() {
        LogUtils.logError("BatteryInfoService","onCalculatingDischargingTime");
    }

    @Override
    public void onFullBattery() {
        LogUtils.logError("BatteryInfoService","onFullBattery");
    }

    /**
     * The hours and minutes go into the log text as they are passed in; nothing is stored or
     * forwarded.
     */
    @Override
    public void onChargingTimePublish(int hours, int minutes) {
        LogUtils.logError("BatteryInfoService","onChargingTimePublish hours = "+hours+" mins = "+minutes);
    }

    @Override
    public void onDischargeTimePublish(int days, int hours, int minutes) {
        LogUtils.logError("BatteryInfoService","onDischargeTimePublish day = days  hours = "+hours+ " mins = "+minutes);
    }
}
