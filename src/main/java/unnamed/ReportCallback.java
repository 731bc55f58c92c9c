/*
 * Callback for reporting events: enable and switch toggles, a report with three strings, and a
 * result with a success flag.
 */
package unnamed;

public interface ReportCallback {
    void onEnable(boolean enabled);

    void onReport(String first, String second, String third);

    void onResult(boolean success, String first, String second, String third);

    void onSwitch(boolean on);
}
