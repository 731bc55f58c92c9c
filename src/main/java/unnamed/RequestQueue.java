/*
 * Request scheduler with a cache stage and a network stage. add rewrites the URL and registers the
 * request, gives it a sequence number, and puts it on the cache queue or the network queue
 * depending on shouldCache. start replaces the cache dispatcher and one network dispatcher per
 * array slot, and all of them share the queues, cache and delivery. finish removes a completed
 * request and notifies the finished listeners and the event listeners.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.adnet.core.Request;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue {
    /**
     * Sequence numbers start at 1, because the counter is incremented before it is read.
     */
    public final AtomicInteger sequenceGenerator = new AtomicInteger();
    public CacheDispatcher cacheDispatcher;
    public final NetworkDispatcher[] dispatchers;
    public final ResponseDelivery delivery;
    /**
     * Every access goes through synchronized blocks on this set, because add and finish may run on
     * different threads.
     */
    public final Set<Request<?>> currentRequests = new HashSet<>();
    public final PriorityBlockingQueue<Request<?>> cacheQueue = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<Request<?>> networkQueue = new PriorityBlockingQueue<>();
    public final List<RequestFinishedListener> finishedListeners = new ArrayList<>();
    public final List<RequestEventListener> eventListeners = new ArrayList<>();
    public final Cache2 cache;
    public final Network network;

    public interface RequestEventListener {
        void onRequestEvent(Request<?> request, int event);
    }

    @Deprecated
    public interface RequestFinishedListener<T> {
        void onRequestFinished(Request<T> request);
    }

    public RequestQueue(Cache2 cache, Network newtwork) {
        // The default pool uses 4 network dispatchers.
        this(cache, newtwork, 4);
    }

    public RequestQueue(Cache2 cache, Network newtwork, int threadPoolSize) {
        // The default delivery posts responses through a handler on the main looper.
        this(cache, newtwork, threadPoolSize, new MainThreadDelivery(new Handler(Looper.getMainLooper())));
    }

    public RequestQueue(Cache2 cache, Network network, int nThread, ResponseDelivery delivery) {
        this.cache = cache;
        this.network = network;
        // Every slot stays null until start fills it, which is why stop checks each entry for
        // null.
        this.dispatchers = new NetworkDispatcher[nThread];
        this.delivery = delivery;
    }

    /**
     * Calls stop first, so calling start again quits the old dispatchers before new ones are
     * created on the same queues.
     */
    public void start() {
        stop();
        this.cacheDispatcher = new CacheDispatcher(this.cacheQueue, this.networkQueue, this.cache, this.delivery);
        this.cacheDispatcher.start();

        for(int i = 0; i < this.dispatchers.length; ++i) {
            NetworkDispatcher networkDispatcher = new NetworkDispatcher(this.networkQueue, this.network, this.cache, this.delivery);
            this.dispatchers[i] = networkDispatcher;
            networkDispatcher.start();
        }

    }

    public void stop() {
        if (this.cacheDispatcher != null) {
            this.cacheDispatcher.quit();
        }

        NetworkDispatcher[] dispatchers = this.dispatchers;
        int count = dispatchers.length;

        for(int i = 0; i < count; ++i) {
            NetworkDispatcher networkDispatcher = dispatchers[i];
            if (networkDispatcher != null) {
                networkDispatcher.quit();
            }
        }

    }

    public int nextSequence() {
        return this.sequenceGenerator.incrementAndGet();
    }

    /**
     * The request leaves the tracked set before the listeners run, and event code 5 is sent last.
     */
    public <T> void finish(Request<T> request) {
        synchronized(this.currentRequests) {
            this.currentRequests.remove(request);
        }

        synchronized(this.finishedListeners) {
            Iterator iterator = this.finishedListeners.iterator();

            while(iterator.hasNext()) {
                RequestFinishedListener listener = (RequestFinishedListener)iterator.next();
                listener.onRequestFinished(request);
            }
        }

        notifyRequestEvent(request, 5);
    }

    /**
     * Changes the URL only when the request has a non-empty URL, a rewriter is configured, and the
     * rewriter returns a non-empty result; otherwise the original URL is kept.
     */
    public <T> void rewriteUrl(Request<T> request) {
        if (request != null) {
            if (!TextUtils.isEmpty(request.getUrl())) {
                String url = request.getUrl();
                if (ServerConfig.getUrlRewriter() != null) {
                    String rewriteUrl = ServerConfig.getUrlRewriter().rewriteUrl(url);
                    if (!TextUtils.isEmpty(rewriteUrl)) {
                        request.setUrl(rewriteUrl);
                    }
                }

            }
        }
    }

    /**
     * The rewrite happens before queueing, so dispatchers only ever see the final URL. Event code
     * 0 is sent before the request enters either queue.
     */
    public <T> Request<T> add(Request<T> request) {
        rewriteUrl(request);

        request.setStartTime();
        request.setRequestQueue(this);
        synchronized(this.currentRequests) {
            this.currentRequests.add(request);
        }

        request.setSequence(this.nextSequence());
        request.addMarker("add-to-queue");
        notifyRequestEvent(request, 0);
        if (!request.shouldCache()) {
            this.networkQueue.add(request);
            return request;
        } else {
            this.cacheQueue.add(request);
            return request;
        }
    }

    /**
     * Listeners run on the calling thread while the list's lock is held.
     */
    public void notifyRequestEvent(Request<?> request, int event) {
        synchronized(this.eventListeners) {
            Iterator iterator = this.eventListeners.iterator();

            while(iterator.hasNext()) {
                RequestEventListener listener = (RequestEventListener)iterator.next();
                listener.onRequestEvent(request, event);
            }

        }
    }
}
