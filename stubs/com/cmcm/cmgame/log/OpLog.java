// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): the SDK's log switch; console and file output both go to logcat.
package com.cmcm.cmgame.log;

import android.util.Log;

public class OpLog {
    public static boolean e;
    public static boolean f;

    public static void a(do_.do__2 level, String tag, String msg, boolean toConsole, boolean toFile) {
        if (toConsole || toFile) {
            Log.println(priority(level), tag, msg);
        }
    }

    private static int priority(do_.do__2 level) {
        switch (level) {
            case DEBUG:
                return Log.DEBUG;
            case WARN:
                return Log.WARN;
            case ERROR:
                return Log.ERROR;
            default:
                return Log.INFO;
        }
    }

    public interface do_ {
        boolean a(do__2 level, String tag);

        boolean b(do__2 level, String tag);

        enum do__2 {
            CORE, DEBUG, INFO, WARN, ERROR
        }
    }
}
