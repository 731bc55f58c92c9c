/*
 * A Callable around runner.callback that returns null, so the task can be submitted where a Future
 * is wanted; exceptions from the callback surface through that Future.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Runs the task of a TimedTaskRunner on the pool, so the runner can wait for it with a timeout.
 */
public final class TimedTaskCallable implements Callable<Object> {
    public final TimedTaskRunner runner;

    public TimedTaskCallable(TimedTaskRunner runner) {
        this.runner = runner;
    }

    @Override
    public Object call() {
        runner.callback.run();
        return null;
    }
}
