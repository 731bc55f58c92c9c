/*
 * parse, parseInt and toInt all end in parseIntOrDefault, which tries a plain integer first and
 * then a decimal.
 */
package unnamed;

/**
 * Lenient number parsing for the numeric strings the server sends (gold, money, flags).
 * A decimal value is rounded down; text that is no number gives the default (0).
 */
public class NumberParser {

    public static int parse(String text) {
        return parseIntOrDefault(text, 0);
    }

    public static int parseInt(String text) {
        return parseIntOrDefault(text, 0);
    }

    public static int parseInt(String text, int defaultValue) {
        return parseIntOrDefault(text, defaultValue);
    }

    public static int toInt(String text) {
        return parseIntOrDefault(text, 0);
    }

    public static int parseIntOrDefault(String text, int defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        // Spaces around the text are trimmed, so " 42 " gives 42; an empty string fails both
        // parses and gives the default.
        String s = text.trim();
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            try {
                // floor rounds toward negative infinity: "12.7" gives 12, "-2.5" gives -3; the
                // cast clamps values past the int range, e.g. "3000000000" gives
                // Integer.MAX_VALUE.
                return (int) Math.floor(Double.parseDouble(s));
            } catch (NumberFormatException e2) {
                return defaultValue;
            }
        }
    }
}
