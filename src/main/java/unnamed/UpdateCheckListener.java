/*
 * Receives only the error of the update check and logs it under the AppUpdatePresenter tag; it
 * does not call the presenter.
 */
package unnamed;

import com.vector.update_app.UpdateAppManager;

/**
 * Told when the update check request fails; the check's own callback then takes the "no new version" path.
 */
public class UpdateCheckListener implements UpdateAppManager.CheckListener {
    public final AppUpdatePresenter presenter;

    public UpdateCheckListener(AppUpdatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String error) {
        LogUtils.logError("AppUpdatePresenter", "update check failed: " + error);
    }
}
