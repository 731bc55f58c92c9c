/*
 * Dialog dismiss listener that asks the withdraw activity to request user info again when the
 * dialog closes.
 */
package unnamed;

import com.garrilix.yundong.Ui.WithDrawActivity;

public class WithdrawCallback implements DialogDismissListener {
    public final WithDrawActivity activity;

    public WithdrawCallback(WithDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WithDrawActivity.callRequestUserInfo(activity);
    }
}
