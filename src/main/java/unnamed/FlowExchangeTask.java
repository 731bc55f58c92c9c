/*
 * Task that, when run, passes the flow exchange bean it was built with to the battery change
 * fragment's handleFlowExchange.
 */
package unnamed;

import com.garrilix.yundong.Bean.FlowExchangeBean;

public class FlowExchangeTask extends BaseTask {
    public final BatteryChangeFragment listener;
    public final FlowExchangeBean bean;

    public FlowExchangeTask(BatteryChangeFragment listener, FlowExchangeBean bean) {
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void run() {
        this.listener.handleFlowExchange(this.bean);
    }
}
