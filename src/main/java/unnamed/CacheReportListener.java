/*
 * Chains two uploads: when the one it listens to completes, ReportManager starts the batch-cache
 * upload with the caller's listener, which then hears the final completion.
 */
package unnamed;

/**
 * After the urgent cache is uploaded, uploads the batch cache and then tells the caller's listener.
 */
public final class CacheReportListener implements AutoReportListener {
    public final ReportManager manager;
    public final FileCache fileCache;
    public final AutoReportListener listener;

    public CacheReportListener(ReportManager manager, FileCache fileCache, AutoReportListener listener) {
        this.manager = manager;
        this.fileCache = fileCache;
        this.listener = listener;
    }

    @Override
    public void onComplete() {
        ReportManager.uploadBatchCache(manager, listener);
    }
}
