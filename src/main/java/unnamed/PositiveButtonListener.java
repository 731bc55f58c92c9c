/*
 * With no listener set, the click does nothing here; this class never dismisses or changes the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Hands a positive-button click to the params' listener, read at click time.
 */
public final class PositiveButtonListener implements DialogInterface.OnClickListener {
    public final DialogParams params;

    public PositiveButtonListener(DialogParams params) {
        this.params = params;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogParams.OnButtonClickListener listener = params.buttonClickListener;
        if (listener != null) {
            listener.onPositiveClick(dialog);
        }
    }
}
