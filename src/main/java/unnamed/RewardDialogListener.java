/*
 * On dismiss it forwards code 2 to the fragment's presenter, skipped when isNotAlive reports the
 * fragment gone, so no work reaches a finished fragment.
 */
package unnamed;

/**
 * Reloads the charging page once the reward dialog closes, so the new gold shows.
 */
public class RewardDialogListener implements DialogDismissListener {
    public final BatteryChangeFragment owner;

    public RewardDialogListener(BatteryChangeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        if (!owner.isNotAlive()) {
            owner.forwardToPresenter(2);
        }
    }
}
