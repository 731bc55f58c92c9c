/*
 * Callbacks for the battery page's loads: gvt and gold figures, recharge results and errors tagged
 * with the request type, header tasks, flow figures and the recharge finish, plus loadPageData and
 * requestExchange, which ask the presenter to act.
 */
package unnamed;

import com.garrilix.yundong.Bean.MainHeaderTaskBean;
import com.garrilix.yundong.Bean.RechargeGoldBean;

import java.util.List;

/**
 * The page presenter the battery models report to first; the callers pass null and the models
 * then report to their fallback presenter.
 */
public interface PlaceholderCallback {
    void onGvtLoaded(int gvt);

    void onGoldLoaded(int gold, int gvt, String adGold);

    void onLoadError(String msg, int requestType);

    void onSuccess(RechargeGoldBean bean, int requestType);

    void onError(String msg, int requestType);

    void onHeaderTasksLoaded(List<MainHeaderTaskBean> tasks, String msg);

    void loadPageData(int state);

    void requestExchange();

    void reportFlow(long mobileBytes, long wifiBytes);

    void rechargeFinish(String gold, String percent);
}
