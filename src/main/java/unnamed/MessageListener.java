/*
 * MessageRunnable calls onEvent once for each queued event name.
 */
package unnamed;

/**
 * Told of each event name a message source sends.
 */
public interface MessageListener {
    void onEvent(String event);
}
