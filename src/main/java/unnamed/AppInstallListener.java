/*
 * Dismiss listener that fires the scheduler's callback only when the scheduler's task type equals
 * the string appInstall and a callback is set.
 */
package unnamed;

public class AppInstallListener implements DialogDismissListener {

    public final DownloadScheduler owner;

    public AppInstallListener(DownloadScheduler owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        if (("appInstall").equals(DownloadScheduler.getTaskType(owner))) {
            if (DownloadScheduler.getCallback(owner) != null) {
                DownloadScheduler.getCallback(owner).onTrigger();
            }
        }
    }
}
