package unnamed;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.listener.DownloadListener4;

public class FetchStartTask implements Runnable {
    public final FetchDispatcher.FetchCallback callback;
    public final DownloadTask requester;
    public final int retryIndex;
    public final long startTime;

    public FetchStartTask(FetchDispatcher.FetchCallback callback, DownloadTask requester, int retryIndex, long startTime) {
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
