package unnamed;

import com.lzy.okgo.model.Response;

public class ExecuteTask implements Runnable {

    public final TaskRunner runner;

    public ExecuteTask(TaskRunner runner) {
        this.runner = runner;
    }

    @Override
    public void run() {
        // onStart always fires first.
        runner.callback.onStart(runner.request);

        final Response response;
        try {
            runner.prepareCall();
        } catch (Throwable throwable) {
            // Any Throwable from prepareCall reports a failure result and skips requestNetwork,
            // which runs only when prepareCall returns normally.
            response = Response.error(false, runner.call, null, throwable);
            runner.callback.onError(response);
            return;
        }
        runner.requestNetwork();
    }
}
