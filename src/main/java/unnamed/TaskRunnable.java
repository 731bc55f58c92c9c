package unnamed;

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
        // onStart is always called first. If execute throws, a failed CacheResponse with the
        // attempt count is reported and finish() is skipped.
        task.listener.onStart(task.task);

        try {
            task.execute();
        } catch (Throwable t) {
            CacheResponse cacheResponse = CacheResponse.of(false, task.attempt, null, t);
            task.listener.onResult(cacheResponse);
            return;
        }
        task.finish();
    }
}
