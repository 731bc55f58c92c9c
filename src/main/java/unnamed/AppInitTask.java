/*
 * Runs the CmGame initialisation and then the X5 initialisation on the given application, skipping
 * both unless the application reports that it is in its main process.
 */
package unnamed;

import com.garrilix.yundong.Utils.AppApplication;

public class AppInitTask extends BaseTask {
    public final AppApplication app;

    public AppInitTask(AppApplication app) {
        this.app = app;
    }

    @Override
    public void run() {
        if (AppApplication.isMainProcess(app)) {
            AppApplication.triggerInitCmGame(app);

            AppApplication.triggerInitX5(app);
        }
    }
}
