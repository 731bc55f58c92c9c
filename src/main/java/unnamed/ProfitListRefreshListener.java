package unnamed;

import com.garrilix.yundong.Ui.ProfitListActivity;
import com.garrilix.yundong.View.ScollListView;

/**
 *
 * 收益列表刷新事件监听
 */
public class ProfitListRefreshListener implements ScollListView.OnRefreshListener {
    public final ProfitListActivity proLisAct;

    public ProfitListRefreshListener(ProfitListActivity profitListActivity) {
        proLisAct = profitListActivity;
    }

    /**
     * Pull-to-refresh reloads profits with the current session id, passing false.
     */
    @Override
    public void onRefresh() {
        proLisAct.loadProfits(ProfitListActivity.getSessionId(proLisAct), false);
    }
}
