/*
 * Load-more callback of ScollListView that calls MentorDataListActivity.loadFriends with false.
 * The session id is read fresh on every call, so a changed id is used for the next page.
 */
package unnamed;

import com.garrilix.yundong.Ui.MentorDataListActivity;
import com.garrilix.yundong.View.ScollListView;

/**
 * Load-more of the friends list: fetches the next page for the current session id.
 */
public class LoadMoreListener implements ScollListView.OnLoadMoreListener {
    public final MentorDataListActivity activity;

    public LoadMoreListener(MentorDataListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadFriends(MentorDataListActivity.getSessionId(activity), false);
    }
}
