package unnamed;

public class ExecuteTask implements Runnable {

    public final TaskRunner runner;

    public ExecuteTask(TaskRunner runner) {
        this.runner = runner;
    }

    @Override
    public void run() {
        // onStart always fires first.
        runner.listener.onStart(runner.task);

        final CacheResponse response;
        try {
            runner.execute();
        } catch (Throwable throwable) {
            // Any Throwable from execute reports a failure result and skips finish. finish runs
            // only when execute returns normally.
            response = CacheResponse.failure(false, runner.index, null, throwable);
            runner.listener.onResult(response);
            return;
        }
        runner.finish();
    }
}
