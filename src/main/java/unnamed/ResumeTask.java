package unnamed;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.listener.DownloadListener4;

import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

/**
 * Restarts the download from the beginning through the task's own dispatcher, passing the
 * breakpoint info and the cause of the failed resume that were captured at construction.
 */
public class ResumeTask implements Runnable {

    public final FetchCallback callback;
    public final DownloadTask task;
    public final BreakpointInfo info;
    public final ResumeFailedCause cause;

    public ResumeTask(FetchCallback fetchCallback, DownloadTask downloadTask, BreakpointInfo downloadInfo, ResumeFailedCause resumeFailedCause) {
        callback=fetchCallback;
        task=downloadTask;
        info=downloadInfo;
        cause=resumeFailedCause;
    }

    @Override
    public void run() {
        task.getDispatcher().downloadFromBeginning(task,info,cause);
    }
}
