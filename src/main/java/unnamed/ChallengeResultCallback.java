/*
 * Handles the challenge-list HTTP response. It parses the JSON into a ChallengeBean, adds the page
 * id of every banner and game to the task manager's shared scene-id collection, and then triggers
 * the task-stat fetch.
 */
package unnamed;

import android.util.Log;

import com.cmcm.cmgame.bean.ChallengeBean;
import com.google.gson.Gson;

public class ChallengeResultCallback implements HttpClient.HttpCallback {

  private final TaskManager manager;

  ChallengeResultCallback(TaskManager taskManager) {
    this.manager = taskManager;
  }

  @Override
  public void onSuccess(String result) {
    ChallengeBean challengeBean = new Gson()
        .fromJson(result, ChallengeBean.class);
    // Code synchronizing on the same collection cannot interleave with these additions or with the
    // stat fetch, which also runs while the lock is held.
    synchronized (TaskManager.getSceneIds()) {
      for (ChallengeBean.BannersBean bean : challengeBean.getBanners()) {
        TaskManager.getSceneIds().add(bean.getPage_id());
      }
      for (ChallengeBean.GamesBean bean : challengeBean.getGames()) {
        TaskManager.getSceneIds().add(bean.getPage_id());
      }
      TaskManager.callFetchTaskStat(manager);
    }
  }

  @Override
  public void onFailure(Throwable t) {
    // Failures are only logged; no retry happens and the scene ids stay unchanged.
    Log.e("JiliTaskManager", "onFailure: ");
  }
}
