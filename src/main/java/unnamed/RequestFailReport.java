/*
 * Puts five named fields into a BaseEvent called gamemoneysdk_request_fail and sends it; for
 * example, a failed token refresh passes 3 and 1.
 */
package unnamed;

/**
 * Event for a game SDK request that failed or answered nothing usable.
 */
public class RequestFailReport extends BaseEvent {
    public RequestFailReport() {
        super("gamemoneysdk_request_fail");
    }

    public void report(int requestType, int errorType, String errorMessage, String url, String detail) {
        putInt("request_type", requestType);
        putInt("error_type", errorType);
        putString("error_msg", errorMessage);
        putString("url", url);
        putString("detail", detail);
        // Sent only after every field is put, so each report carries all five.
        report();
    }
}
