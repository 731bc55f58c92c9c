/*
 * Starts an AsyncTask on the executor that ExecutorProvider supplies, going through one shared
 * static instance. Any Throwable thrown while starting is caught and dropped, so the caller gets
 * no sign that the task did not start.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.AsyncTask;

public class AsyncTaskExecutor {
    /**
     * The field's type is the base class, but it holds a HoneycombExecutor, so execute() always
     * reaches the override below.
     */
    public static final BaseExecutor executor = new HoneycombExecutor();

    @TargetApi(11)
    private static class HoneycombExecutor extends BaseExecutor {
        public HoneycombExecutor() {
            super();
        }

        @Override
        public <T> void executeTask(AsyncTask<T, ?, ?> asyncTask, T... params) {
            try {
                // AsyncTask throws IllegalStateException if the same task is started twice, and
                // the catch below swallows that too.
                asyncTask.executeOnExecutor(ExecutorProvider.getInstance().getExecutor(), params);
            } catch (Throwable throwable) {
            }
        }
    }

    private static class BaseExecutor {
        public BaseExecutor() {
        }

        // Always replaced by HoneycombExecutor
        public <T> void executeTask(AsyncTask<T, ?, ?> asyncTask, T... params) {
            throw null;
        }
    }

    public static <T> void execute(AsyncTask<T, ?, ?> asyncTask, T... params) {
        executor.executeTask(asyncTask, params);
    }
}
