/*
 * Runnable that hands a cached response to the owner's callback and then signals the end of the
 * request.
 */
package unnamed;

import com.lzy.okgo.model.Response;

public class DispatchAndFinish implements Runnable {
    public final TaskRunner owner;
    public final Response item;

    public DispatchAndFinish(TaskRunner owner, Response item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        // onCacheSuccess runs before onFinish, so the callback sees the data before the completion
        // signal.
        owner.callback.onCacheSuccess(item);
        owner.callback.onFinish();
    }
}
