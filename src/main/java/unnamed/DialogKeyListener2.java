package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Back closes a CloseableDialogFragment; the key is not consumed. */
public class DialogKeyListener2 implements DialogInterface.OnKeyListener {
    public final CloseableDialogFragment dialog;

    public DialogKeyListener2(CloseableDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismissAllowingStateLoss();
        }
        return false;
    }
}
