package unnamed;

import java.io.File;

/** 在 FileCache 的锁内保存文件的任务。 */
public final class FileSaveTask implements Runnable {

    public final FileCache cache;
    public final File file;
    public final AutoReportListener callback;

    /**
     * 创建一个保存任务。
     *
     * @param cache 文件缓存实例
     * @param file 目标文件
     * @param callback 保存完成回调
     */
    public FileSaveTask(FileCache cache, File file, AutoReportListener callback) {
        this.cache = cache;
        this.file = file;
        this.callback = callback;
    }

    /** 在锁内保存文件。 */
    @Override
    public void run() {
        // Holding the cache's lock makes this save wait for any other code that synchronizes on
        // the same lock object.
        synchronized (FileCache.getLock(this.cache)) {
            FileCache.saveFile(this.cache, this.file, this.callback);
        }
    }
}
