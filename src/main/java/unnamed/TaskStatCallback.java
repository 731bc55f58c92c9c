/*
 * HTTP callback that adds up the stats array of a JSON answer into two totals and passes them to
 * the TaskManager's listener. It clears the manager's in-progress flag on success and on failure.
 */
package unnamed;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answer to TaskManager's task-count request: sums the per-scene counts, tells the manager's listener,
 * and lets the manager ask again.
 */
public class TaskStatCallback implements HttpClient.HttpCallback {
    public final TaskManager manager;

    public TaskStatCallback(TaskManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(String result) {
        // Cleared before parsing, so even a malformed answer lets a new request start.
        TaskManager.getStatInProgress(manager).set(false);
        int rewarded = 0;
        int total = 0;
        try {
            JSONArray stats = new JSONObject(result).optJSONArray("stats");
            // A missing stats array counts as empty and gives 0 and 0; missing counts add 0.
            // Example: [{rewarded_count 1, total_count 3}, {rewarded_count 2, total_count 4}]
            // yields 3 and 7.
            for (int i = 0; stats != null && i < stats.length(); i++) {
                JSONObject stat = stats.getJSONObject(i);
                rewarded += stat.optInt("rewarded_count");
                total += stat.optInt("total_count");
            }
        } catch (Exception e) {
            Log.e("JiliTaskManager", "bad task stat", e);
            // A bad answer is only logged; the listener is not called.
            return;
        }
        if (TaskManager.getListener(manager) != null) {
            TaskManager.getListener(manager).onTaskStat(rewarded, total);
        }
    }

    @Override
    public void onFailure(Throwable e) {
        TaskManager.getStatInProgress(manager).set(false);
        Log.e("JiliTaskManager", "get task stat failed", e);
    }
}
