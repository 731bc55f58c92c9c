/*
 * Base for download listeners that builds on DownloadListener4 and routes task events into a
 * DownloadTaskListener2. The constructor gives the dispatcher a factory that creates one
 * DownloadTaskInfo per id, registers this object as the DownloadTaskListener2 callback and binds
 * it, so subclasses receive events through DownloadTaskCallback. The lifecycle hooks overridden
 * here are final and empty, which stops subclasses from overriding them.
 */
package unnamed;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.listener.DownloadListener4;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.liulishuo.okdownload.core.cause.EndCause;

public abstract class BaseDownloadListener extends DownloadListener4 implements DownloadTaskListener2.DownloadTaskCallback {

    /**
     * Supplies the per-task info objects that the dispatcher's pool creates, each built from the
     * int passed to create.
     */
    private static class ElementFactory implements EntryPool.ItemFactory<DownloadTaskListener2.DownloadTaskInfo> {
        public ElementFactory() {
        }

        public ElementFactory(FactoryAccessor accessor) {
            this();
        }

        @Override
        public DownloadTaskListener2.DownloadTaskInfo create(int i) {
            return new DownloadTaskListener2.DownloadTaskInfo(i);
        }
    }

    public BaseDownloadListener() {
        this(new DownloadTaskListener2());
    }

    /**
     * The no-arg constructor delegates here with a fresh DownloadTaskListener2.
     */
    public BaseDownloadListener(DownloadTaskListener2 downloadTaskListener2) {
        super(new TaskDispatcher<>(new ElementFactory(null)));
        downloadTaskListener2.setCallback(this);
        bind(downloadTaskListener2);
    }

    /**
     * Final no-op hooks: subclasses cannot override this one or the four that follow.
     */
    @Override
    public final void onConnected(DownloadTask downloadTask2, int i, long j) {
    }

    @Override
    public final void onInfoReady(DownloadTask downloadTask2, int i, DownloadBlockInfo blockInfo) {
    }

    @Override
    public final void onProgress(DownloadTask downloadTask2, long j) {
    }

    @Override
    public final void onBlockStart(DownloadTask downloadTask2, @NonNull BreakpointInfo downloadBlock, boolean z, @NonNull TaskDispatcher.TaskInfo taskInfo) {
    }

    @Override
    public final void onTaskEnd(DownloadTask downloadTask2, EndCause endCause, @Nullable Exception exc, @NonNull TaskDispatcher.TaskInfo taskInfo) {
    }
}
