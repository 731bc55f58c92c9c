package unnamed;

/**
 * When run, the owning fragment falls back to its ad dialog (as after a failed ad load).
 */
public class ActionTask extends BaseTask {
  public final BatteryChangeFragment owner;

  public ActionTask(BatteryChangeFragment batteryChangeFragment) {
    this.owner = batteryChangeFragment;
  }

  @Override
  public void run() {
    this.owner.showAdDialog();
  }
}
