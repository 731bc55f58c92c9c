/*
 * Click handler that closes the feedback screen by dismissing the given TransparentDialog first
 * and then finishing the FeedbackActivity.
 */
package unnamed;

import android.view.View;

import com.garrilix.yundong.Ui.FeedbackActivity;

public class FeedbackDismissListener implements View.OnClickListener {
    public final FeedbackActivity activity;
    public final TransparentDialog dialog;

    public FeedbackDismissListener(FeedbackActivity activity, TransparentDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
