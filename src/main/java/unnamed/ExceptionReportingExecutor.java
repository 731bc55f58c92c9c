/*
 * Scheduled thread pool that, after each task runs, pulls out any exception a submitted future has
 * stored and reports its cause to ErrorReporter.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ExceptionReportingExecutor extends ScheduledThreadPoolExecutor {
    public ExceptionReportingExecutor(int corePoolSize) {
        super(corePoolSize);
    }

    // A Future keeps the task's exception to itself, so fetch it here and report it
    @Override
    public void afterExecute(Runnable r, Throwable t) {
        // Only finished futures are read, because get() on an unfinished one would block the
        // worker; a periodic task that is still scheduled is not done, so it is skipped.
        if (t == null && (r instanceof Future) && ((Future<?>) r).isDone()) {
            try {
                Future<?> future = (Future) r;
                future.get();
            } catch (ExecutionException ee) {
                ErrorReporter.reportException(ee.getCause());
            } catch (Exception e) {
                // Other exceptions, such as cancellation, have their cause reported instead.
                ErrorReporter.reportException(e.getCause());
            }
        }
    }
}
