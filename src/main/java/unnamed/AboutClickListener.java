/*
 * Click listener that closes the given AboutActivity by calling finish on it, whatever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.garrilix.yundong.Ui.AboutActivity;

public class AboutClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
