/*
 * Runnable that, when run, passes the stored response to the owner's callback via onError and then
 * calls onFinish, in that order.
 */
package unnamed;

import com.lzy.okgo.model.Response;

public class FinishNotifier implements Runnable {
    public final TaskRunner owner;
    public final Response task;

    public FinishNotifier(TaskRunner taskOwner, Response cacheResponse) {
        this.owner = taskOwner;
        this.task = cacheResponse;
    }

    @Override
    public void run() {
        this.owner.callback.onError(this.task);
        this.owner.callback.onFinish();
    }
}
