/*
 * Click listener that closes the bind-phone screen by finishing the activity it was built with.
 */
package unnamed;

import android.view.View;

import com.garrilix.yundong.Ui.BindPhoneActivity;

public class BindPhoneCloseListener implements View.OnClickListener {
    public final BindPhoneActivity activity;

    public BindPhoneCloseListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
