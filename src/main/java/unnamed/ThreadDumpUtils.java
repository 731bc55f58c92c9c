/*
 * Builds crash diagnostics. One method captures the main thread's current stack as a formatted
 * JSON field; the other returns formatted error-state text for a process, but only when that
 * process is this one.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class ThreadDumpUtils {
    public static JSONObject mainThreadStackJson(boolean allThread) throws JSONException {
        Looper mainLooper = Looper.getMainLooper();
        Thread mainThread = mainLooper.getThread();
        StackTraceElement[] stackTrace = mainThread.getStackTrace();
        JSONObject mainElement = new JSONObject();
        // The count is fixed at 1 because only the main looper's thread is sampled.
        mainElement.put("thread_number", 1);
        mainElement.put("mainStackFromTrace", StackTraceFormatter.format(stackTrace));
        return mainElement;
    }

    public static String getAnrInfo(Context context, int killPid) {
        ActivityManager.ProcessErrorStateInfo er = ProcessErrorStates.find(context, killPid);
        // A failed lookup, or an entry for a different pid, yields null.
        if (er != null && android.os.Process.myPid() == er.pid) {
            return ProcessErrorFormatter.format(er);
        }
        return null;
    }

}
