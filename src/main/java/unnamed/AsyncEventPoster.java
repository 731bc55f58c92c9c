/*
 * Event poster that runs each queued subscriber delivery on the host's executor. enqueue wraps the
 * subscription and event in a QueuedEvent, adds it to a private PostQueue and submits this
 * runnable once. Each run() then takes exactly one item back out, so queued items and executor
 * submissions stay paired one to one.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class AsyncEventPoster implements Runnable, EventBus {

    public final EventBus host;
    public final PostQueue queue;

    public AsyncEventPoster(EventBus host) {
        this.host = host;
        queue = new PostQueue();
    }

    @Override
    public void enqueue(SubscriberEntry subscription, Object event) {
        QueuedEvent pendingPost = QueuedEvent.obtain(subscription, event);
        // The item must be in the queue before execute is called, or the runnable could poll an
        // empty queue.
        queue.enqueue(pendingPost);
        host.getExecutor().execute(this);
    }

    @Override
    public void run() {
        QueuedEvent pendingPost = queue.poll();
        if (pendingPost == null) {
            // With one submission per enqueue, an empty queue here means the queue and the
            // submissions have come apart.
            throw new IllegalStateException("No pending post available");
        }
        host.invokeSubscriber(pendingPost);
    }

}
