/*
 * Each download callback, for any task, goes to the listeners the manager has attached to that
 * task's id. Every method looks the listeners up again through
 * DownloadListenerManager.getListeners with the manager's shared map, so a listener attached or
 * detached between callbacks takes effect on the next one. A null array or a null slot is skipped.
 * Only taskEnd does more: after notifying, it detaches the task's listeners when the task id is
 * marked for automatic removal.
 */
package unnamed;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.listener.DownloadListener4;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import java.util.List;
import java.util.Map;

/**
 * The delegate implementation of the download listener, it responsible to dispatch every callback
 * to all of the available listeners.
 */
public class DownloadListenerFanout implements DownloadListener {

    /**
     * Holds the listener map and the auto-remove id set; this class only reads them and asks the
     * manager to detach.
     */
    public final DownloadListenerManager listenerHost;

    public DownloadListenerFanout(DownloadListenerManager listenerHost) {
        this.listenerHost = listenerHost;
    }

    @Override
    public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode,
                           @NonNull Map<String, List<String>> responseHeaderFields) {
        // The array is fetched on every call and not cached, so it matches the listeners attached
        // when this callback fires; a task with no listeners gives null.
        final DownloadListener[] listeners =
                DownloadListenerManager.getListeners(task, listenerHost.listenerMap);
        // With no listeners for this task, the callback is dropped.
        if (listeners == null) return;

        for (DownloadListener downloadListener : listeners) {
            // Slots in the array can be null, so each one is checked before it is called.
            if (downloadListener != null) {
                downloadListener.connectEnd(task, blockIndex, responseCode, responseHeaderFields);
            }
        }
    }

    @Override
    public void connectStart(@NonNull DownloadTask task, int blockIndex,
                             @NonNull Map<String, List<String>> requestHeaderFields) {
        // The same lookup-and-forward pattern as connectEnd; each callback below repeats it with
        // its own arguments.
        final DownloadListener[] listeners =
                DownloadListenerManager.getListeners(task, listenerHost.listenerMap);
        if (listeners == null) return;

        for (DownloadListener downloadListener : listeners) {
            if (downloadListener != null) {
                downloadListener.connectStart(task, blockIndex, requestHeaderFields);
            }
        }
    }

    @Override
    public void connectTrialEnd(@NonNull DownloadTask task, int responseCode,
                                @NonNull Map<String, List<String>> responseHeaderFields) {
        final DownloadListener[] listeners =
                DownloadListenerManager.getListeners(task, listenerHost.listenerMap);
        if (listeners == null) return;

        for (DownloadListener downloadListener : listeners) {
            if (downloadListener != null) {
                downloadListener.connectTrialEnd(task, responseCode, responseHeaderFields);
            }
        }
    }

    @Override
    public void connectTrialStart(@NonNull DownloadTask task,
                                  @NonNull Map<String, List<String>> requestHeaderFields) {
        final DownloadListener[] listeners =
                DownloadListenerManager.getListeners(task, listenerHost.listenerMap);
        if (listeners == null) return;

        for (DownloadListener downloadListener : listeners) {
            if (downloadListener != null) {
                downloadListener.connectTrialStart(task, requestHeaderFields);
            }
        }
    }

    @Override
    public void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo cause,
                                      @NonNull ResumeFailedCause resumeFailedCause) {
        // Both causes are forwarded unchanged, so every listener gets the breakpoint info and the
        // resume-failure cause that came with this restart.
        final DownloadListener[] listeners =
                DownloadListenerManager.getListeners(task, listenerHost.listenerMap);
        if (listeners == null) return;

        for (DownloadListener downloadListener : listeners) {
            if (downloadListener != null) {
                downloadListener.downloadFromBeginning(task, cause, resumeFailedCause);
            }
        }
    }

    @Override
    public void downloadFromBreakpoint(@NonNull DownloadTask task,
                                       @NonNull BreakpointInfo cause) {
        final DownloadListener[] listeners =
                DownloadListenerManager.getListeners(task, listenerHost.listenerMap);
        if (listeners == null) return;

        for (DownloadListener downloadListener : listeners) {
            if (downloadListener != null) {
                downloadListener.downloadFromBreakpoint(task, cause);
            }
        }
    }

    @Override
    public void fetchEnd(@NonNull DownloadTask task, int blockIndex, long contentLength) {
        final DownloadListener[] listeners =
                DownloadListenerManager.getListeners(task, listenerHost.listenerMap);
        if (listeners == null) return;

        for (DownloadListener downloadListener : listeners) {
            if (downloadListener != null) {
                downloadListener.fetchEnd(task, blockIndex, contentLength);
            }
        }
    }

    @Override
    public void fetchProgress(@NonNull DownloadTask task, int blockIndex,
                              long increaseBytes) {
        // Progress callbacks can arrive often, and each one repeats the map lookup, so the cost of
        // getListeners is paid on every chunk.
        final DownloadListener[] listeners =
                DownloadListenerManager.getListeners(task, listenerHost.listenerMap);
        if (listeners == null) return;
        for (DownloadListener downloadListener : listeners) {
            if (downloadListener != null) {
                downloadListener.fetchProgress(task, blockIndex, increaseBytes);
            }
        }
    }

    @Override
    public void fetchStart(@NonNull DownloadTask task, int blockIndex,
                           long contentLength) {
        final DownloadListener[] listeners =
                DownloadListenerManager.getListeners(task, listenerHost.listenerMap);
        if (listeners == null) return;
        for (DownloadListener downloadListener : listeners) {
            if (downloadListener != null) {
                downloadListener.fetchStart(task, blockIndex, contentLength);
            }
        }
    }

    @Override
    public void taskStart(@NonNull DownloadTask task) {
        // A listener attached after this call misses taskStart but still gets the later callbacks,
        // because each callback looks the listeners up again.
        final DownloadListener[] listeners =
                DownloadListenerManager.getListeners(task, listenerHost.listenerMap);
        if (listeners == null) return;

        for (DownloadListener downloadListener : listeners) {
            if (downloadListener != null) {
                downloadListener.taskStart(task);
            }
        }
    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause,
                        @Nullable Exception realCause) {
        final DownloadListener[] listeners =
                DownloadListenerManager.getListeners(task, listenerHost.listenerMap);
        // Returning here when no listeners are attached also skips the auto-remove step below.
        if (listeners == null) return;

        for (DownloadListener downloadListener : listeners) {
            if (downloadListener != null) {
                downloadListener.taskEnd(task, cause, realCause);
            }
        }

        // This runs after every listener has seen taskEnd, so none misses the final callback;
        // tasks whose ids are not in autoRemoveIds keep their listeners attached after they end.
        if (listenerHost.autoRemoveIds.contains(task.getId())) listenerHost.detachListener(task.getId());
    }
}
