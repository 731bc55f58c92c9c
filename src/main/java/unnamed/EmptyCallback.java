/*
 * Satisfies AutoReportListener with a completion callback that ignores the event; the stored
 * ReportManager is not read here.
 */
package unnamed;

/**
 * An empty callback that would do nothing.
 */
public final class EmptyCallback implements AutoReportListener {

    public final ReportManager host;

    public EmptyCallback(ReportManager host) {
        this.host = host;
    }

    @Override
    public final void onComplete() {}
}
