/*
 * Records how a download task ended. handleError maps an IOException to one failure flag and keeps
 * it as the cause, and hasError reports whether any flag is set. Flags are volatile, so a flag set
 * on one thread is seen by readers on another. The nested ErrorDownloadCache builds an instance
 * with no task that is already marked as an unknown error.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.liulishuo.okdownload.core.exception.FileBusyAfterRunException;
import com.liulishuo.okdownload.core.exception.InterruptException;
import com.liulishuo.okdownload.core.exception.PreAllocateException;
import com.liulishuo.okdownload.core.exception.ResumeFailedException;
import com.liulishuo.okdownload.core.exception.ServerCanceledException;

import java.io.IOException;
import java.net.SocketException;

public class DownloadCache {
    public volatile boolean resumeFailed;
    public volatile boolean canceled;
    public volatile boolean serverCanceled;
    public volatile boolean unknownError;
    public volatile boolean fileBusy;
    public volatile boolean preAllocateFailed;

    /**
     * Holds the last IOException passed to a setter; each such setter overwrites it, while
     * setFileBusy and cancelTask leave it unchanged.
     */
    public volatile IOException cause;
    public String filename;

    public final PageLoader task;

    public DownloadCache(@NonNull PageLoader task) {
        this.task = task;
    }

    @NonNull
    public PageLoader getTask() {
        // Throws when the instance was built with a null task, as ErrorDownloadCache always is.
        if (task == null) throw new IllegalArgumentException();
        return task;
    }

    public IOException getCause() {
        return cause;
    }

    public String getFilename() {
        return this.filename;
    }

    public boolean isFileBusy() {
        return this.fileBusy;
    }

    /**
     * True if any one flag is set, including the cancel flag; an interrupt signal passed to
     * handleError sets no flag and so leaves this false.
     */
    public boolean hasError() {
        return this.resumeFailed || this.canceled || this.serverCanceled
                || this.unknownError || this.fileBusy || this.preAllocateFailed;
    }

    public boolean isPreAllocateFailed() {
        return preAllocateFailed;
    }

    public boolean isResumeFailed() {
        return resumeFailed;
    }

    public boolean isServerCanceled() {
        return serverCanceled;
    }

    public boolean isUnknownError() {
        return unknownError;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setFileBusy() {
        this.fileBusy = true;
    }

    public void cancelTask() {
        this.canceled = true;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setPreAllocateFailed(IOException e) {
        this.preAllocateFailed = true;
        this.cause = e;
    }

    public void setResumeFailed(IOException resumeFailed) {
        this.resumeFailed = true;
        this.cause = resumeFailed;
    }

    public void setServerCanceled(IOException serverCanceled) {
        this.serverCanceled = true;
        this.cause = serverCanceled;
    }

    public void setUnknownError(IOException unknownError) {
        this.unknownError = true;
        this.cause = unknownError;
    }

    public void handleError(IOException realCause) {

        // 用户主动取消的就不再去进行错误处理了。
        if (isCanceled()) return;

        // Checks run in order and only the first match sets a flag; file-busy and interrupt are
        // matched by identity against their shared SIGNAL instances, not by type.
        if (realCause instanceof ResumeFailedException) {
            setResumeFailed(realCause);
        } else if (realCause instanceof ServerCanceledException) {
            setServerCanceled(realCause);
        } else if (realCause == FileBusyAfterRunException
                .SIGNAL) {
            setFileBusy();
        } else if (realCause instanceof PreAllocateException) {
            setPreAllocateFailed(realCause);
        } else if (realCause == InterruptException.SIGNAL) {
            // is canceled.
        } else {
            // Anything unmatched becomes an unknown error; a SocketException is flagged like the
            // rest but is not logged.
            setUnknownError(realCause);

            if (!(realCause instanceof SocketException))
                DownloadLog.log("DownloadCache", "catch unknown error " + realCause);
        }
    }

    static class ErrorDownloadCache extends DownloadCache {

        /**
         * Bypasses handleError, so the cause is stored whatever its type; calling getTask on this
         * instance throws.
         */
        public ErrorDownloadCache(IOException cause) {
            super(null);
            setUnknownError(cause);
        }
    }
}
