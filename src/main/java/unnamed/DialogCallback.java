/*
 * Forwards the three outcomes of a dialog to the listeners held by a DialogBuilderWrapper, turning
 * them into standard DialogInterface calls with the matching button id.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Hands a dialog's button clicks and cancel to the listeners set on the DialogBuilderWrapper,
 * read when they happen.
 */
public class DialogCallback implements DialogParams.OnButtonClickListener {
    public final DialogBuilderWrapper wrapper;

    public DialogCallback(DialogBuilderWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onPositiveClick(DialogInterface dialog) {
        // With no positive listener set the click does nothing here; a set one receives
        // BUTTON_POSITIVE as the button id.
        DialogInterface.OnClickListener listener = DialogBuilderWrapper.getPositiveListener(wrapper);
        if (listener != null) {
            listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
    }

    /**
     * onButtonClick is the negative choice, so it goes to the wrapper's negative listener with
     * BUTTON_NEGATIVE.
     */
    @Override
    public void onButtonClick(DialogInterface dialog) {
        DialogInterface.OnClickListener listener = DialogBuilderWrapper.getNegativeListener(wrapper);
        if (listener != null) {
            listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A cancel goes to the wrapper's cancel listener, never to a button listener; with none
        // set it is ignored.
        DialogInterface.OnCancelListener listener = DialogBuilderWrapper.getCancelListener(wrapper);
        if (listener != null) {
            listener.onCancel(dialog);
        }
    }
}
