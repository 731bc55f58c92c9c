/*
 * Supplies a default for ProgressListener implementations: isPaused always reports false.
 */
package unnamed;

public abstract class BaseDoTask implements ProgressListener {

    @Override
    public boolean isPaused() {
        return false;
    }
}
