package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Back closes the lucky flop's rules dialog; the key is not consumed. */
public class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final LuckyFlopRulesDialog dialog;

    public DialogKeyListener(LuckyFlopRulesDialog dialog) {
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
