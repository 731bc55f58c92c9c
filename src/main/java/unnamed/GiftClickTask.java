package unnamed;

/** A moment after a tap on the gift tips (a mistaken click was reported), the dialog closes. */
public class GiftClickTask extends BaseTask {
    public final GiftTipsDialog dialog;

    public GiftClickTask(GiftTipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        GiftTipsDialog.updateClickHandled(dialog, false);
        dialog.closeAd(true);
    }
}
