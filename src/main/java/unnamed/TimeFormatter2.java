/*
 * Converts milliseconds to text by splitting out hours, minutes and seconds.
 */
package unnamed;

public class TimeFormatter2 {
    /**
     * Formats a duration in milliseconds as mm:ss; whole hours are dropped.
     */
    public static String formatDuration(long duration) {
        int second = (int) (duration / 1000);

        int hour;
        // Hours are taken off but never printed. For example, 3,725,000 ms is 3725 s, which leaves
        // 125 s after the hour, giving "02:05".
        if (3600 <= second) {
            hour = second / 3600;
            second = second - hour * 3600;
        }

        int minute = 0;
        if (60 <= second) {
            minute = second / 60;
            second = second - minute * 60;
        }

        // A negative duration skips both branches and is clamped to "00:00" here.
        if (second < 0) {
            second = 0;
        }

        StringBuilder result = new StringBuilder();
        if (minute < 10) {
            result.append("0").append(minute).append(":");
        } else {
            result.append(minute).append(":");
        }

        if (second < 10) {
            result.append("0").append(second);
        } else {
            result.append(second);
        }

        return result.toString();
    }
}
