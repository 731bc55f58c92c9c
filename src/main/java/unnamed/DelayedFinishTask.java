package unnamed;

public class DelayedFinishTask implements Runnable {
    public final PopupPresenter presenter;
    public final CacheResponse item;

    public DelayedFinishTask(PopupPresenter presenter, CacheResponse item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public void run() {
        // onSuccess always runs before onFinish. The callback must be non-null by the time this
        // runs.
        presenter.callback.onSuccess(item);
        presenter.callback.onFinish();
    }
}
