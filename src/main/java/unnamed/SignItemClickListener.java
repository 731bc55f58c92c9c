/*
 * Item click listener for SignActivity that only logs the clicked position under the activity's
 * tag and takes no other action.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.garrilix.yundong.Ui.SignActivity;

public class SignItemClickListener implements AdapterView.OnItemClickListener {
    public final SignActivity activity;
    public SignItemClickListener(SignActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The clicked view and the row id l are not used.
        LogUtils.logError(SignActivity.getTag(activity), "onItemClick position " + i);
    }
}
