/*
 * Reports a tracker's collected event names once onResult arrives with success; the enable, report
 * and switch callbacks do nothing.
 */
package unnamed;

/**
 * The event tracker's listener: when a shortcut try succeeds, each event name the tracker
 * collected is reported.
 */
public class DefaultEventListener implements ReportCallback {
    public final EventTracker tracker;

    public DefaultEventListener(EventTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onEnable(boolean enabled) {
    }

    @Override
    public void onReport(String first, String second, String third) {
    }

    @Override
    public void onResult(boolean success, String first, String second, String third) {
        // A failed result reports nothing at all.
        if (!success) {
            return;
        }
        // Each name is reported on its own through the tracker's static helpers, in the order
        // getEventNames returns them.
        for (String name : EventTracker.getEventNames(tracker)) {
            EventTracker.reportEvent(tracker, name);
        }
    }

    @Override
    public void onSwitch(boolean on) {
    }
}
