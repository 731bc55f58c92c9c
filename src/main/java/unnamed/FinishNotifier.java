package unnamed;

public class FinishNotifier implements Runnable {
    public final TaskOwner owner;
    public final CacheResponse task;

    public FinishNotifier(TaskOwner taskOwner, CacheResponse cacheResponse) {
        this.owner = taskOwner;
        this.task = cacheResponse;
    }

    @Override
    public void run() {
        this.owner.listener.onResult(this.task);
        this.owner.listener.onFinish();
    }
}
