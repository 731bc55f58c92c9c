package unnamed;

import com.liulishuo.okdownload.core.cause.EndCause;

public class TaskEndNotifier implements Runnable {
    public final DownloadCallbackDispatcher.FetchCallback listener;
    public final DownloadTask2 task;
    public final EndCause cause;
    public final Exception error;

    public TaskEndNotifier(DownloadCallbackDispatcher.FetchCallback listener, DownloadTask2 task, EndCause cause, Exception error) {
        this.listener = listener;
        this.task = task;
        this.cause = cause;
        this.error = error;
    }

    @Override
    public void run() {
        this.task.getDispatcher().taskEnd(this.task, this.cause, this.error);
    }
}
