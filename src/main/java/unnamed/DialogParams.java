package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

/**
 * What a download alert dialog shows (title, message, button texts, icon, whether a touch outside
 * cancels it) and whom it tells of the user's choice.
 */
public class DialogParams {
    public Activity activity;
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public boolean cancelable;
    public Drawable icon;
    public OnButtonClickListener buttonClickListener;

    /** The user's choice: the positive button, the negative button, or a cancel. */
    public interface OnButtonClickListener {
        void onPositiveClick(DialogInterface dialog);

        void onButtonClick(DialogInterface dialog);

        void onCancel(DialogInterface dialog);
    }
}
