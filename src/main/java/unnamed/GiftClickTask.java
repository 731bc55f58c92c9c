/*
 * Runs after a tap on GiftTipsDialog's gift area. It clears the dialog's click flag and then
 * closes the dialog with closeAd(true).
 */
package unnamed;

/**
 * Runs a moment after the gift area of GiftTipsDialog was tapped: the click flag is cleared and
 * the dialog closes.
 */
public class GiftClickTask extends BaseTask {
    public final GiftTipsDialog dialog;

    public GiftClickTask(GiftTipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // The flag is cleared first, so a later tap on the reopened dialog is handled again.
        GiftTipsDialog.updateClickHandled(dialog, false);
        dialog.closeAd(true);
    }
}
