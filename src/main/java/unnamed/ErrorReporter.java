/*
 * Builds one scheduling executor lazily, under the class lock, so all delayed work shares it.
 * Named tasks are started through a TimedTaskRunner with the 30000 ms TASK_TIMEOUT_MS instead of
 * through that executor. Task failures go to the error log under one tag.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * The game SDK's background tasks: runs named tasks on its thread pool, each watched for a
 * timeout, and logs the failures the pool reports.
 */
public class ErrorReporter {
    public static final long TASK_TIMEOUT_MS = 30000L;
    public static ExceptionReportingExecutor executor;

    /** A background task with a name for the log. */
    public interface RunnableTask extends Runnable {
        String getTaskName();
    }

    public static synchronized ExceptionReportingExecutor getExecutor() {
        if (executor == null) {
            executor = new ExceptionReportingExecutor(4);
        }
        return executor;
    }

    public static void execute(RunnableTask task) {
        new TimedTaskRunner(task, TASK_TIMEOUT_MS).start();
    }

    public static void runDelayed(Runnable task, long delayMillis) {
        getExecutor().schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }

    public static void reportException(Throwable t) {
        LogUtils.error("gamesdk_ThreadPool", "task failed", t);
    }

    /**
     * Only an alias of reportException.
     */
    public static void reportError(Throwable t) {
        reportException(t);
    }
}
