/*
 * Runs on its own thread so that waiting never blocks the caller. A FutureTask wraps a
 * TimedTaskCallable built from this runner and goes to ErrorReporter's executor. Success is logged
 * with the task name, and an exception thrown by the task goes to ErrorReporter.reportError as its
 * cause.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Runs the task on the pool and waits for it at most the given time.
 */
public final class TimedTaskRunner extends Thread {

    public final ErrorReporter.RunnableTask callback;
    public final long timeoutMillis;

    public TimedTaskRunner(ErrorReporter.RunnableTask callback, long timeoutMillis) {
        this.callback = callback;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void run() {
        FutureTask task = new FutureTask<>(new TimedTaskCallable(this));
        ErrorReporter.getExecutor().execute(task);
        try {
            // A timeout only logs a warning and does not cancel the task, so it may keep running
            // on the pool. An interrupt ends the wait silently.
            task.get(timeoutMillis, TimeUnit.MILLISECONDS);
            LogUtils.debug("gamesdk_ThreadPool", callback.getTaskName() + " run success");
        } catch (InterruptedException e) {
        } catch (ExecutionException e) {
            ErrorReporter.reportError(e.getCause());
        } catch (TimeoutException e) {
            LogUtils.logWarn("gamesdk_ThreadPool", callback.getTaskName() + " timeout");
        }
    }
}
