/*
 * Runnable that, when run, passes the held task to the listener's onTaskDone or onTaskError
 * depending on the value Ba() returns. Any other value, or a null task or listener, makes run do
 * nothing.
 */
package unnamed;

/**
 * Reports a finished (-3) or failed (-1) task to the listener.
 */
public class CompleteTaskRunnable implements Runnable {
    public final DownloadManager owner;
    public final com.ss.android.socialbase.downloader.f.c task;
    public final DownloadListener2 listener;

    public CompleteTaskRunnable(DownloadManager downloadManager, com.ss.android.socialbase.downloader.f.c task, DownloadListener2 downloadListener) {
        owner = downloadManager;
        this.task = task;
        listener = downloadListener;
    }

    @Override
    public void run() {
        if (task != null && listener != null) {
            if (task.Ba() == -3) {
                listener.onTaskDone(task);
            } else if (task.Ba() == -1) {
                listener.onTaskError(task,null);
            }
        }
    }

}
