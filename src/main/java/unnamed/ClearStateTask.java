package unnamed;

public class ClearStateTask extends BaseTask {
    public final BatteryBoxGoldDialogFragment owner;

    public ClearStateTask(BatteryBoxGoldDialogFragment ownerP) {
        this.owner = ownerP;
    }

    @Override
    public void run() {
        // Makes the dialog non-cancelable before dismissing it from outside.
        BatteryBoxGoldDialogFragment.setCancelable(owner, false);
        BatteryBoxGoldDialogFragment.dismissFromOutside(owner);
    }
}
