/*
 * Holds the listener that IdQueryTask calls with the ids as a string map after each query.
 */
package unnamed;

import java.util.Map;

/**
 * Callbacks of the device id tracker.
 */
public class IdCallbacks {
    /** Told when the device ids were read: oaid under "id", udid, take_ms and req_id. */
    public interface Listener {
        void onIdsLoaded(Map<String, String> ids);
    }
}
