/*
 * Task that, when run, asks the owning DownloadScheduler to start its next item through runNext.
 */
package unnamed;

public class CallbackRunnable extends BaseTask {
    public final DownloadScheduler manager;

    public CallbackRunnable(DownloadScheduler manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        DownloadScheduler.runNext(manager);
    }
}
