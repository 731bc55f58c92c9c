/*
 * Turns three system power broadcasts into BatteryChangeEvent posts on the default EventBus,
 * always with true as the first argument and a code as the second: 2 for a battery information
 * change, 1 for power connected and 3 for power disconnected. These codes match the batteryStatus
 * values used by BatteryView. A missing, empty or other action posts nothing.
 */
package com.garrilix.yundong.battery.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garrilix.yundong.Bean.BatteryChangeEvent;

import org.greenrobot.eventbus.EventBus;
import unnamed.LogUtils;

/**
 * 电量改变广播接收者
 */
public class BatteryChangingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) return;

        LogUtils.logInfo("BatteryChangeView","onBatteryChangeEvent action = "+action);
        if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {//当前的电池信息或电池量改变时
            EventBus.getDefault().post(new BatteryChangeEvent(true,2));
        } else if (action.equals(Intent.ACTION_POWER_CONNECTED)) {//电源连接到设备
            EventBus.getDefault().post(new BatteryChangeEvent(true,1));

        } else if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) {//电源已从设备断开
            EventBus.getDefault().post(new BatteryChangeEvent(true,3));

        }
    }
}
