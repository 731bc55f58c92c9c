package unnamed;

public class DispatchFinishTask implements Runnable {
    public final CacheRequestCallback owner;
    public final CacheResponse task;

    public DispatchFinishTask(CacheRequestCallback owner, CacheResponse response) {
        this.owner = owner;
        this.task = response;
    }

    @Override
    public void run() {
        // onResponse always runs before onFinish. owner.callback must be non-null.
        this.owner.callback.onResponse(this.task);
        this.owner.callback.onFinish();
    }
}
