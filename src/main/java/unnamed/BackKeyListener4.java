/*
 * Dialog key listener that consumes the back key so the dialog it is attached to stays open.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 屏蔽返回键
 */
public class BackKeyListener4 implements DialogInterface.OnKeyListener {

    public final UserAgreementDialog callback;

    public BackKeyListener4(UserAgreementDialog callback) {
        this.callback = callback;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 点击返回键不关闭对话框
            return true;
        }
        // Returning false lets the dialog handle every key other than back in its usual way.
        return false;
    }
}
