/*
 * Runnable for the reward listener's presenter, reached through owner.owner.
 */
package unnamed;

/**
 * Completes the reward some time after a Kuaishou reward video ended.
 */
public class VideoEndTask implements Runnable {
    public final KsRewardAdListener owner;

    public VideoEndTask(KsRewardAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The check keeps the reward from completing twice when the reward callback has already
        // run.
        if (!RewardVideoPresenter.isRewardCallbackDone(owner.owner)) {
            RewardVideoPresenter.callRewardDone(owner.owner);
        }
    }
}
