/*
 * Click handler that dismisses the dialog returned by AboutActivity.getDestroyDialog for the
 * activity it was built with.
 */
package unnamed;

import android.view.View;

import com.garrilix.yundong.Ui.AboutActivity;

public class AboutDismissListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutDismissListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AboutActivity.getDestroyDialog(activity).dismiss();
    }
}
