/*
 * Progress callback that reports a percent and a flow amount along with plugin and finished flags,
 * plus an isPaused query.
 */
package unnamed;

public interface ProgressListener {
    void onProgress(boolean plugin, boolean finished, int percent, long flow);

    boolean isPaused();
}
