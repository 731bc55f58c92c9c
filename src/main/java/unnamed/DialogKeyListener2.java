/*
 * Key listener that dismisses its DialogFragment when back is pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;

/** Back closes the dialog fragment; the key is not consumed. */
public class DialogKeyListener2 implements DialogInterface.OnKeyListener {
    public final DialogFragment dialog;

    public DialogKeyListener2(DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Allowing state loss lets the dismiss go through even after the host activity saved
            // its state, where a plain dismiss would throw.
            dialog.dismissAllowingStateLoss();
        }
        return false;
    }
}
