/*
 * Drains the queue with poll until it is empty, so events added while it runs are delivered in the
 * same pass.
 */
package unnamed;

/**
 * Delivers the manager's queued events to its listener, or to a NoopListener when none is set.
 */
public class MessageRunnable implements Runnable {
    public final MessageHandler owner;

    public MessageRunnable(MessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MessageManager manager = owner.presenter;
        // The listener is read once per run, so a listener set during a run gets only the events
        // of later runs.
        MessageListener listener = manager.listener != null ? manager.listener : new NoopListener(owner);
        String event;
        while ((event = manager.pending.poll()) != null) {
            listener.onEvent(event);
        }
    }
}
