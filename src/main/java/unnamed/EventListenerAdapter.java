/*
 * Filter that ignores its arguments, sets the host's event flag to enabled as a side effect, and
 * always returns false.
 */
package unnamed;

public class EventListenerAdapter implements EventFilter {
    public final EventHost owner;

    public EventListenerAdapter(EventHost owner) {
        this.owner = owner;
    }

    @Override
    public boolean accept(int x, boolean flag) {
        EventHost.setEventEnabled(owner, true);
        return false;
    }
}
