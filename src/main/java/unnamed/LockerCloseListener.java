/*
 * Click listener that finishes the given LockerActivity when its view is tapped, closing that
 * screen.
 */
package unnamed;

import android.view.View;

import com.garrilix.yundong.locker.activity.LockerActivity;

public class LockerCloseListener implements View.OnClickListener {

    public final LockerActivity activity;

    public LockerCloseListener(LockerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
