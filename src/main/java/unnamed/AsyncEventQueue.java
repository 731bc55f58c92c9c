/*
 * Queue that hands events to a consumer on a background worker thread. enqueue adds each non-null
 * event under the queue's own lock, creates and starts an EventQueueWorker on first use, and then
 * notifies a thread waiting on the queue. The consumer comes from a Builder and cannot change
 * after construction.
 */
package unnamed;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 异步线程队列
 */
public final class AsyncEventQueue<E> {
    public interface Consumer<E> {
        void accept(E eMessage);
    }

    public int idleTimeoutMs = 17000;
    public boolean running = true;

    public final Queue<E> queue;
    public Thread worker = null;

    public final Consumer<E> consumer;

    /**
     * Delegates to the main constructor; the byte argument is ignored.
     */
    public AsyncEventQueue(Builder builder, byte unused) {
        this(builder);
    }

    /**
     * 构造函数
     * @param builder 构造器
     */
    public AsyncEventQueue(Builder<E> builder) {
        queue = new LinkedList<>();
        consumer = builder.consumer;
    }

    /**
     * 将事件添加到队列中.
     * @param event 事件
     */
    public final void enqueue(E event) {
        // Null events are dropped here, so this method never queues null.
        if (event == null) return;

        synchronized (queue) {
            queue.offer(event);
            // 没有工作线程时创建并启动，然后唤醒等待中的线程
            if (worker == null) {
                // Because worker is checked and set inside the lock, concurrent callers of this
                // method start at most one worker.
                worker = new EventQueueWorker(this);
                worker.start();
            }
            // notify requires the queue's monitor, which this synchronized block holds, and wakes
            // one waiting thread.
            queue.notify();
        }
    }

    /**
     * 队列构造器
     */
    static final class Builder<E> {
        public Consumer<E> consumer;

        public Builder() {
            consumer = null;
        }
    }
}
