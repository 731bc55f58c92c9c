/*
 * Reports a fixed network error message to the reward video controller's fetch listener through
 * onFetchGoldFail, if one is registered.
 */
package unnamed;

public class FetchGoldFailTask implements Runnable {
  public final RewardVideoHolder owner;

  public FetchGoldFailTask(RewardVideoHolder owner) {
    this.owner = owner;
  }

  public void run() {
    if (RewardVideoController.getFetchListener(owner.controller) != null) {
      RewardVideoController.getFetchListener(owner.controller).onFetchGoldFail("网络错误、请稍后重试");
    }
  }
}
