/*
 * Normalises values before they go into reports; for example, null becomes empty and " a " becomes
 * "a".
 */
package unnamed;

/**
 * Helpers for report values.
 */
public class ReportUtils {
    /** A report value: never null, without surrounding blanks. */
    public static String format(String value) {
        return value == null ? "" : value.trim();
    }
}
