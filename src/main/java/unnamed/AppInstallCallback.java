/*
 * When the dialog is dismissed, reloads the SignActivity user state, but only if the activity's
 * event type is "appInstall".
 */
package unnamed;

import com.garrilix.yundong.Ui.SignActivity;

public class AppInstallCallback implements DialogDismissListener {
    public final SignActivity activity;

    public AppInstallCallback(SignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if ("appInstall".equals(SignActivity.getEventType(this.activity)))
            SignActivity.triggerLoadUserState(this.activity);
    }
}
