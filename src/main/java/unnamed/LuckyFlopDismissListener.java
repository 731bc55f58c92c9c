package unnamed;

/**
 * When the dialog is dismissed, the fragment is told first. Its callback then gets notifyClose,
 * but only if a callback is set.
 */
public class LuckyFlopDismissListener implements DialogDismissListener {

    public final LuckyFlopFragment owner;

    public LuckyFlopDismissListener(LuckyFlopFragment luckyFlopFragment) {
        owner = luckyFlopFragment;
    }

    @Override
    public void onDismiss() {
        owner.onDismissed();
        if (LuckyFlopFragment.getCallback(owner) != null) {
            LuckyFlopFragment.getCallback(owner).notifyClose();
        }
    }
}
