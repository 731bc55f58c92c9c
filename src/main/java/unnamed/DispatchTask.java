/*
 * Pairs a DownloadTaskRunner with one DownloadTask so the pair can be queued as a Runnable. When
 * run, it hands the request to the runner's execute.
 */
package unnamed;

public class DispatchTask implements Runnable {
    public final TaskDispatcher2 owner;
    public final DownloadTaskRunner runner;
    public final DownloadTask request;

    public DispatchTask(TaskDispatcher2 taskDispatcher2, DownloadTaskRunner taskRunner, DownloadTask downloadTask) {
        this.owner = taskDispatcher2;
        this.runner = taskRunner;
        this.request = downloadTask;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.runner.execute(this.request);
    }
}
