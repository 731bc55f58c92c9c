/*
 * A plain flag holder; the static setter lets other classes switch the flag on any host passed in.
 */
package unnamed;

/**
 * Holds whether events are passed on; its event filter switches them on.
 */
public class EventHost {
    public boolean eventEnabled;

    public static void setEventEnabled(EventHost host, boolean enabled) {
        host.eventEnabled = enabled;
    }
}
