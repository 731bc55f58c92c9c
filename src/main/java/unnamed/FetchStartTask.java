package unnamed;

public class FetchStartTask implements Runnable {
    public final FetchDispatcher.FetchCallback callback;
    public final DownloadTask2 requester;
    public final int retryIndex;
    public final long startTime;

    public FetchStartTask(FetchDispatcher.FetchCallback callback, DownloadTask2 requester, int retryIndex, long startTime) {
        this.callback = callback;
        this.requester = requester;
        this.retryIndex = retryIndex;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        requester.getListener().fetchStart(requester, retryIndex, startTime);
    }
}
