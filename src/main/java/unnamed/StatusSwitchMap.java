/*
 * Maps each okdownload StatusUtil.Status constant, by ordinal, to a case number from 1 to 5 for
 * switching over that enum. Each entry is set in its own try block, so a constant missing from the
 * library at run time (NoSuchFieldError) leaves only that slot unset while the others are still
 * filled.
 */
package unnamed;

import com.liulishuo.okdownload.StatusUtil;

public class StatusSwitchMap {
    /**
     * Sized from values() when the class loads so every ordinal fits; any ordinal that is not
     * assigned stays 0.
     */
    public static final int[] $SwitchMap$com$liulishuo$okdownload$StatusUtil$Status = new int[StatusUtil.Status.values().length];

    static {
        try {
            $SwitchMap$com$liulishuo$okdownload$StatusUtil$Status[StatusUtil.Status.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$liulishuo$okdownload$StatusUtil$Status[StatusUtil.Status.RUNNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$liulishuo$okdownload$StatusUtil$Status[StatusUtil.Status.IDLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$liulishuo$okdownload$StatusUtil$Status[StatusUtil.Status.PENDING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$liulishuo$okdownload$StatusUtil$Status[StatusUtil.Status.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
