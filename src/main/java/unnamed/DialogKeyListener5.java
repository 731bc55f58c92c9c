/*
 * Key listener that dismisses the address dialog, allowing state loss, when BACK is pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 按键监听：BACK键关闭弹窗
 */
public class DialogKeyListener5 implements DialogInterface.OnKeyListener {

    /**
     * 主弹窗
     */
    public final AddressInfoDialog owner;

    /**
     * C'tor
     *
     * @param dialog 主弹窗
     */
    public DialogKeyListener5(AddressInfoDialog dialog) {
        owner = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            owner.dismissAllowingStateLoss();
            // Returns false even for BACK, so the event is not consumed and the dialog's own BACK
            // handling still runs after the dismiss.
            return false;
        }
        return false;
    }
}
