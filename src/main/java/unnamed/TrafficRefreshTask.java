/*
 * When run, asks the FloatWindowManager singleton to refresh the traffic display, using the
 * application context rather than any activity.
 */
package unnamed;

import com.garrilix.yundong.Utils.AppApplication;
import com.garrilix.yundong.netspeed.service.FloatWindowService;

/**
 *
 *流量刷新
 */
public class TrafficRefreshTask extends BaseTask {
    public final FloatWindowService.SpeedRefreshTask owner;

    public TrafficRefreshTask(FloatWindowService.SpeedRefreshTask speedRefreshTask) {
        this.owner = speedRefreshTask;
    }

    @Override
    public void run() {
        FloatWindowManager.getInstance().refreshTraffic(AppApplication.getAppContext());
    }
}
