/*
 * Builds one info line under the TaskStatus tag from six getters of the c object, labelled as in
 * the string.
 */
package unnamed;

import com.ss.android.socialbase.downloader.f.c;

/**
 * Logs a download's state.
 */
public class TaskStatusLogger {
    public static void log(c info) {
        LogUtils.logInfo("TaskStatus", "id=" + info.ra() + " status=" + info.Ba() + " bytes=" + info.q() + "/" + info.s()
                + " package=" + info.Ka() + " file=" + info.va() + "/" + info.sa());
    }
}
