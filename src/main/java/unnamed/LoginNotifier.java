/*
 * A static list of login listeners. addListener locks the list and skips a listener already
 * present by equals, so each listener is held once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners that wait for the game SDK's login to finish.
 */
public class LoginNotifier {
    public static final List<Listener> listeners = new ArrayList<>();

    public static void addListener(Listener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /** A listener of the login; it declares no methods. */
    public interface Listener {
    }
}
