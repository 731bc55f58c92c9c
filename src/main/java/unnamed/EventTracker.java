/*
 * Keeps a set of event names and reports each name through a GameMainReport with action code 26.
 * The shared tracker comes from the INSTANCE singleton. track registers the tracker's
 * DefaultEventListener with the ListenerRegistry on every call, then adds the name to the set,
 * where a repeated name is stored once.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class EventTracker {
    public static final Singleton<EventTracker> INSTANCE = new TrackerFactory();
    public Set<String> eventName;
    public ReportCallback listener;

    /**
     * The factory argument is not used; construction is the same as the no-argument form.
     */
    public EventTracker(TrackerFactory factory) {
        this();
    }

    public EventTracker() {
        eventName = new HashSet<>();
        listener = new DefaultEventListener(this);
    }

    public static Set<String> getEventNames(EventTracker tracker) {
        return tracker.eventName;
    }

    public static void reportEvent(EventTracker tracker, String name) {
        tracker.report(name);
    }

    public final void report(String eventName) {
        GameMainReport gameMainReport = new GameMainReport();
        gameMainReport.setGameName(eventName);
        gameMainReport.setAction(26);
        gameMainReport.send();
    }

    public final void register() {
        ListenerRegistry.getInstance().register(listener);
    }

    public static EventTracker getInstance() {
        return INSTANCE.get();
    }

    public void track(String name) {
        register();
        eventName.add(name);
    }
}
