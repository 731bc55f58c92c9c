/*
 * Fills the four fields of a gamemoneysdk_login_action event and sends it in one call; each call
 * writes all four fields again before sending.
 */
package unnamed;

/**
 * Event for one step of the game SDK's login flow: the action, its step code, a message and extra detail.
 */
public class LoginActionReport extends BaseEvent {
    public LoginActionReport() {
        super("gamemoneysdk_login_action");
    }

    public void report(String action, int step, String msg, String extra) {
        putString("action", action);
        putInt("step", step);
        putString("msg", msg);
        putString("extra", extra);
        report();
    }
}
