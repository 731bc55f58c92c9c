/*
 * Mutable bag of dialog settings filled through the nested Builder; the dialog provider reads the
 * fields and reports the user's choice back through OnButtonClickListener. The Builder writes
 * straight into one instance and build returns that same instance, so setter calls after build
 * still change the params already handed out.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

/**
 * What a download alert dialog shows (title, message, button texts, icon, whether a touch outside
 * cancels it) and whom it tells of the user's choice. Builder fills one in.
 */
public class DialogParams {
    /**
     * Filled by the Builder's constructor with whatever Context it receives.
     */
    public Context activity;
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    /**
     * No Builder setter writes cancelable or icon, so a built instance keeps false and null unless
     * the fields are assigned directly.
     */
    public boolean cancelable;
    public Drawable icon;
    /**
     * An int code the Builder stores unchanged; the dialog provider decides what it means.
     */
    public int type;
    public OnButtonClickListener buttonClickListener;

    /** The user's choice: the positive button, the negative button, or a cancel. */
    public interface OnButtonClickListener {
        void onPositiveClick(DialogInterface dialog);

        /**
         * The negative choice; DialogCallback reports it with BUTTON_NEGATIVE.
         */
        void onButtonClick(DialogInterface dialog);

        void onCancel(DialogInterface dialog);
    }

    public static class Builder {
        public final DialogParams params = new DialogParams();

        public Builder(Context context) {
            params.activity = context;
        }

        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            params.message = message;
            return this;
        }

        public Builder setPositiveText(String text) {
            params.positiveText = text;
            return this;
        }

        public Builder setNegativeText(String text) {
            params.negativeText = text;
            return this;
        }

        public Builder setListener(OnButtonClickListener listener) {
            params.buttonClickListener = listener;
            return this;
        }

        public Builder setType(int type) {
            params.type = type;
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy, so one Builder yields the same
         * DialogParams each time.
         */
        public DialogParams build() {
            return params;
        }
    }
}
