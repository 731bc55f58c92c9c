/*
 * Pulls a task name from a URL and tells whether a name marks a virtual task.
 */
package unnamed;

import android.text.TextUtils;

public class TaskNameParser {

    public static String parseTaskName(String url) {
        String taskName = "rewardVideo";
        if (!TextUtils.isEmpty(url)) {
            int totalLength = url.length();
            int index = url.lastIndexOf("task=");
            // Only a "task=" after position 0 with at least one character following counts;
            // anything else keeps "rewardVideo". For example, "a?task=b" finds index 2 and gives
            // "b". The name is the whole rest of the string, including any later parameters.
            if (index > 0 && index + 5 < totalLength) {
                taskName = url.substring(index + 5);

            }
            LogUtils.logInfo("AppDispatch", "index = " + index + " taskName = " + taskName);
        }
        return taskName;
    }

    public static boolean isVirtualTask(String taskName) {
        if (TextUtils.isEmpty(taskName)) {
            return false;
        }
        return taskName.contains("virtual");
    }
}
