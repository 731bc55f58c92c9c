/*
 * Click listener that finishes the full-screen video activity passed to its constructor whenever
 * the view it is set on is clicked.
 */
package unnamed;

import android.view.View;

import com.garrilix.yundong.Ui.FullScreenVideoActivity;

public class FullScreenCloseListener implements View.OnClickListener{
    public final FullScreenVideoActivity activity;

    public FullScreenCloseListener(FullScreenVideoActivity fullScreenVideoActivity) {
        this.activity = fullScreenVideoActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
