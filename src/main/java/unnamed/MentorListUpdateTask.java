/*
 * Applies a mentor list response to MentorDataListActivity: it closes the loading dialog, parses
 * the result into the activity's mentor info, and then updates the totals, paging state and friend
 * list. The callback's reloadOnSuccess chooses between replacing the list with a fresh adapter and
 * appending to the current one.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.garrilix.yundong.Bean.ResponseInfo;
import com.garrilix.yundong.Ui.MentorDataListActivity;

public class MentorListUpdateTask implements Runnable {
    public final MentorDataCallback callback;
    public final String responseStr;

    public MentorListUpdateTask(MentorDataCallback callback, String responseStr) {
        this.callback = callback;
        this.responseStr = responseStr;
    }

    @Override
    public void run() {
        Log.d("TAG", "---------- responseStr =" + responseStr);

        // The dialog is closed before parsing, so it also closes when the data turns out to be
        // empty.
        MentorDataListActivity.getLoadingDialog(callback.activity).dismiss();

        ResponseInfo responseInfo = JsonParser2.parseResponseInfo(responseStr);

        MentorDataListActivity.setMentorInfo(callback.activity, JsonParser2.parseMentorInfo(responseInfo.getResult()));
        // A null parse result only shows a toast, and no views or paging state change.
        if (MentorDataListActivity.getMentorInfo(callback.activity) == null) {
            ToastUtils.show("数据为空");
        } else {
            MentorDataListActivity.getFriendNumView(callback.activity).setText(MentorDataListActivity.getMentorInfo(callback.activity).getTotleFriendNum() + " 位");
            // An empty total money string is shown as "0".
            MentorDataListActivity.getTotalView(callback.activity).setText((TextUtils.isEmpty(MentorDataListActivity.getMentorInfo(callback.activity).getTotleMoney()) ? "0"
                : MentorDataListActivity.getMentorInfo(callback.activity).getTotleMoney()) + " 金币");

            // A page is advanced only when a full page came back, for example 20 items with a page
            // size of 20, and finishLoading is then called with true; a shorter page calls it with
            // false.
            if (MentorDataListActivity.getMentorInfo(callback.activity).getFriendList().size() == MentorDataListActivity.getPageSize(callback.activity)) {
                MentorDataListActivity.nextPage(callback.activity);
                MentorDataListActivity.getListView(callback.activity).finishLoading(true, "我是有底线的");
            } else {
                MentorDataListActivity.getListView(callback.activity).finishLoading(false, "");
            }

            if (callback.reloadOnSuccess) {
                // Reload clears the stored list before refilling it and sets a new adapter on the
                // list view.
                MentorDataListActivity.getFriendList(callback.activity).clear();
                MentorDataListActivity.getFriendList(callback.activity).addAll(MentorDataListActivity.getMentorInfo(callback.activity).getFriendList());
                MentorDataListActivity.setAdapter(callback.activity, new FriendListAdapter(MentorDataListActivity.getContext(callback.activity), MentorDataListActivity.getFriendList(callback.activity)));
                MentorDataListActivity.getListView(callback.activity).setAdapter(MentorDataListActivity.getAdapter(callback.activity));
            } else {
                // Appending uses the adapter already stored on the activity and only notifies it
                // of the new items.
                MentorDataListActivity.getFriendList(callback.activity).addAll(MentorDataListActivity.getMentorInfo(callback.activity).getFriendList());
                MentorDataListActivity.getAdapter(callback.activity).notifyDataSetChanged();
            }
        }
    }
}
