package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.IOException;

/**
 * 按任务存取 {@link DownloadBlock} 的接口。
 */
public interface DiskCache {

    /**
     * 为任务打开一个 {@link DownloadBlock}。
     *
     * @param task 任务信息
     * @return 一个 {@link DownloadBlock} 对象。
     * @throws IOException 打开过程中出现的任何异常。
     */
    @NonNull DownloadBlock openEntry(@NonNull DownloadTask2 task) throws IOException;

    /**
     * 计算 {@link String} 指定的 key 对应的名称。
     *
     * @param key 要查找的 key。
     */
    @Nullable String resolveKey(String key);

    /**
     * 存储任务对应的 {@link DownloadBlock}。
     *
     * @param task 要下载的任务信息。
     * @param file 要存储的内容。
     */
    @Nullable DownloadBlock putEntry(@NonNull DownloadTask2 task, @NonNull DownloadBlock file);



    boolean isEnabled();
    /**
     * hasEntry takes a task id, while get and remove take an index.
     */
    boolean hasEntry(int taskId);

    /**
     * Returns a success flag and may also throw IOException while writing.
     */
    boolean writeEntry(@NonNull DownloadBlock context) throws IOException;

    /**
     * 得到当前entry的index。
     * @param task
     */
    int indexOf(@NonNull DownloadTask2 task);
    @Nullable DownloadBlock get(int index);
    void remove(int index);
}
