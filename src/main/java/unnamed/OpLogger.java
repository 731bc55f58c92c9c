/*
 * LogPrinter, installed by init, that sends each level to OpLog.a with two boolean switches taken
 * from a bit mask. resolveFlags returns both bits (6) when the write-log switch is on, and 0 when
 * OpLog.e is false. Otherwise it sets bit 4 and bit 2 from the two checks on opLog. dispatch turns
 * the mask into the boolean pair and sends nothing for 0.
 */
package unnamed;

import android.util.Log;

import com.cmcm.cmgame.log.OpLog;

public class OpLogger extends LogPrinter {
    public static OpLog.do_ opLog = new LogConfigLoader();

    public static void init() {
        LogPrinter.setLogger(new OpLogger());
    }

    @Override
    public void debug(String tag, String msg) {
        logWithLevel(OpLog.do_.do__2.DEBUG, tag, msg);
    }

    @Override
    public void info(String tag, String msg) {
        logWithLevel(OpLog.do_.do__2.INFO, tag, msg);
    }

    @Override
    public void error(String tag, String msg) {
        logWithLevel(OpLog.do_.do__2.ERROR, tag, msg);
    }

    @Override
    public void infoWithStack(String tag, String msg, Throwable e) {
        // The stack trace is added after a newline and sent through info, so it goes through the
        // same flag resolution as any other info line.
        info(tag, msg + "\n" + Log.getStackTraceString(e));
    }

    @Override
    public void warn(String tag, String msg) {
        logWithLevel(OpLog.do_.do__2.WARN, tag, msg);
    }

    public boolean isEnabled() {
        return SwitchStore.isWriteLogEnabled();
    }

    public void logWithLevel(OpLog.do_.do__2 level, String tag, String msg) {
        int flags = resolveFlags(level, tag);
        dispatch(level, tag, msg, flags);
    }

    @Override
    public void errorWithStack(String tag, String msg, Throwable e) {
        error(tag, msg + "\n" + Log.getStackTraceString(e));
    }

    public int resolveFlags(OpLog.do_.do__2 level, String tag) {
        if (isEnabled()) {
            return 6;
        } else if (!OpLog.e) {
            return 0;
        } else {
            int flags = 0;
            if (opLog.a(level, tag)) {
                flags |= 4;
            }
            if (opLog.b(level, tag)) {
                flags |= 2;
            }
            return flags;
        }
    }

    public void dispatch(OpLog.do_.do__2 level, String tag, String msg, int flags) {
        // Both bits are tested first, because 6 also contains bit 2 and would otherwise fall into
        // the next branch. For example, a mask of 4 reaches the third branch and passes (false,
        // true).
        if ((flags & 6) == 6) {
            OpLog.a(level, tag, msg, true, true);
        } else if ((flags & 2) == 2) {
            OpLog.a(level, tag, msg, true, false);
        } else if ((flags & 4) == 4) {
            OpLog.a(level, tag, msg, false, true);
        }
    }
}
