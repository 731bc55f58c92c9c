/*
 * Any button of the dialog this is set on closes it, whatever the which argument; nothing is
 * passed to the game client.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The OK button of the game page's "WeChat is not installed" payment notice: it closes the notice.
 */
public class NoWxInstallClickListener implements DialogInterface.OnClickListener {
    public final GameWebViewClient client;

    public NoWxInstallClickListener(GameWebViewClient client) {
        this.client = client;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
