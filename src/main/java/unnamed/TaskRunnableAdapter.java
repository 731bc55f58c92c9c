/*
 * Adapts an AdTaskCallback into an ErrorReporter task. Running it collects data through
 * AdReporter.collectData and passes the result to the callback, and the task reports no name.
 */
package unnamed;

public final class TaskRunnableAdapter implements ErrorReporter.RunnableTask {
    public final AdReporter.AdTaskCallback callback;

    public TaskRunnableAdapter(AdReporter.AdTaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.onResult(AdReporter.collectData());
    }

    @Override
    public String getTaskName() {
        return null;
    }
}
