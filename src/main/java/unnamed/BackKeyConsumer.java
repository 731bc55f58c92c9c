/*
 * Key listener for a reward-ad dialog that consumes the back key so it cannot close the dialog;
 * every other key is left unhandled.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class BackKeyConsumer implements DialogInterface.OnKeyListener {
    public final RewardAdDialogFragment dialog;

    public BackKeyConsumer(RewardAdDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent event) {
        // 按返回按钮的时候消耗事件
        if (i == KeyEvent.KEYCODE_BACK) return true;
        return false;
    }
}
