/*
 * Each dismissal calls refreshGold on the HomeMeFragment given at construction. The callback keeps
 * that fragment for as long as it lives.
 */
package unnamed;

/**
 * Refreshes the gold on the me page once its ad gold dialog closes.
 */
public class AdGoldDialogCallback implements DialogDismissListener {
    public final HomeMeFragment owner;

    public AdGoldDialogCallback(HomeMeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.refreshGold();
    }
}
