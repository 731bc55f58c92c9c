/*
 * Delivers a held OkGo Response to the runner's callback, calling onSuccess and then onFinish, so
 * it can be posted to run later.
 */
package unnamed;

import com.lzy.okgo.model.Response;

public class DelayedFinishTask implements Runnable {
    public final TaskRunner presenter;
    public final Response item;

    public DelayedFinishTask(TaskRunner presenter, Response item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public void run() {
        presenter.callback.onSuccess(item);
        presenter.callback.onFinish();
    }
}
