/*
 * The factory hands itself to the EventTracker it creates.
 */
package unnamed;

/**
 * Builds the one EventTracker.
 */
public class TrackerFactory extends Singleton<EventTracker> {
    @Override
    protected EventTracker createInstance() {
        return new EventTracker(this);
    }
}
