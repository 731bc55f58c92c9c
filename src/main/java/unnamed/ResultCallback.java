package unnamed;

/**
 * Receives a result.
 */
public interface ResultCallback {
    /**
     * Called with the result, typed as ProgressStyle.
     */
    void onResult(ProgressStyle result);
}
