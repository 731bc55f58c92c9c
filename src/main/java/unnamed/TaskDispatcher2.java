/*
 * Wraps each runner and task pair in a DispatchTask and queues it on a private single-thread
 * executor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Hands download tasks to their runner on one background thread, in the order they come (each as a DispatchTask).
 */
public class TaskDispatcher2 {
    /**
     * One worker thread keeps tasks strictly sequential, so a slow task delays every later one.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    public void dispatch(DownloadTaskRunner runner, DownloadTask task) {
        executor.execute(new DispatchTask(this, runner, task));
    }
}
