/*
 * Passes the download dialog's buttons to the presenter. Download calls the presenter's onClick.
 * Close and install both dismiss the dialog and cancel the pending task, then set both fields to
 * null so later calls skip them.
 */
package unnamed;

public class DialogDismissListener3 implements DownloadDialog.DownloadListener{

    public final AppDownloadPresenter owner;

    public DialogDismissListener3(AppDownloadPresenter appDownloadPresenter) {
        owner = appDownloadPresenter;
    }

    @Override
    public void onDownloadClick() {
        owner.onClick();
    }

    @Override
    public void onCloseClick() {
        if (owner.dialog != null) {
            owner.dialog.dismiss();
            owner.dialog = null;
        }
        if (owner.task != null) {
            owner.task.cancel();
            owner.task = null;
        }

    }

    @Override
    public void onInstallClick() {
        if (owner.dialog != null) {
            owner.dialog.dismiss();
            owner.dialog = null;
        }
        if (owner.task != null) {
            owner.task.cancel();
            owner.task = null;
        }
        // Only install goes on to post AppInstallEventTask, one second after the dialog is gone.
        ThreadUtil.postDelayed(new AppInstallEventTask(this), 1000);
    }

}
