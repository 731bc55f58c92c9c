/*
 * When run, shows the fragment's pending-reward dialog and then sets its pending count to 0.
 */
package unnamed;

/**
 *
 * 显示待领取弹框
 */
public class PendingRewardTask extends BaseTask {
    public final BatteryChangeFragment owner;

    public PendingRewardTask(BatteryChangeFragment batteryChangeFragment) {
        this.owner = batteryChangeFragment;
    }

    @Override
    public void run() {
        owner.showPendingRewardDialog();
        owner.setPendingCount(0);
    }
}
