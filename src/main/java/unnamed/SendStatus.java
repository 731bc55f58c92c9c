/*
 * Holds process-wide static switches that decide whether data may be saved and sent. Sending needs
 * fewer than 3 recorded failures, no finished send on the current day, and saving turned on.
 */
package unnamed;

public class SendStatus {
    public static boolean saveEnabled;
    public static long failedCount;
    public static long sendFinishedDay;

    public static long currentDay() {
        // Whole days since the epoch in UTC, so the day changes at UTC midnight, not at local
        // midnight.
        return System.currentTimeMillis() / (24 * 60 * 60 * 1000);
    }

    public static void incrementFailedCount() {
        failedCount++;
        LogUtil.debug("addFailedCount " + failedCount, null);
    }

    public static boolean canSave() {
        LogUtil.debug("canSave " + saveEnabled, null);
        return saveEnabled;
    }

    public static boolean canSend() {
        // failedCount is never reset here. After three incrementFailedCount calls, canSend stays
        // false until the process restarts, even on later days.
        boolean result = failedCount < 3 && currentDay() != sendFinishedDay && saveEnabled;
        LogUtil.debug("canSend " + result, null);
        return result;
    }

    public static void setSendFinished() {
        sendFinishedDay = currentDay();
        LogUtil.debug("setSendFinished " + sendFinishedDay, null);
    }

    public static void setSaveEnabled(boolean enabled) {
        saveEnabled = enabled;
    }
}
