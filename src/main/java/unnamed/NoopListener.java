/*
 * MessageListener that ignores every event; it only stores the MessageHandler it was created for.
 */
package unnamed;

public class NoopListener implements MessageListener {
    public final MessageHandler owner;

    public NoopListener(MessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(String event) {

    }
}
