package unnamed;

public class DelayedSwitchTask implements Runnable {
    public final RewardVideoInteractionListener owner;

    public DelayedSwitchTask(RewardVideoInteractionListener ownerP) {
        this.owner = ownerP;
    }

    /**
     * Passes the host's reward amount as it is when the task runs, not when it was posted.
     */
    @Override
    public void run() {
        RewardVideoPresenter.callRewardDone(owner.host.rewardAmount);
    }
}
