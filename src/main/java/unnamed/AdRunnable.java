/*
 * Task whose run opens the controller fragment's gold dialog, passing that fragment's current
 * event type and event action.
 */
package unnamed;

public class AdRunnable extends BaseTask {
   public final SquareLotteryFragment controller;

    public AdRunnable(SquareLotteryFragment controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        SquareLotteryFragment.openGoldDialog(controller, SquareLotteryFragment.getEventType(controller), SquareLotteryFragment.getEventAction(controller));
    }
}
