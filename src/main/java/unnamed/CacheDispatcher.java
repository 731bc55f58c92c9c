/*
 * A background thread takes requests from the cache queue one at a time. Canceled requests are
 * finished, and misses and stale entries move to the network queue. Fresh hits are delivered at
 * once as a status-200 NetworkResponse built from the entry's body and headers. The cache is
 * initialized on this thread before the first take, so callers need not do it. quit() sets a
 * volatile flag and interrupts the blocking take; the loop ends only on an interrupt seen with
 * that flag set.
 */
package unnamed;

import android.os.Process;

import com.bytedance.sdk.adnet.core.Request;

import java.util.concurrent.BlockingQueue;

/**
 * The ad network queue's cache thread: answers requests from fresh cache entries and passes the others
 * on to the network queue.
 */
public class CacheDispatcher extends Thread {
    public final BlockingQueue<Request<?>> cacheQueue;
    public final BlockingQueue<Request<?>> networkQueue;
    public final Cache2 cache;
    public final ResponseDelivery delivery;
    private volatile boolean quit;

    public CacheDispatcher(BlockingQueue<Request<?>> cacheQueue, BlockingQueue<Request<?>> networkQueue,
                           Cache2 cache, ResponseDelivery delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
    }

    public void quit() {
        quit = true;
        interrupt();
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        cache.initialize();
        while (true) {
            Request<?> request;
            try {
                request = cacheQueue.take();
            } catch (InterruptedException e) {
                // An interrupt without quit set is ignored, and the loop waits on the queue again.
                if (quit) {
                    return;
                }
                continue;
            }
            if (request.isCanceled()) {
                request.finish("cache-discard-canceled");
                continue;
            }
            Cache2.Entry entry = cache.get(request.getCacheKey());
            // A missing entry and an expired one both go to the network, so nothing stale is
            // delivered from here.
            if (entry == null || entry.isExpired()) {
                networkQueue.add(request);
                continue;
            }
            request.addMarker("cache-hit");
            delivery.deliverResponse(request, request.a(new NetworkResponse(200, entry.data, entry.responseHeaders)));
        }
    }
}
