/*
 * Any click, whichever view fires it, calls AboutActivity.showDestroyDialog for the activity
 * captured at construction. The listener holds that activity for its whole lifetime.
 */
package unnamed;

import android.view.View;

import com.garrilix.yundong.Ui.AboutActivity;

/**
 * "Destroy account" button of the About screen: opens the confirm dialog.
 */
public class AboutClickListener2 implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutClickListener2(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AboutActivity.showDestroyDialog(activity);
    }
}
