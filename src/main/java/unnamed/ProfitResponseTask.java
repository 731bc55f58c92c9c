/*
 * Applies a profit-list response to ProfitListActivity: it dismisses the loading dialog, parses
 * the body into a ResponseInfo and its result into CountInfo items, then updates the activity's
 * list, adapter and paging through static accessors. A page whose size equals the page size
 * advances the page and tells the list more may load; a shorter page ends loading. A refresh
 * replaces the stored list and builds a new adapter, otherwise items are appended and the existing
 * adapter is notified.
 */
package unnamed;

import android.util.Log;

import com.garrilix.yundong.Bean.CountInfo;
import com.garrilix.yundong.Bean.ResponseInfo;
import com.garrilix.yundong.Ui.ProfitListActivity;

import java.util.List;

public class ProfitResponseTask implements Runnable {
  public final ProfitListCallback holder;
  public final String responseBody;

  public ProfitResponseTask(ProfitListCallback owner, String responseBody) {
    this.holder = owner;
    this.responseBody = responseBody;
  }
  public void run() {
    Log.d("TAG", "---------- responseStr ="+ this.responseBody);
    ProfitListActivity.getLoadingDialog(this.holder.activity).dismiss();
    ResponseInfo responseInfo = JsonParser2.parseResponseInfo(this.responseBody);
    List<CountInfo> countInfos = responseInfo == null ? null : JsonParser2.parseCountInfoList(responseInfo.getResult());
    // A failed parse at either step lands here: a toast is shown and the list gets a fresh adapter
    // built over null.
    if (countInfos == null) {
      ToastUtils.show("数据为空");
      ProfitListActivity.setAdapter(this.holder.activity, new CountListAdapter(ProfitListActivity.getContext(this.holder.activity), countInfos));
      ProfitListActivity.getListView(this.holder.activity).setAdapter(ProfitListActivity.getAdapter(this.holder.activity));
      ProfitListActivity.getAdapter(this.holder.activity).notifyDataSetChanged();
    } else {
      // Example: with page size 10, 10 items means another page may exist, while 7 means this was
      // the last.
      if (countInfos.size() == ProfitListActivity.getPageSize(this.holder.activity)) {
        ProfitListActivity.nextPage(this.holder.activity);
        ProfitListActivity.getListView(this.holder.activity).finishLoading(true, "");
      } else {
        ProfitListActivity.getListView(this.holder.activity).finishLoading(false, "");
      }
      if (holder.isRefresh) {
        ProfitListActivity.getProfitList(this.holder.activity).clear();
        ProfitListActivity.getProfitList(this.holder.activity).addAll(countInfos);
        ProfitListActivity.setAdapter(this.holder.activity, new CountListAdapter(ProfitListActivity.getContext(this.holder.activity), ProfitListActivity.getProfitList(this.holder.activity)));
        ProfitListActivity.getListView(this.holder.activity).setAdapter(ProfitListActivity.getAdapter(this.holder.activity));
      } else {
        ProfitListActivity.getProfitList(holder.activity).addAll(countInfos);
        ProfitListActivity.getAdapter(this.holder.activity).notifyDataSetChanged();
      }
    }
  }
}
