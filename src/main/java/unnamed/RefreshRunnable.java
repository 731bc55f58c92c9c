package unnamed;

/**
 * A BaseTask whose run only calls CircleLotteryFragment.callShowLotteryDialog with the fragment
 * given to the constructor.
 */
public class RefreshRunnable extends BaseTask {
    public final CircleLotteryFragment owner;

    public RefreshRunnable(CircleLotteryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        CircleLotteryFragment.callShowLotteryDialog(owner);
    }
}
