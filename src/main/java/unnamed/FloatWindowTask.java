/*
 * Wraps the float-window start-up as a task: run records the traffic baseline first and then shows
 * the small window with the application context. run never reads the stored binder.
 */
package unnamed;

import com.garrilix.yundong.Utils.AppApplication;
import com.garrilix.yundong.netspeed.service.FloatWindowService;

public class FloatWindowTask extends BaseTask {
    public final FloatWindowService.SpeedRefreshTask serviceBinder;

    public FloatWindowTask(FloatWindowService.SpeedRefreshTask serviceBinder) {
        super();
        this.serviceBinder = serviceBinder;
    }

    @Override
    public void run() {
        FloatWindowManager.getInstance().snapshotTrafficBaseline();
        FloatWindowManager.getInstance().showSmallWindow(AppApplication.getAppContext());
    }
}
