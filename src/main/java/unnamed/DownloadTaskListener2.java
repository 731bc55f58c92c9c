/*
 * Turns okdownload dispatcher events into speed tracking, both per block and for the whole task,
 * and forwards them to an optional DownloadTaskCallback. As an EntryPool.ItemFactory it creates
 * DownloadTaskInfo records. Every intercept method casts the TaskInfo it receives to that
 * subclass, so the info objects must come from create(). DownloadTaskInfo.init builds one
 * SpeedTracker for the task and one per block, so it must run before any progress or block-end
 * event reads a tracker. Each intercept updates its trackers, notifies the callback if one is set
 * and returns true.
 */
package unnamed;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.listener.DownloadListener4;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.liulishuo.okdownload.core.cause.EndCause;

public class DownloadTaskListener2 implements TaskDispatcher.Interceptor, EntryPool.ItemFactory<DownloadTaskListener2.DownloadTaskInfo> {

    /**
     * Null until setCallback is called. While it is null, tracker updates still happen and only
     * the notifications are skipped.
     */
    public DownloadTaskCallback callback;

    public void setCallback(DownloadTaskCallback callback) {
        this.callback = callback;
    }


    @Override
    public boolean interceptTaskStart(DownloadTask task, @NonNull BreakpointInfo block, boolean isNewDownload, @NonNull TaskDispatcher.TaskInfo info) {
        if (callback != null) {
            callback.onTaskConnected(task,block,isNewDownload,(DownloadTaskInfo)info);
        }
        return true;
    }


    /**
     * @param task   任务
     * @param index  块索引
     * @param bytes  增长字节
     * @param info   任务信息
     * @return 始终返回true
     */
    @Override
    public boolean interceptBlockProgress(@NonNull DownloadTask task, int index, long bytes, @NonNull TaskDispatcher.TaskInfo info) {
        // 累计下载块进度量
        DownloadTaskInfo downloadTaskInfo = (DownloadTaskInfo) info;
        // Bytes are added to the block tracker and then the task tracker, so both include this
        // chunk before any callback fires. index must be one of the keys init created (0 to block
        // count minus 1), otherwise getBlockTracker returns null.
        downloadTaskInfo.getBlockTracker(index).addBytes(bytes);
        downloadTaskInfo.taskTracker.addBytes(bytes);
        if (callback != null) {
            // currentBytes comes from the TaskInfo's blockProgress entry for this index, not from
            // the tracker.
            callback.onProgress(task, index, info.blockProgress.get(index).longValue(), downloadTaskInfo.getBlockTracker(index));
            // The task-wide byte total is info.progress, paired with the task tracker.
            callback.onAllProgress(task, info.progress, downloadTaskInfo.taskTracker);
        }
        return true;
    }

    @Override
    public boolean interceptBlockInfo(DownloadTask task, int index, TaskDispatcher.TaskInfo info) {
        DownloadTaskInfo downloadTaskInfo = (DownloadTaskInfo) info;
        // The block tracker is finished before the callback, so the listener sees the block's
        // final speed.
        downloadTaskInfo.getBlockTracker(index).finish();
        if (callback != null) {
            callback.onBlockEnd(task,index,info.block.getRange(index),downloadTaskInfo.getBlockTracker(index));
        }
        return true;
    }


    @Override
    public boolean interceptTaskEnd(DownloadTask task, EndCause cause, @Nullable Exception realCause, @NonNull TaskDispatcher.TaskInfo info) {
        // taskTracker is null if init never ran for this info. In that case a fresh SpeedTracker
        // is passed instead, so onTaskEnd always gets a non-null tracker, as its @NonNull
        // parameter requires.
        SpeedTracker tracker = ((DownloadTaskInfo)info).taskTracker;
        if (tracker != null) {
            tracker.finish();
        }else {
            tracker = new SpeedTracker();
        }
        if (callback != null) {
            callback.onTaskEnd(task, cause, realCause, tracker);
        }
        return true;
    }


    @Override
    public DownloadTaskInfo create(int id) {
        return new DownloadTaskInfo(id);
    }

    public interface DownloadTaskCallback {

        void onProgress(@NonNull DownloadTask task, int index, long currentBytes, @NonNull SpeedTracker blockTracker);

        void onBlockEnd(@NonNull DownloadTask task, int index, DownloadRange info, @NonNull SpeedTracker tracker);

        void onAllProgress(@NonNull DownloadTask task, long currentBytes, @NonNull SpeedTracker info);

        void onTaskConnected(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean infoHasReallyExisted, @NonNull DownloadTaskInfo mInfo);

        void onTaskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedTracker blockTracker);

    }


    public static class DownloadTaskInfo extends TaskDispatcher.TaskInfo {
        public SpeedTracker taskTracker;
        public SparseArray<SpeedTracker> blockTrackers;

        public DownloadTaskInfo(int id) {
            super(id);
        }

        public SpeedTracker getBlockTracker(int index) {
            return blockTrackers.get(index);
        }

        @Override
        public void init(@NonNull BreakpointInfo block) {
            // super.init runs first so the base TaskInfo state is set before the trackers are
            // built. Each init replaces both the task tracker and the block map, dropping any
            // earlier counts.
            super.init(block);
            taskTracker = new SpeedTracker();
            blockTrackers = new SparseArray<>();
            // Builds one tracker per block, keyed by block index. For example, a breakpoint with 3
            // blocks gets keys 0, 1 and 2.
            for(int i = 0, count = block.getBlockCount(); i < count; i++) {
                blockTrackers.put(i,new SpeedTracker());
            }
        }
    }
}
