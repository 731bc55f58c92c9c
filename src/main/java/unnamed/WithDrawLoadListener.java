/*
 * Load-more listener for the withdrawal list that asks the activity to load more records with its
 * sid, passing false.
 */
package unnamed;

import com.garrilix.yundong.Ui.WithDrawDataActivity;
import com.garrilix.yundong.View.ScollListView;

public class WithDrawLoadListener implements ScollListView.OnLoadMoreListener {
    public final WithDrawDataActivity activity;
    public WithDrawLoadListener(WithDrawDataActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onLoadMore() {
         activity.loadRecords(WithDrawDataActivity.getSid(activity),false);
    }
}
