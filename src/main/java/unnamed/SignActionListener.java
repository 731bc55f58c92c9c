/*
 * When a dialog is dismissed, calls SignActivity's static triggerLoadUserState hook for the held
 * activity so it loads the user state.
 */
package unnamed;

import com.garrilix.yundong.Ui.SignActivity;

public class SignActionListener implements DialogDismissListener {
    public final SignActivity activity;

    public SignActionListener(SignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        SignActivity.triggerLoadUserState(this.activity);
    }
}
