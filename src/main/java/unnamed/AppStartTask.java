/*
 * Startup task that checks which process the application is running in. In the main process it
 * calls AppApplication's location and lock-screen triggers; in any other process it calls only the
 * X5 trigger.
 */
package unnamed;

import com.garrilix.yundong.Utils.AppApplication;

public class AppStartTask extends BaseTask {

    public final AppApplication application;
    public AppStartTask(AppApplication app) {
        this.application = app;
    }
    @Override
    public void run() {
        if (AppApplication.isMainProcess(application)) {
            AppApplication.triggerFetchLocation(application);
            AppApplication.triggerInitLockScreen(application);
        } else {
            AppApplication.triggerInitX5(application);
        }
    }
}
