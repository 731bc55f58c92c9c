/*
 * Dialog key listener that lets the back key close the gift tips dialog's ad first and consumes
 * the key only when the dialog then reports closed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class BackKeyListener implements DialogInterface.OnKeyListener {
    public final GiftTipsDialog owner;

    public BackKeyListener(GiftTipsDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!GiftTipsDialog.isClosed(owner)) {
                owner.closeAd(true);
            }
            // The state is read again after closeAd, so the back event is consumed only if closing
            // took effect; other keys are never consumed.
            return GiftTipsDialog.isClosed(owner);
        }
        return false;
    }
}
