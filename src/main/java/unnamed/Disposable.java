package unnamed;

/**
 * Handle for cancelling work and checking whether it was cancelled.
 */
public interface Disposable {
    /**
     * 取消
     */
    void dispose();

    /**
     * Returns true if this resource has been disposed.
     * @return true if this resource has been disposed
     */
    boolean isDisposed();
}
