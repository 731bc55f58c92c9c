/*
 * Dismisses the loading dialog, parses a response into withdraw records and updates the activity's
 * paging state and list. host.isHead decides whether the stored records are replaced or a page is
 * appended. All state lives in the WithDrawDataActivity and is reached through its static
 * accessors.
 */
package unnamed;

import android.util.Log;

import com.garrilix.yundong.Bean.CzjlInfo;
import com.garrilix.yundong.Bean.ResponseInfo;
import com.garrilix.yundong.Ui.WithDrawDataActivity;

import java.util.List;

public class WithdrawListUpdater implements Runnable {

    /**
     * Caller
     */
    public final WithdrawLoader host;
    /**
     * JSON text contains withdraw records
     */
    public final String responseText;

    public WithdrawListUpdater(WithdrawLoader host, String responseStr) {
        this.host = host;
        this.responseText = responseStr;
    }

    @Override
    public void run() {
        Log.d("TAG", "---------- responseStr =" + this.responseText);
        WithDrawDataActivity.getLoadingDialog(this.host.activity).dismiss();
        //解析返回结果，得到记录列表
        ResponseInfo responseInfo = JsonParser2.parseResponseInfo(this.responseText);
        // A null parse of either the envelope or its result leaves resultInfos null.
        List<CzjlInfo> resultInfos = responseInfo == null ? null : JsonParser2.parseCzjlInfoList(responseInfo.getResult());

        //判断是否为空
        if (resultInfos == null) {
            ToastUtils.show("没有提现记录");

            // With no records, the page counter and the stored record list are left as they are.
            WithDrawDataActivity.setAdapter(this.host.activity, new WithdrawRecordAdapter(
                    WithDrawDataActivity.getContext(this.host.activity),
                    resultInfos
            ));
            WithDrawDataActivity.getListView(this.host.activity).setAdapter(
                    WithDrawDataActivity.getAdapter(this.host.activity));

            WithDrawDataActivity.getAdapter(this.host.activity).notifyDataSetChanged();

            return;
        }

        //当返回的数据大小与页大小不同时，表示没有更多数据时
        if (resultInfos.size() == WithDrawDataActivity.getPageSize(this.host.activity)) {
            //设置可以加载更多和最后加载时间
            WithDrawDataActivity.incrementCurrentPage(this.host.activity);
            // After a full page, finishLoading(true) keeps loading more enabled. A short page,
            // such as 7 records with a page size of 10, passes false in the branch below and
            // leaves the counter unchanged.
            WithDrawDataActivity.getListView(this.host.activity).finishLoading(true, "");
        } else {
            WithDrawDataActivity.getListView(this.host.activity).finishLoading(false, "");
        }

        Log.d("TAG", "---------- responseStr isHead =" + this.host.isHead);
        //刷新或者第一次加载数据时
        if (this.host.isHead) {
            //清空列表，加载新数据
            WithDrawDataActivity.getRecords(this.host.activity).clear();
            // A refresh refills the shared record list in place and binds a new adapter over it.
            // Later pages add to this same list, so notifyDataSetChanged is enough for them.
            WithDrawDataActivity.getRecords(this.host.activity).addAll(resultInfos);
            WithDrawDataActivity.setAdapter(this.host.activity, new WithdrawRecordAdapter(
                    WithDrawDataActivity.getContext(this.host.activity),
                    WithDrawDataActivity.getRecords(this.host.activity)
            ));
            WithDrawDataActivity.getListView(this.host.activity).setAdapter(
                    WithDrawDataActivity.getAdapter(this.host.activity));
        } else {
            //直接添加数据并刷新
            WithDrawDataActivity.getRecords(this.host.activity).addAll(resultInfos);
            //添加数据后刷新适配器
            WithDrawDataActivity.getAdapter(this.host.activity).notifyDataSetChanged();
        }
    }
}
