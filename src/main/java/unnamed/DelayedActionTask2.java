package unnamed;

/**
 * When run, calls load on the given PageLoader.
 */
public class DelayedActionTask2 implements Runnable {
    public final PageLoader task;

    public DelayedActionTask2(PageLoader task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.load();
    }
}
