/*
 * Closes the SignRemindDialog through closeDialogOf when the back key reaches this key listener.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 监听返回键关闭
 */

public class BackKeyListener3 implements DialogInterface.OnKeyListener {
    public final SignRemindDialog dialog; public BackKeyListener3(SignRemindDialog signRemindDialog) { dialog=signRemindDialog; }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SignRemindDialog.closeDialogOf(dialog);
            // Returning false leaves the event unconsumed, so the dialog's own back handling still
            // runs; key down and key up each trigger the close.
            return false;
        }
        return false;
    }
}
