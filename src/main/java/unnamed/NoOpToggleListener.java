/*
 * Implements ReportCallback with empty bodies, so every enable, report, switch and result
 * notification is ignored.
 */
package unnamed;

public class NoOpToggleListener implements ReportCallback {
    @Override
    public void onEnable(boolean enabled) {
    }

    @Override
    public void onReport(String first, String second, String third) {
    }

    @Override
    public void onSwitch(boolean enable) {

    }

    @Override
    public void onResult(boolean success, String msgs, String code, String msg) {
    }

}
