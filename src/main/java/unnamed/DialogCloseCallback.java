/*
 * Handles the update dialog's two buttons. Update does nothing once ApkUpdateUtil reports the APK
 * ready; otherwise it detaches the owner's presenter and, if a manager was given, starts it with a
 * download listener wrapping this object. Close dismisses the dialog and clears the reference, so
 * a second close does nothing.
 */
package unnamed;

import com.vector.update_app.UpdateAppManager;

public class DialogCloseCallback implements UpdateDialog.UpdateListener {
    public final AppUpdateCallback owner;
    public final UpdateAppManager callback;

    public DialogCloseCallback(AppUpdateCallback owner, UpdateAppManager callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onUpdateClick() {
        if (ApkUpdateUtil.isUpdateApkReady()) {
            return;
        }
        AppUpdatePresenter.detach(owner.presenter);
        if (callback != null) {
            callback.execute(new AppUpdateDownloadListener(this));
        }
    }

    @Override
    public void onCloseClick() {
        if (AppUpdatePresenter.getUpdateDialog(owner.presenter) != null) {
            AppUpdatePresenter.getUpdateDialog(owner.presenter).dismiss();
            AppUpdatePresenter.setUpdateDialog(owner.presenter, null);
        }
    }
}
