/*
 * Polls DeviceIdManager for a device id and reschedules itself every period until one arrives. It
 * then hands the id to the device-id callback once and stops rescheduling.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

/**
 * 检查设备id，未获取到时继续定时检查
 */
public class DeviceIdCheckTask extends PeriodicTask {

    public DeviceIdCheckTask(Handler handler, long delay, long period) {
        super(handler, delay, period);
    }

    @Override
    public void run() {
        String did = DeviceIdManager.getDeviceInfo().getDeviceId();
        // An empty id and the string "0" both count as not yet available.
        if (TextUtils.isEmpty(did) || "0".equals(did)) {
            scheduleNext(getPeriod());
            LogUtils.log("[DeviceIdTask] did is null, continue check.");
        } else {
            DeviceIdManager.getDeviceIdCallback().onDeviceIdReady(did);
            LogUtils.log("[DeviceIdTask] did is " + did);
        }
    }
}
