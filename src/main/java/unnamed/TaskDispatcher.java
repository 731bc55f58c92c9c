/*
 * Each dispatch method follows one pattern: get the task's TaskInfo from infoStore, update it if
 * needed, offer it to the interceptor, then call the callback only when no interceptor is set or
 * the interceptor returns false. dispatchConnectStart has to run first for a task, because it
 * creates the entry. dispatchProgress and dispatchBlockEnd return silently when getCached finds
 * none. dispatchTaskEnd takes the entry out of the pool.
 */
package unnamed;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.listener.DownloadListener4;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.liulishuo.okdownload.core.cause.EndCause;

/**
 * Dispatches task start, progress, block and end events first to an optional interceptor and then to a
 * callback, keeping each task's progress info in an entry pool.
 */
public class TaskDispatcher<T extends TaskDispatcher.TaskInfo> implements AssistModelProvider {

    /**
     * Per-task progress records, built by the factory passed to the constructor.
     */
    public final EntryPool<T> infoStore;
    /**
     * May be null. Every dispatch method checks it before calling.
     */
    public Callback2 callback;
    /**
     * Optional. Returning true from any of its methods stops that event from reaching the
     * callback.
     */
    public Interceptor interceptor;

    public TaskDispatcher(EntryPool.ItemFactory<T> factory) {
        this.infoStore = new EntryPool<T>(factory);
    }

    public void setCallback(@NonNull final Callback2 callback) {
        this.callback = callback;
    }

    @Override
    public void setAlwaysRecoverAssistModelIfNotSet(boolean alwaysRecoverAssistModel) {
        this.infoStore.setAlwaysRecoverAssistModelIfNotSet(alwaysRecoverAssistModel);
    }

    public void setInterceptor(@NonNull Interceptor interceptor) {
        this.interceptor = interceptor;
    }

    /**
     * Creates the task's info and reports the start unless the interceptor consumes it.
     */
    public void dispatchConnectStart(DownloadTask task,
                                     @NonNull BreakpointInfo info, boolean canResume) {
        // The entry is created even when there is no interceptor or callback, so later progress
        // and block events still find it.
        T taskInfo = this.infoStore.createEntry(task, info);

        boolean intercept = false;
        if (this.interceptor != null) {
            intercept = this.interceptor.interceptTaskStart(task, info, canResume, taskInfo);
        }

        if (!intercept && callback != null) {
            callback.onTaskStart(task, info, canResume, taskInfo);
        }
    }

    /**
     * Adds the increased bytes to the block's and the task's progress and reports both.
     */
    public void dispatchProgress(DownloadTask task,
                                 int blockIndex, long increaseBytes) {
        T taskInfo = this.infoStore.getCached(task, task.getInfo());
        if (taskInfo == null) {
            return;
        }

        // The block total and the task total are updated before the interceptor runs, so an
        // intercepted event still counts. Example: block 1 at 200 and progress 1000, with
        // increaseBytes 50, become 250 and 1050. SparseArray.get returns null for an index
        // attachTo did not fill, and unboxing that null throws NullPointerException.
        long newBlockProgress = taskInfo.blockProgress
                .get(blockIndex) + increaseBytes;
        taskInfo.blockProgress.put(blockIndex, newBlockProgress);
        taskInfo.progress += increaseBytes;

        boolean intercept = false;
        if (this.interceptor != null) {
            intercept = this.interceptor.interceptBlockProgress(task, blockIndex, increaseBytes, taskInfo);
        }

        if (!intercept && callback != null) {
            // The callback gets cumulative values, the block's new total and the task's total. The
            // interceptor above gets the raw increment.
            callback.onBlockProgress(task, blockIndex, newBlockProgress);
            callback.onTotalProgress(task, taskInfo.progress);
        }
    }

    public void dispatchBlockEnd(DownloadTask task,
                                 int blockIndex) {
        T taskInfo = this.infoStore.getCached(task, task.getInfo());
        if (taskInfo == null) {
            return;
        }

        boolean intercept = false;
        if (this.interceptor != null) {
            intercept = this.interceptor.interceptBlockInfo(task, blockIndex, taskInfo);
        }

        if (!intercept && callback != null) {
            // The range comes from the BreakpointInfo attached to the entry, not from the progress
            // counters.
            callback.onBlockInfo(task, blockIndex, taskInfo.info.getRange(blockIndex));
        }
    }

    /**
     * Removes the task's info from the store and reports the end.
     */
    public synchronized void dispatchTaskEnd(DownloadTask task,
                                             EndCause cause, @Nullable Exception realCause) {
        // The entry is taken even if the interceptor consumes the end, so the task's record is
        // gone either way.
        T taskInfo = this.infoStore.takeEntry(task, task.getInfo());

        boolean intercept = false;
        if (this.interceptor != null) {
            intercept = this.interceptor.interceptTaskEnd(task, cause, realCause, taskInfo);
        }

        if (!intercept && callback != null) {
            this.callback.onTaskEnd(task, cause, realCause, taskInfo);
        }
    }

    /**
     * Receives only the events the interceptor did not consume.
     */
    public interface Callback2 {

        void onTaskStart(DownloadTask task, @NonNull BreakpointInfo info,
                         boolean canResume,
                         @NonNull TaskInfo infoOnMem);

        void onBlockProgress(DownloadTask task, int blockIndex,
                             long blockResume);

        /**
         * @param process the accumulated progress of all blocks.
         */
        void onTotalProgress(DownloadTask instance, long process);

        void onBlockInfo(DownloadTask instance, int id, DownloadRange range);

        void onTaskEnd(DownloadTask instance, EndCause cause,
                       @Nullable Exception realCause, @NonNull TaskInfo model);
    }

    /**
     * Each method sees the TaskInfo after the dispatcher has updated it. Returning true suppresses
     * the matching callback calls.
     */
    public interface Interceptor {
        boolean interceptTaskStart(DownloadTask task,
                                   @NonNull BreakpointInfo info, boolean canResume, @NonNull TaskInfo infoOnStore);

        boolean interceptBlockProgress(@NonNull DownloadTask task,
                                       int id, long blockResume, @NonNull TaskInfo infoOnStore);

        boolean interceptBlockInfo(DownloadTask instance, int blockIndex, TaskInfo infoOnStore);

        boolean interceptTaskEnd(DownloadTask instance, EndCause cause, @Nullable Exception realCause,
                                 @NonNull TaskInfo model);
    }

    /**
     * Just record the task status since start to end.
     */
    public static class TaskInfo implements EntryPool.PoolItem {

        /**
         * Seeded from the breakpoint's total progress in attachTo, then increased by each
         * dispatched increment.
         */
        public long progress;
        /**
         * Maps block index to bytes done in that block.
         */
        public SparseArray<Long> blockProgress;
        public BreakpointInfo info;
        public final int id;

        public TaskInfo(int id) {
            this.id = id;
        }

        /**
         * Resets the record from the breakpoint. Example: two blocks whose ranges have current 30
         * and 70 give blockProgress {0:30, 1:70}, while progress takes getTotalProgress as it is.
         */
        @Override
        public void attachTo(@NonNull BreakpointInfo info) {
            this.info = info;
            progress = info.getTotalProgress();
            SparseArray<Long> blockProgress = new SparseArray<Long>();
            int blockCount = info.getBlockCount();
            for (int i = 0; i < blockCount; i++) {
                blockProgress.put(i, info.getRange(i).getCurrent());
            }
            this.blockProgress = blockProgress;
        }

        @Override
        public int getId() {
            return this.id;
        }
    }

}
