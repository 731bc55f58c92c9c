/*
 * Dismisses the GoldTaskDialog it was built with when onDismiss fires, then logs under that
 * dialog's tag.
 */
package unnamed;

public class DialogDismissListener2 implements DialogDismissListener {

    public final GoldTaskDialog dialog;

    public DialogDismissListener2(GoldTaskDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss() {
        dialog.dismiss();
        LogUtils.logError(GoldTaskDialog.getLogTag(dialog), "Dialog dismiss ");
    }

}
