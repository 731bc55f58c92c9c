/*
 * Declares one callback, onLoadFinished, with no arguments and no result.
 */
package unnamed;

/**
 * Told when the game detail presenter has finished loading.
 */
public interface LoadFinishListener {
    void onLoadFinished();
}
