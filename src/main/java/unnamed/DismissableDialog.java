/*
 * DialogFragment that shows the fixed rules text in an AlertDialog. It tracks whether it is up
 * with a flag set in show and cleared in onDismiss, which isShowing reports.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;

/** The walk race's rules; back or the button closes it. */
public class DismissableDialog extends DialogFragment {
    /**
     * Three numbered rules joined by newlines, shown as the dialog's message.
     */
    public static final String RULES = "1. 每天报名参加次日的步数挑战赛，报名需要支付金币。\n"
            + "2. 挑战日当天步数达到目标即为完成挑战。\n"
            + "3. 完成挑战的用户平分当期奖池的金币，次日发放。";

    public boolean isShowing;

    public static DismissableDialog newInstance() {
        DismissableDialog dialog = new DismissableDialog();
        // Created with an empty Bundle as its arguments; there are no parameters to pass.
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The button gets a null listener, so tapping it only lets AlertDialog dismiss itself,
        // which then reaches onDismiss.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle("规则说明")
                .setMessage(RULES)
                .setPositiveButton("我知道了", null)
                .create();
        dialog.setOnKeyListener(new DialogKeyListener4(this));
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Set before super.show because the fragment transaction commits later; a caller checking
        // isShowing right after show already sees true.
        isShowing = true;
        super.show(manager, tag);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cleared after super.onDismiss, so the flag resets however the dialog closed, by back or
        // by the button.
        super.onDismiss(dialog);
        isShowing = false;
    }

    public boolean isShowing() {
        return isShowing;
    }
}
