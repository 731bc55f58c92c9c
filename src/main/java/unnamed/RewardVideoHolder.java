/*
 * Wraps one RewardVideoController so a task run later can still reach that controller and its
 * listeners.
 */
package unnamed;

/**
 * Holds the reward-video controller whose gold-fetch listener FetchGoldFailTask tells of a failure.
 */
public class RewardVideoHolder {
    public final RewardVideoController controller;

    public RewardVideoHolder(RewardVideoController controller) {
        this.controller = controller;
    }
}
