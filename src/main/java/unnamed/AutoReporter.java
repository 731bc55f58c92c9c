/*
 * Holds the ReportManager whose cached data is uploaded; BatchRunnable wraps it in an
 * AutoReportAction.
 */
package unnamed;

/**
 * Runs the report SDK's automatic upload of cached data for one ReportManager.
 */
public class AutoReporter {
    public final ReportManager reportManager;

    public AutoReporter(ReportManager reportManager) {
        this.reportManager = reportManager;
    }
}
