/*
 * Key listener for the permission request dialog that swallows the back key.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class BackKeyListener2 implements DialogInterface.OnKeyListener{
    private final RequestPermissionDialog dialog;


    public BackKeyListener2(RequestPermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true for KEYCODE_BACK consumes both its down and up events, so back cannot
        // dismiss the dialog. Any other key returns false and keeps its default handling.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
