/*
 * Item click listener that only logs the clicked position under the owning fragment's logTag,
 * error level.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public class LogItemClickListener implements AdapterView.OnItemClickListener {
    public final RewardAdDialogFragment owner;

    public LogItemClickListener(RewardAdDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtils.logError(owner.logTag, "onItemClick position " + position);
    }
}
