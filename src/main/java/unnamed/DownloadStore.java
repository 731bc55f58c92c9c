/*
 * Adds to DiskCache a store of breakpoint data for each download, keyed by an int task id.
 * Implementations answer queries about a task's saved BreakpointInfo and file state, record how
 * the task ended, and save or drop its data. Saving can fail with IOException.
 */
package unnamed;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.listener.DownloadListener4;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.liulishuo.okdownload.core.cause.EndCause;

import java.io.IOException;

public interface DownloadStore extends DiskCache {
    @Nullable
    BreakpointInfo getBlock(int i);

    boolean isCompleted(int i);

    boolean isFileDirty(int i);

    void onTaskEnd(int i, @NonNull EndCause endCause, @Nullable Exception exc);

    void removeTask(int i);

    void writeBlock(@NonNull BreakpointInfo downloadBlock, int i, long j) throws IOException;
}
