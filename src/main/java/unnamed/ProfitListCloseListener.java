/*
 * Click handler that finishes the ProfitListActivity it was built with, closing that screen.
 */
package unnamed;

import android.view.View;

import com.garrilix.yundong.Ui.ProfitListActivity;

public class ProfitListCloseListener implements View.OnClickListener {
    public final ProfitListActivity activity;

    public ProfitListCloseListener(ProfitListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
