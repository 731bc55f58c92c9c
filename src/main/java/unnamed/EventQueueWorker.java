/*
 * Loops while the owner is running. It takes one event at a time under the queue's lock and passes
 * it to the consumer after releasing that lock. An empty queue makes it wait up to idleTimeoutMs;
 * if the queue is still empty, or the wait is interrupted, the worker ends and clears itself as
 * the owner's worker.
 */
package unnamed;

/**
 * The worker thread of an AsyncEventQueue: hands queued events to the queue's consumer and ends
 * once the queue stays empty for the queue's idle timeout.
 */
public final class EventQueueWorker<E> extends Thread {
    public final AsyncEventQueue<E> owner;

    public EventQueueWorker(AsyncEventQueue<E> owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        while (owner.running) {
            E event;
            synchronized (owner.queue) {
                if (owner.queue.isEmpty()) {
                    try {
                        // wait releases the queue's lock while sleeping, so other threads can add
                        // events in the meantime.
                        owner.queue.wait(owner.idleTimeoutMs);
                    } catch (InterruptedException e) {
                        break;
                    }
                    if (owner.queue.isEmpty()) {
                        break;
                    }
                }
                event = owner.queue.poll();
            }
            // With no consumer set, a taken event is dropped.
            if (event != null && owner.consumer != null) {
                owner.consumer.accept(event);
            }
        }
        synchronized (owner.queue) {
            owner.worker = null;
            // An event offered while this worker was ending gets a new worker.
            if (!owner.queue.isEmpty()) {
                owner.worker = new EventQueueWorker<>(owner);
                owner.worker.start();
            }
        }
    }
}
