package unnamed;

import com.lzy.okgo.model.Response;

/**
 * des: 任务执行器
 */
public class TaskRunnable implements Runnable {

    public final TaskRunner task;

    public TaskRunnable(TaskRunner runner) {
        task = runner;
    }

    @Override
    public void run() {
        // onStart is always called first. If prepareCall throws, a failed Response is reported
        // and requestNetwork() is skipped.
        task.callback.onStart(task.request);

        try {
            task.prepareCall();
        } catch (Throwable t) {
            Response cacheResponse = Response.error(false, task.call, null, t);
            task.callback.onError(cacheResponse);
            return;
        }
        task.requestNetwork();
    }
}
