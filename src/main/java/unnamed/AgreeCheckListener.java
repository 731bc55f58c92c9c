/*
 * Flips the login screen's agreement flag on each click, logs the new value and switches the check
 * icon between its selected and unselected drawables to match.
 */
package unnamed;

import android.view.View;

import com.garrilix.yundong.R;
import com.garrilix.yundong.Ui.LoginActivity;

public class AgreeCheckListener implements View.OnClickListener {

    public final LoginActivity activity;

    public AgreeCheckListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped before it is read back, so the icon always shows the state after
        // this click.
        LoginActivity.setAgreed(activity, !LoginActivity.isAgreed(activity));
        LogUtils.logError(LoginActivity.getTag(), "isAgree = " + LoginActivity.isAgreed(activity));
        if (LoginActivity.isAgreed(activity)) {
            LoginActivity.getChooseIcon(activity).setBackgroundResource(R.drawable.icon_select);
        } else {
            LoginActivity.getChooseIcon(activity).setBackgroundResource(R.drawable.icon_unselected);
        }
    }
}
