/*
 * Scans the list from getProcessesInErrorState for the first entry matching both the pid and
 * NOT_RESPONDING, so a crash entry of the same process is skipped.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Looks up the "not responding" error state of a process.
 */
public class ProcessErrorStates {
    /** The ANR state of the process pid, or null when it has none. */
    public static ActivityManager.ProcessErrorStateInfo find(Context context, int pid) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The list is null when no process is in error; a missing service is handled the same way.
        List<ActivityManager.ProcessErrorStateInfo> states = manager == null ? null : manager.getProcessesInErrorState();
        if (states != null) {
            for (ActivityManager.ProcessErrorStateInfo state : states) {
                if (state.pid == pid && state.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                    return state;
                }
            }
        }
        return null;
    }
}
