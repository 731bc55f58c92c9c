/*
 * Runnable that delivers a stored cache response to the runner's callback, calling onCacheSuccess
 * and then onFinish, in that order.
 */
package unnamed;

import com.lzy.okgo.model.Response;

public class DelayedTask3 implements Runnable {
    public final Response task;
    public final TaskRunner owner;


    public DelayedTask3(TaskRunner cachePolicy, Response cacheResponse) {
        owner = cachePolicy;
        task = cacheResponse;
    }
    @Override
    public void run() {
        owner.callback.onCacheSuccess(task);
        owner.callback.onFinish();
    }
}
