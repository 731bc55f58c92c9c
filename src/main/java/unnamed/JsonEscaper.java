/*
 * Puts a backslash before each backslash and double quote, and turns newline and carriage return
 * into \n and \r. Every other character, tabs included, is copied unchanged. Null gives an empty
 * string.
 */
package unnamed;

/**
 * Escapes a text so it can stand inside a double-quoted JavaScript string.
 */
public class JsonEscaper {
    public static String escape(String text) {
        if (text == null) {
            return "";
        }
        // The 16 spare characters leave room for a few escapes before the builder has to grow.
        StringBuilder builder = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            // Example: the text say "hi" becomes say \"hi\", two characters longer.
            switch (ch) {
                case '\\':
                    builder.append("\\\\");
                    break;
                case '"':
                    builder.append("\\\"");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                default:
                    builder.append(ch);
            }
        }
        return builder.toString();
    }
}
