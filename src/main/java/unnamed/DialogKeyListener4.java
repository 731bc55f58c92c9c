/*
 * Key listener that dismisses the wrapped dialog, allowing state loss, when the back key (key code
 * 4) arrives.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class DialogKeyListener4 implements DialogInterface.OnKeyListener {
    public final DismissableDialog dialog;

    public DialogKeyListener4(DismissableDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back key closes the dialog
        if (keyCode == 4) {
            this.dialog.dismissAllowingStateLoss();
            // Returning false leaves the event unconsumed, so the dialog's default key handling
            // still runs after the dismissal.
            return false;
        }
        return false;
    }
}
