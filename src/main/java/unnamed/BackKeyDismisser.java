package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class BackKeyDismisser implements DialogInterface.OnKeyListener {
    public final SignRulesDialogFragment dialog;
    public BackKeyDismisser(SignRulesDialogFragment dialog) {
        this.dialog = dialog;
    }
    @Override
    public boolean onKey(DialogInterface arg0, int i, KeyEvent keyEvent) {
        // The back key dismisses the dialog; no key event is consumed
        if (i != KeyEvent.KEYCODE_BACK) return false;
        // Runs for both key down and key up; allowing state loss avoids an exception after state
        // is saved.
        dialog.dismissAllowingStateLoss();
        return false;
    }
}
