/*
 * Worker thread that drains an AsyncEventQueue, hands each message to the queue's current
 * consumer, and ends after the queue stays empty for idleTimeoutMs, clearing the queue's worker
 * reference.
 */
package unnamed;

public final class MessageConsumerThread extends Thread {

    public final AsyncEventQueue queue;

    public MessageConsumerThread(AsyncEventQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void run() {
        LogUtils.log("创建消费队列线程");
        // When the queue's running flag is set, the thread clears it and pauses three seconds
        // before it starts consuming.
        if (queue.running) {
            queue.running = false;
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Object message;
        AsyncEventQueue.Consumer c;
        while (true) {
            synchronized (queue.queue) {
                if (queue.queue.isEmpty()) {
                    try {
                        // Waiting releases the lock so producers can add and notify; if the queue
                        // is still empty after the wait, or the wait is interrupted, worker is
                        // cleared and the thread ends.
                        queue.queue.wait(queue.idleTimeoutMs);
                        if (queue.queue.isEmpty()) {
                            queue.worker = null;
                            return;
                        }
                    } catch (InterruptedException e) {
                        queue.worker = null;
                        return;
                    }
                }
                message = queue.queue.poll();
            }

            // The message is handed over outside the lock, and the consumer is read again on every
            // pass, so a replaced consumer takes effect on the next message and a null one drops
            // it.
            c = queue.consumer;
            if (c != null) {
                c.accept(message);
            }
        }
    }
}
