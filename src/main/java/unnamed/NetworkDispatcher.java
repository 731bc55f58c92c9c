/*
 * A worker thread of the ad network queue, running at background priority. It takes each request
 * from a blocking queue and skips it if it is cancelled. Otherwise it sends the request through
 * Network, lets the request's a method parse the answer, caches the result when allowed and hands
 * it to ResponseDelivery. Failures are delivered instead of thrown, so one bad request does not
 * stop the thread.
 */
package unnamed;

import android.os.Process;

import com.bytedance.sdk.adnet.core.Request;
import com.bytedance.sdk.adnet.err.VAdError;

import java.util.concurrent.BlockingQueue;

/**
 * A thread of the ad network queue: takes requests, sends them, parses and caches the answers and hands
 * them to the delivery.
 */
public class NetworkDispatcher extends Thread {
    public final BlockingQueue<Request<?>> queue;
    public final Network network;
    public final Cache2 cache;
    public final ResponseDelivery delivery;
    private volatile boolean quit;

    public NetworkDispatcher(BlockingQueue<Request<?>> queue, Network network, Cache2 cache, ResponseDelivery delivery) {
        this.queue = queue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
    }

    public void quit() {
        // The flag is set before the interrupt, so an interrupted take sees quit and the thread
        // returns; a request already being processed finishes first.
        quit = true;
        interrupt();
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            Request<?> request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                if (quit) {
                    return;
                }
                // An interrupt without quit is ignored, and the loop waits again.
                continue;
            }
            process(request);
        }
    }

    private void process(Request<?> request) {
        if (request.isCanceled()) {
            request.finish("network-discard-cancelled");
            return;
        }
        try {
            NetworkResponse networkResponse = network.performRequest(request);
            NetResponse<?> response = request.a(networkResponse);
            // Caching needs the request's consent and a cache entry; error responses have none, so
            // they are never cached.
            if (request.shouldCache() && response.cacheEntry != null) {
                cache.put(request.getCacheKey(), response.cacheEntry);
            }
            delivery.deliverResponse(request, response);
        } catch (VAdError error) {
            delivery.deliverError(request, error);
        } catch (RuntimeException e) {
            NetLog.error("Unhandled exception %s", e);
            delivery.deliverError(request, new VAdError(e));
        }
    }
}
