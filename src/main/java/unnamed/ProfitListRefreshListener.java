package unnamed;

import com.garrilix.yundong.Ui.ProfitListActivity;
import com.garrilix.yundong.View.ScollListView;

/**
 *
 * 收益列表加载更多监听
 */
public class ProfitListRefreshListener implements ScollListView.OnLoadMoreListener {
    public final ProfitListActivity proLisAct;

    public ProfitListRefreshListener(ProfitListActivity profitListActivity) {
        proLisAct = profitListActivity;
    }

    /**
     * Load-more fetches the next page of profits with the current session id, passing false.
     */
    @Override
    public void onLoadMore() {
        proLisAct.loadProfits(ProfitListActivity.getSessionId(proLisAct), false);
    }
}
