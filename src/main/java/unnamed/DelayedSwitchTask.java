/*
 * Runnable that, when run, passes the presenter reached through owner.host.owner to
 * RewardVideoPresenter.callRewardDone.
 */
package unnamed;

public class DelayedSwitchTask implements Runnable {
    public final RewardVideoInteractionListener owner;

    public DelayedSwitchTask(RewardVideoInteractionListener ownerP) {
        this.owner = ownerP;
    }

    /**
     * Completes the reward of the host's presenter.
     */
    @Override
    public void run() {
        // owner, its host and the host's owner must all be non-null by the time this runs.
        RewardVideoPresenter.callRewardDone(owner.host.owner);
    }
}
