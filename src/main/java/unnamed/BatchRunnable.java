/*
 * Guards the cached-data upload with the manager's started flag, which is set before the work goes
 * to FileCache's executor.
 */
package unnamed;

/**
 * Starts the automatic upload of cached report data, unless one is already running.
 */
public final class BatchRunnable implements Runnable {
    public final ReportManager manager;

    public BatchRunnable(ReportManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (ReportManager.isStarted(manager)) {
            return;
        }
        // Set before the hand-off, so a second run that arrives meanwhile returns at once.
        ReportManager.setStarted(manager, true);
        FileCache.getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                manager.reportCachedData(new AutoReportAction(new AutoReporter(manager)));
            }
        });
    }
}
