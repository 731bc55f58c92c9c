package unnamed;

/**
 * Packs the fetch-end arguments so the listener's fetchEnd call can be passed on as a Runnable.
 */
public class FetchEndTask implements Runnable {
    final DownloadDispatcher.FetchCallback callback;
    final DownloadTask2 task;
    final int cause;
    final long fetchBytes;

    public FetchEndTask(DownloadDispatcher.FetchCallback callback, DownloadTask2 task, int cause, long fetchBytes) {
        this.callback = callback;
        this.task = task;
        this.cause = cause;
        this.fetchBytes = fetchBytes;
    }

    @Override
    public void run() {
        task.getListener().fetchEnd(task, cause, fetchBytes);
    }
}
