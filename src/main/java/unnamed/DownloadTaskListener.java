package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

/**
 * Lifecycle callbacks for a DownloadTask: start, per-block connect and resume, and end with the
 * okdownload EndCause plus an optional underlying exception.
 */
public interface DownloadTaskListener {
    void taskConnected(@NonNull DownloadTask task, @NonNull BreakpointInfo block);

    void taskResumed(@NonNull DownloadTask task, @NonNull BreakpointInfo block, @Nullable ResumeFailedCause failedCause);

    void taskEnd(DownloadTask downloadtask, EndCause cause, @Nullable Exception realCause);

    void taskStart(DownloadTask downloadtask);
}
