package unnamed;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.listener.DownloadListener4;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.IOException;

/**
 * 按任务存取 {@link BreakpointInfo} 的接口。
 */
public interface DiskCache {

    /**
     * 为任务打开一个 {@link BreakpointInfo}。
     *
     * @param task 任务信息
     * @return 一个 {@link BreakpointInfo} 对象。
     * @throws IOException 打开过程中出现的任何异常。
     */
    @NonNull BreakpointInfo openEntry(@NonNull DownloadTask task) throws IOException;

    /**
     * 计算 {@link String} 指定的 key 对应的名称。
     *
     * @param key 要查找的 key。
     */
    @Nullable String resolveKey(String key);

    /**
     * 存储任务对应的 {@link BreakpointInfo}。
     *
     * @param task 要下载的任务信息。
     * @param file 要存储的内容。
     */
    @Nullable BreakpointInfo putEntry(@NonNull DownloadTask task, @NonNull BreakpointInfo file);



    boolean isEnabled();
    /**
     * hasEntry takes a task id, while get and remove take an index.
     */
    boolean hasEntry(int taskId);

    /**
     * Returns a success flag and may also throw IOException while writing.
     */
    boolean writeEntry(@NonNull BreakpointInfo context) throws IOException;

    /**
     * 得到当前entry的index。
     * @param task
     */
    int indexOf(@NonNull DownloadTask task);
    @Nullable BreakpointInfo get(int index);
    void remove(int index);
}
