/*
 * Each run calls AbTestReporter.doReport once, on whatever thread runs it.
 */
package unnamed;

/** Runs the A/B-test report. */
public class AbTestReportTask implements Runnable {
    @Override
    public void run() {
        AbTestReporter.doReport();
    }
}
