/*
 * Logs the failure under the presenter's tag, reaching the presenter through
 * ResponseCallback.owner. If the presenter has a reward video listener, the listener gets a fixed
 * network-error message; otherwise only the log remains.
 */
package unnamed;

/**
 * Tells the reward video's listener on the main thread that the gold request failed.
 */
public class FailureRunnable implements Runnable {
    public final ResponseCallback owner;

    public FailureRunnable(ResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LogUtils.logDebug(RewardVideoPresenter.getTag(owner.owner), "---------- getPrize onFailure");
        if (RewardVideoPresenter.getRewardVideoListener(owner.owner) != null) {
            RewardVideoPresenter.getRewardVideoListener(owner.owner).onFetchGoldFail("网络错误，请稍后重试");
        }
    }
}
