package unnamed;

import com.garrilix.yundong.Bean.FlowExchangeBean;

/**
 * What the charging page view asks of its fragment: dialogs, pending rewards and the charge-gold
 * exchange.
 */
public interface BatteryListener {
    void onPrepare();

    void showAdDialog();

    void setPendingCount(int pendingCount);

    void setPendingAdId(String pendingAdId);

    void handleFlowExchange(FlowExchangeBean data);

    void showBoxGold(int adPosition, int gold, String msg);
}
