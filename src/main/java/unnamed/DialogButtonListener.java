/*
 * Passes an Android dialog button press on to the buttonClickListener of the held DialogParams,
 * ignoring which button was pressed and doing nothing when no listener is set.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public final DialogParams dialog;

    public DialogButtonListener(DialogParams dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogParams.OnButtonClickListener dialogEventListener = this.dialog.buttonClickListener;
        if (dialogEventListener != null) {
            dialogEventListener.onButtonClick(dialog);
        }
    }
}
