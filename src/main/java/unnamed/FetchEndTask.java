/*
 * Captures a download task, a cause code and a fetched byte count when built, and when run reports
 * them to the task's own listener through fetchEnd. All fields are final, so each instance reports
 * one fixed event.
 */
package unnamed;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.listener.DownloadListener4;

public class FetchEndTask implements Runnable {
    final DownloadDispatcher.FetchCallback callback;
    final DownloadTask task;
    final int cause;
    final long fetchBytes;

    public FetchEndTask(DownloadDispatcher.FetchCallback callback, DownloadTask task, int cause, long fetchBytes) {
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
