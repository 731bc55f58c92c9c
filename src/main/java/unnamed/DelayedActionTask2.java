package unnamed;

/**
 * When run, calls load on the given page presenter.
 */
public class DelayedActionTask2 implements Runnable {
    public final GameListView2 task;

    public DelayedActionTask2(GameListView2 task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.load();
    }
}
