/*
 * Runnable that delivers a download end event when run: it passes the stored task, end cause and
 * exception to taskEnd on the task's own dispatcher. All values are fixed at construction, so the
 * event reflects what was known when the notifier was built.
 */
package unnamed;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.listener.DownloadListener4;

import com.liulishuo.okdownload.core.cause.EndCause;

public class TaskEndNotifier implements Runnable {
    public final DownloadCallbackDispatcher.FetchCallback listener;
    public final DownloadTask task;
    public final EndCause cause;
    public final Exception error;

    public TaskEndNotifier(DownloadCallbackDispatcher.FetchCallback listener, DownloadTask task, EndCause cause, Exception error) {
        this.listener = listener;
        this.task = task;
        this.cause = cause;
        this.error = error;
    }

    @Override
    public void run() {
        this.task.getDispatcher().taskEnd(this.task, this.cause, this.error);
    }
}
