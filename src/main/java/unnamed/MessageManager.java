package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Hands event names to a listener off the main thread: post() queues one and sends message 1 to
 * the MessageHandler, which delivers the queue on a pool thread (MessageRunnable). Until a listener
 * is set, the events go to a NoopListener.
 */
public class MessageManager {
    public final Queue<String> pending = new ConcurrentLinkedQueue<>();
    public final MessageHandler messageHandler = new MessageHandler(this);
    /** Made on the thread that makes the manager, whose looper must be running. */
    public final WeakHandler handler = new WeakHandler(messageHandler);
    public volatile MessageListener listener;

    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    public void post(String event) {
        pending.add(event);
        handler.sendEmptyMessage(1);
    }
}
