/*
 * Key listener that makes the back key dismiss and refresh the owning fragment. It still returns
 * false, so the dialog's own back handling also runs.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener3 implements DialogInterface.OnKeyListener {
    private final StepRedDialogFragment owner;

    DialogKeyListener3(StepRedDialogFragment outer) {
        this.owner = outer;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the key code is checked, not the action, so one press reaches dismissAndRefresh for
        // both its down and up events.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            owner.dismissAndRefresh();
            return false;
        }
        return false;
    }
}
