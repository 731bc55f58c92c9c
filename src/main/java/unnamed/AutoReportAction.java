/*
 * Runs when automatic reporting completes: it logs that fact and clears the started flag on the
 * reporter's report manager.
 */
package unnamed;

public final class AutoReportAction implements AutoReportListener {
    public final AutoReporter reporter;

    public AutoReportAction(AutoReporter autoReporter) {
        this.reporter = autoReporter;
    }

    @Override
    public final void onComplete() {
        LogUtils.info("完成自动上报");
        ReportManager.setStarted(this.reporter.reportManager, false);
    }
}
