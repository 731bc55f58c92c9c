/*
 * Click listener holding the login activity; every click, agreed or not, calls
 * LoginActivity.showAgreementDialogFor on it.
 */
package unnamed;

import android.view.View;

import com.garrilix.yundong.Ui.LoginActivity;

/** The agreement text on the login screen: shows the user agreement dialog again. */
public class UserAgreementClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public UserAgreementClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.showAgreementDialogFor(activity);
    }
}
