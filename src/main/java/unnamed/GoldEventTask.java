/*
 * When run, opens the fragment's gold dialog with the type and action read from the GoldEvent
 * given at construction.
 */
package unnamed;

import com.garrilix.yundong.Bean.GoldEvent;

public class GoldEventTask extends BaseTask {
    public final SquareLotteryFragment owner;
    public final GoldEvent event;

    public GoldEventTask(SquareLotteryFragment owner, GoldEvent event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void run() {
        SquareLotteryFragment.openGoldDialog(owner, event.getType(), event.getAction());
    }
}
