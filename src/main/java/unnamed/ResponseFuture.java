/*
 * Future that blocks a caller until a network listener callback delivers a response. onResponse
 * and onCompleted store the response, set done and wake waiters, while waitForResponse waits on
 * the object's monitor until then, optionally with a deadline. Cancellation goes through the
 * attached request, which must be set for cancel and isCancelled to have any effect.
 */
package unnamed;

import android.os.SystemClock;
import android.support.annotation.NonNull;

import com.bytedance.sdk.adnet.core.Request;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ResponseFuture<T> implements NetResponse.Listener<T>, Future {
    /**
     * The caller assigns this after creation; while it is null, cancel and isCancelled both return
     * false.
     */
    public Request<?> request;
    public NetResponse<T> response;
    public boolean done = false;

    public static <E> ResponseFuture<E> create() {
        return new ResponseFuture<E>();
    }

    public NetResponse<T> awaitResponse() throws InterruptedException {
        try {
            // With no timeout, a cancellation ends the wait with done still false, so the
            // TimeoutException then surfaces as an AssertionError.
            return waitForResponse(null);
        } catch (TimeoutException e) {
            throw new AssertionError(e);
        }
    }

    public NetResponse<T> awaitResponse(long timeout, @NonNull TimeUnit unit)
            throws InterruptedException, TimeoutException {
        // The timeout is converted to milliseconds, so 2 seconds becomes 2000.
        return waitForResponse(TimeUnit.MILLISECONDS.convert(timeout, unit));
    }

    @Override
    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        if (request == null) {
            return false;
        }
        if (!isDone()) {
            request.cancel();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Object get() throws InterruptedException,
            ExecutionException {
        return awaitResponse();
    }

    @Override
    public Object get(long timeout, @NonNull TimeUnit unit)
            throws InterruptedException, ExecutionException,
            TimeoutException {
        return awaitResponse(timeout, unit);
    }

    @Override
    public boolean isCancelled() {
        if (request == null) {
            return false;
        }
        return request.isCanceled();
    }

    @Override
    public synchronized boolean isDone() {
        return done || isCancelled();
    }

    /**
     * wait releases the monitor so the synchronized callbacks can run. In the timed loop the
     * remaining time is recomputed after each wakeup: a 500 ms timeout started at uptime 1000 sets
     * the deadline to 1500, and a wakeup at 1200 waits another 300. A timeout of zero or less
     * skips waiting and throws unless a response has already arrived.
     */
    public final synchronized NetResponse<T> waitForResponse(Long timeoutMs) throws InterruptedException, TimeoutException {
        if (done) return response;
        if (timeoutMs == null) {
            while (!isDone()) {
                wait(0);
            }
        } else if (timeoutMs > 0) {
            long now = SystemClock.uptimeMillis();
            long deadline = now + timeoutMs;
            while (!isDone() && (now < deadline)) {
                wait(deadline - now);
                now = SystemClock.uptimeMillis();
            }
        }
        if (!done) {
            throw new TimeoutException();
        }
        return response;
    }

    @Override
    public synchronized void onCompleted(NetResponse<T> response) {
        done = true;
        this.response = response;
        notifyAll();
    }

    @Override
    public synchronized void onResponse(NetResponse<T> response) {
        done = true;
        this.response = response;
        notifyAll();
    }
}
