/*
 * Turns an array of frames into text; a null or empty array yields an empty string, and otherwise
 * each frame adds a tab, "at ", the frame text and a newline.
 */
package unnamed;

/**
 * Writes a stack trace as text, one "at" frame a line.
 */
public class StackTraceFormatter {
    public static String format(StackTraceElement[] stackTrace) {
        StringBuilder builder = new StringBuilder();
        if (stackTrace != null) {
            for (StackTraceElement element : stackTrace) {
                builder.append("\tat ").append(element).append('\n');
            }
        }
        return builder.toString();
    }
}
