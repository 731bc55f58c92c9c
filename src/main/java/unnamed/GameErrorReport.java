/*
 * Collects the fields of one H5 game error under the event name given to BaseEvent, then sends the
 * event.
 */
package unnamed;

/**
 * An error report of the H5 game page: where it happened, its code, message and details.
 */
public class GameErrorReport extends BaseEvent {
    public GameErrorReport() {
        super("gamemoneysdk_game_error");
    }

    public void report(int scene, int errCode, String errMsg, String detail, String extra) {
        put("scene", scene);
        put("errcode", errCode);
        put("errmsg", errMsg);
        put("detail", detail);
        put("extra", extra);
        // The network type is read when the report is made and narrowed to a byte.
        put("network", (byte) NetworkUtils3.getNetworkType(AppContextHolder.getContext()));
        send();
    }
}
