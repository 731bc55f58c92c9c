/*
 * Builds one block of text, a header line and then one "name: value" line per field, each ending
 * in a newline; null fields print as "null", and a null info throws.
 */
package unnamed;

import android.app.ActivityManager;

/**
 * Writes a process error state as text: process, tag, messages and stack.
 */
public class ProcessErrorFormatter {
    public static String format(ActivityManager.ProcessErrorStateInfo info) {
        return "|------------- processErrorStateInfo--------------|\n"
                + "condition: " + info.condition + "\n"
                + "processName: " + info.processName + "\n"
                + "pid: " + info.pid + "\n"
                + "uid: " + info.uid + "\n"
                + "tag: " + info.tag + "\n"
                + "shortMsg : " + info.shortMsg + "\n"
                + "longMsg : " + info.longMsg + "\n"
                + "stackTrace : " + info.stackTrace + "\n";
    }
}
