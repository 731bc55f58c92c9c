package unnamed;

public class DialogDismissListener3 implements DownloadDialog.DownloadListener{

    public final AppDownloadPresenter owner;

    public DialogDismissListener3(AppDownloadPresenter appDownloadPresenter) {
        owner = appDownloadPresenter;
    }

    @Override
    public void onDownloadClick() {
        AppDownloadPresenter.handleClick(owner);
    }

    /**
     * Null checks and clearing the fields let close run again with no effect after the first time.
     */
    @Override
    public void onCloseClick() {
        if (AppDownloadPresenter.getDialog(owner) != null) {
            AppDownloadPresenter.getDialog(owner).dismiss();
            AppDownloadPresenter.setDialog(owner, null);
        }
        if (AppDownloadPresenter.getTask(owner) != null) {
            AppDownloadPresenter.getTask(owner).cancel();
            AppDownloadPresenter.setTask(owner, null);
        }

    }

    @Override
    public void onInstallClick() {
        // Same cleanup as close, so the dialog is gone and the task cancelled before the install
        // event.
        if (AppDownloadPresenter.getDialog(owner) != null) {
            AppDownloadPresenter.getDialog(owner).dismiss();
            AppDownloadPresenter.setDialog(owner, null);
        }
        if (AppDownloadPresenter.getTask(owner) != null) {
            AppDownloadPresenter.getTask(owner).cancel();
            AppDownloadPresenter.setTask(owner, null);
        }
        // The install event is posted 1000 ms later.
        ThreadUtil.postDelayed(new AppInstallEventTask(this), 1000);
    }

}
