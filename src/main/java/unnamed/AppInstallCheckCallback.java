/*
 * On dialog dismissal, calls the scheduler's dismiss callback when the current task type is
 * "appInstall" and that callback is set. It then queues an AppInstallRetryTask 300 ms later
 * whatever the type.
 */
package unnamed;

class AppInstallCheckCallback implements DialogDismissListener {
    private final DownloadScheduler owner;

    AppInstallCheckCallback(DownloadScheduler outer) {
        this.owner = outer;
    }

    @Override
    public void onDismiss() {
        if ("appInstall".equals(DownloadScheduler.getTaskType(owner))) {
            if (null != DownloadScheduler.getDismissCallback(owner)) {
                DownloadScheduler.getDismissCallback(owner).onAction();
            }
        }
        ThreadUtil.postDelayed(new AppInstallRetryTask(this), 300L);
    }
}
