/*
 * A single callback, fired once an upload run ends.
 */
package unnamed;

/**
 * Told when a cached-data upload of the report SDK has finished (or was skipped).
 */
public interface AutoReportListener {
    void onComplete();
}
