package unnamed;

/**
 * Closes the held dialog when dismissal is reported, then logs under its tag.
 */
public class DialogDismissListener2 implements DialogDismissListener {

    public final AdDialog dialog;

    public DialogDismissListener2(AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss() {
        dialog.dismiss();
        LogUtils.logError(AdDialog.getLogTag(dialog), "Dialog dismiss ");
    }

}
