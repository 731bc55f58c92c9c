/*
 * Fills the fields of a gamemoneysdk_time_cost event and sends it in one call.
 */
package unnamed;

/**
 * Event for how long a timed step took: session, action, elapsed milliseconds, status (2 ok, 1 failed)
 * and the location code.
 */
public class TimeReport extends BaseEvent {
    public TimeReport() {
        super("gamemoneysdk_time_cost");
    }

    public void report(String sid, String action, int elapsedMillis, short status, String locationCode) {
        putString("sid", sid);
        putString("action", action);
        putInt("time", elapsedMillis);
        put("status", status);
        putString("location_code", locationCode);
        // Sent only after all five fields are set; status goes through the generic put because it
        // is a short.
        report();
    }
}
