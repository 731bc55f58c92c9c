/*
 * Task that asks the battery presenter's reward presenter to check a recharge reward, sending the
 * stored sid and the current battery level. If, when it runs, the presenter has no context or no
 * reward presenter, it only logs.
 */
package unnamed;

public class RechargeRewardCheckTask extends BaseTask {
    public final BatteryChangePresenter presenter;
    public RechargeRewardCheckTask(BatteryChangePresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void run() {
        LogUtils.logDebug("BatteryChangePresenter", "---request Check RechargeReward-----");
        if (BatteryChangePresenter.getContext(presenter)!= null && BatteryChangePresenter.getRewardPresenter(presenter)!= null) {
            String sid = PrefsKeyValueStore.getString("sid", BatteryChangePresenter.getContext(presenter));
            // The level is made a String by concatenating it with an empty string.
            String level = BatteryUtil.getBatteryLevel(BatteryChangePresenter.getContext(presenter)) + "";
            LogUtils.logDebug("BatteryChangePresenter", "level = " + level);
            BatteryChangePresenter.getRewardPresenter(presenter).requestCheck(sid, level);
        }
    }
}
