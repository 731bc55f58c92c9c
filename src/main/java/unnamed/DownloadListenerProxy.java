/*
 * Adapts download state changes to an outer event listener. Each status code is routed to the
 * matching callback, while confirm and tag queries are forwarded unchanged.
 */
package unnamed;

public class DownloadListenerProxy implements DownloadStateListener {

    public final DownloadEventListener outerListener;
    public final DownloadHandler listener;

    public DownloadListenerProxy(DownloadHandler listener, DownloadEventListener outerListener) {
        this.listener = listener;
        this.outerListener = outerListener;
    }

    @Override
    public void onStatusChanged(int status, com.ss.android.socialbase.downloader.f.c downloadInfo, String failedMsg, String resumeFormat) {
        // Statuses 1, 3, 5, 6 and 7 share one generic callback, 8 completes, 9 fails and 10
        // installs. Any other code is dropped with no callback.
        switch (status) {
            case 1:
            case 3:
            case 5:
            case 6:
            case 7:
                outerListener.onStatus(status, failedMsg, downloadInfo.Ba(), downloadInfo.X());
                break;
            case 8:
                outerListener.onComplete(status, downloadInfo.Ka(), failedMsg, resumeFormat);
                break;
            case 9:
                outerListener.onFailed(ThreadPools2.getDefault(), failedMsg);
                break;
            case 10:
                outerListener.onInstall(downloadInfo);
                break;
        }
    }

    @Override
    public boolean onConfirm(boolean isContinue) {
        return outerListener.onConfirm(isContinue);
    }

    @Override
    public String getTag() {
        return outerListener.getTag();
    }
}
