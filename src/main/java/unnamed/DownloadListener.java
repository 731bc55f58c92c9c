/*
 * Declares the callbacks a download observer receives for one okdownload DownloadTask, with the
 * same parameter shapes as the library's own listener. Task-level callbacks (start, the trial
 * connection, starting from the beginning or from a breakpoint, and the end) identify only the
 * task. The connect and fetch callbacks also carry a block index annotated as non-negative, so an
 * implementer can keep per-block state keyed on that index.
 */
package unnamed;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.listener.DownloadListener4;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import java.util.List;
import java.util.Map;

public interface DownloadListener {

    void taskStart(@NonNull DownloadTask task);

    void connectTrialStart(
            @NonNull DownloadTask task,
            @NonNull Map<String, List<String>> requestHeaderFields);

    void connectTrialEnd(
            @NonNull DownloadTask task, int responseCode,
            @NonNull Map<String, List<String>> responseHeaderFields);

    /**
     * The ResumeFailedCause is annotated non-null and is handed over together with the
     * BreakpointInfo.
     */
    void downloadFromBeginning(
            @NonNull DownloadTask task,
            @NonNull BreakpointInfo info,
            @NonNull ResumeFailedCause cause);

    void downloadFromBreakpoint(
            @NonNull DownloadTask task,
            @NonNull BreakpointInfo info);

    void connectStart(
            @NonNull DownloadTask task,
            @IntRange(from = 0) int blockIndex,
            @NonNull Map<String, List<String>> requestHeaderFields);

    void connectEnd(
            @NonNull DownloadTask task,
            @IntRange(from = 0) int blockIndex,
            int responseCode,
            @NonNull Map<String, List<String>> responseHeaderFields);

    void fetchStart(
            @NonNull DownloadTask task,
            @IntRange(from = 0) int blockIndex,
            @IntRange(from = 0) long contentLength);

    /**
     * increaseBytes is annotated non-negative; any running total must be summed by the
     * implementer.
     */
    void fetchProgress(
            @NonNull DownloadTask task,
            @IntRange(from = 0) int blockIndex,
            @IntRange(from = 0) long increaseBytes);

    void fetchEnd(
            @NonNull DownloadTask task,
            @IntRange(from = 0) int blockIndex,
            @IntRange(from = 0) long contentLength);

    /**
     * realCause is the only nullable argument here, so implementations must check it before use.
     */
    void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause);
}
