/*
 * Carries one FlowExchangeBean and, when run, hands it to the fragment's handleFlowExchange, so
 * the work happens on whatever thread runs this BaseTask.
 */
package unnamed;

import com.garrilix.yundong.Bean.FlowExchangeBean;

public class FlowExchangeRunnable extends BaseTask {

    public final BatteryChangeFragment exchanger;
    public final FlowExchangeBean flowBean;

    public FlowExchangeRunnable(BatteryChangeFragment exchanger, FlowExchangeBean flowBean) {
        this.exchanger = exchanger;
        this.flowBean = flowBean;
    }

    @Override
    public void run() {
        exchanger.handleFlowExchange(flowBean);
    }
}
