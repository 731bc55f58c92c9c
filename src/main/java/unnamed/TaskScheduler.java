/*
 * A thin delegate; the scheduling and the pool both belong to ErrorReporter.runDelayed.
 */
package unnamed;

/**
 * Runs a task on the game SDK's background pool after a delay.
 */
public class TaskScheduler {
    public static void postDelayed(Runnable task, long delayMillis) {
        ErrorReporter.runDelayed(task, delayMillis);
    }
}
