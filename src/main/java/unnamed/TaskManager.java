/*
 * Requests task statistics from the server for the fixed id 1 plus every id in the shared static
 * sceneIds list. refresh first loads the challenge config when that list is empty, and otherwise
 * goes straight to fetchTaskStat. The statInProgress flag stops a second stats request from
 * starting while one is pending, and in this class it is cleared only when building the request
 * fails. The static accessors expose the listener, the flag and the scene list to other classes.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskManager {

  /**
   * Set before each stats request is sent. If nothing resets it after a reply, every later
   * fetchTaskStat call only logs and returns.
   */
  public final AtomicBoolean statInProgress = new AtomicBoolean();

  /**
   * Static, so it is shared by every TaskManager instance. refresh locks on this list while it
   * decides which request to send.
   */
  public static final ArrayList<Integer> sceneIds = new ArrayList<>();

  public TaskListener listener;

  public TaskManager(TaskListener listener) {
    this.listener = listener;
  }

  public static void callFetchTaskStat(TaskManager manager) {
    manager.fetchTaskStat();
  }

  public static TaskListener getListener(TaskManager manager) {
    return manager.listener;
  }

  public static ArrayList<Integer> getSceneIds() {
    return sceneIds;
  }

  public static AtomicBoolean getStatInProgress(TaskManager manager) {
    return manager.statInProgress;
  }

  /**
   * 刷新任务
   */
  public void refresh() {
    synchronized (sceneIds) {
      if (sceneIds.size() == 0) {
        // An empty list means the scene ids are not loaded yet, so the challenge config is
        // requested instead, with a callback that holds this manager.
        HttpUtil.get(ApiUrls.challengeConfigUrl, null, new ChallengeResultCallback(this));
      } else {
        fetchTaskStat();
      }
    }
  }

  public final void fetchTaskStat() {
    try {
      if (statInProgress.get()) {
        Log.i("JiliTaskManager", "get task stat in progress");
      } else {
        statInProgress.set(true);
        requestTaskStat();
      }
    } catch (Exception e) {
      // Clearing the flag on an exception lets the next refresh try again instead of staying
      // blocked.
      statInProgress.set(false);
      Log.e("JiliTaskManager", "get task failure", e);
    }

  }

  /**
   * 获取任务数量
   *
   * @throws JSONException
   */
  public final void requestTaskStat() throws JSONException {
    JSONObject taskStatJson = new JSONObject();

    JSONArray taskIdJsonArray = new JSONArray();
    // Id 1 always comes first, and the list entries follow in order, with duplicates kept.
    // Example: with sceneIds [5, 7], scene_ids is [1, 5, 7].
    taskIdJsonArray.put(1);
    if (sceneIds.size() > 0) {
      for (Integer taskId : sceneIds) {
        taskIdJsonArray.put((int) taskId);
      }
    }

    taskStatJson.put("common", new CommonParams().build());
    taskStatJson.put("app_id", "xiaoyouxijili");
    taskStatJson.put("ver", 1);
    taskStatJson.put("scene_ids", taskIdJsonArray);
    taskStatJson.put("ignore_unreward_count_of_undone", true);

    // The JSON body is posted with HttpUtil's JSON media type, and TaskStatCallback receives this
    // manager.
    HttpUtil
        .post(ApiUrls.taskStatsUrl,
            RequestBody.create(HttpUtil.JSON_MEDIA_TYPE, taskStatJson.toString()),
            new TaskStatCallback(this));
  }


  public interface TaskListener {
    /**
     * Receives the rewarded count and the total count.
     */
    void onTaskStat(int rewarded, int total);
  }


}
