/*
 * Holds a thread-safe queue of pending event names, the handler that schedules their delivery and
 * the current listener. The listener is volatile, so a pool thread sees a change made on another
 * thread.
 */
package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Holds event names for a listener off the main thread: message 1 to the MessageHandler delivers the
 * queue on a pool thread (MessageRunnable); with no listener the events go to a NoopListener.
 */
public class MessageManager {
    /**
     * Events can be added and polled on different threads without locking.
     */
    public final Queue<String> pending = new ConcurrentLinkedQueue<>();
    public final MessageHandler messageHandler = new MessageHandler(this);
    /** Made on the thread that makes the manager, whose looper must be running. */
    public final WeakHandler handler = new WeakHandler(messageHandler);
    public volatile MessageListener listener;

}
