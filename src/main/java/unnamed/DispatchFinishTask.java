/*
 * Runnable that passes a stored OkGo response to the owner's callback, reporting success and then
 * finish on whichever thread runs it.
 */
package unnamed;

import com.lzy.okgo.model.Response;

public class DispatchFinishTask implements Runnable {
    public final CacheRequestCallback owner;
    public final Response task;

    public DispatchFinishTask(CacheRequestCallback owner, Response response) {
        this.owner = owner;
        this.task = response;
    }

    @Override
    public void run() {
        // onSuccess always runs before onFinish. owner.callback must be non-null.
        this.owner.callback.onSuccess(this.task);
        this.owner.callback.onFinish();
    }
}
