/*
 * Wraps an int passed to ToastUtils.showResIdWithDuration as a resource id, with duration argument
 * 0.
 */
package unnamed;

public final class IndexRunnable implements Runnable {

    public final int position;

    public IndexRunnable(int position) {
        this.position = position;
    }

    @Override
    public void run() {
        ToastUtils.showResIdWithDuration(this.position, 0);
    }
}
