package unnamed;

public class ClearStateTask extends BaseTask {
    public final BatteryBoxGoldDialogFragment owner;

    public ClearStateTask(BatteryBoxGoldDialogFragment ownerP) {
        this.owner = ownerP;
    }

    @Override
    public void run() {
        // Clears the showing flag before closing the dialog.
        BatteryBoxGoldDialogFragment.setShowing(owner, false);
        owner.closeDialog();
    }
}
