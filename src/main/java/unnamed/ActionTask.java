package unnamed;

/**
 * When run, it only calls performAction on the owning fragment.
 */
public class ActionTask extends BaseTask {
  public final BatteryChangeFragment owner;

  public ActionTask(BatteryChangeFragment batteryChangeFragment) {
    this.owner = batteryChangeFragment;
  }

  @Override
  public void run() {
    this.owner.performAction();
  }
}
