/*
 * Bridges the DialogInterface cancel to DialogParams.OnButtonClickListener.onCancel.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Hands a cancel (back key or touch outside) to the params' listener, read at cancel time.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final DialogParams params;

    public DialogCancelListener(DialogParams params) {
        this.params = params;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Read into a local once, so the null check and the call use the same listener; with none
        // set the cancel is ignored.
        DialogParams.OnButtonClickListener listener = params.buttonClickListener;
        if (listener != null) {
            listener.onCancel(dialog);
        }
    }
}
