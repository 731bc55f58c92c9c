package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

/**
 * Lifecycle callbacks for a DownloadTask2: start, per-block connect and resume, and end with the
 * okdownload EndCause plus an optional underlying exception.
 */
public interface DownloadTaskListener {
    void taskConnected(@NonNull DownloadTask2 task, @NonNull DownloadBlock block);

    void taskResumed(@NonNull DownloadTask2 task, @NonNull DownloadBlock block, @Nullable ResumeFailedCause failedCause);

    void taskEnd(DownloadTask2 downloadtask, EndCause cause, @Nullable Exception realCause);

    void taskStart(DownloadTask2 downloadtask);
}
