/*
 * DialogFragment whose AlertDialog has a settings button and a cancel button; the settings button
 * forwards to okClickListener with a null view. isShowing is set in show and cleared in onDismiss,
 * which lets callers check whether the dialog is up.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.app.AlertDialog;
import android.view.View;

/**
 * Asks the user to allow usage access, which the traffic statistics need. The OK button runs the
 * listener the screen sets.
 */
public class RequestPermissionDialog extends DialogFragment {
    /**
     * Set before showing; when it is null, the positive button only closes the dialog.
     */
    public View.OnClickListener okClickListener;
    public boolean isShowing;

    public static RequestPermissionDialog newInstance() {
        RequestPermissionDialog dialog = new RequestPermissionDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    public void setOkClickListener(View.OnClickListener listener) {
        this.okClickListener = listener;
    }

    public boolean isShowing() {
        return isShowing;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Set before super.show because the fragment transaction only commits later.
        isShowing = true;
        super.show(manager, tag);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("权限申请")
                .setMessage("请允许查看应用使用情况，用于统计流量使用情况")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (okClickListener != null) {
                            // Passes null as the view, so the listener must not use its argument.
                            okClickListener.onClick(null);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cleared after every dismissal, including back presses and taps outside.
        isShowing = false;
    }
}
