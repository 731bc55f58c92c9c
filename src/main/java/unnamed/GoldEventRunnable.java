/*
 * Shows the circle lottery's install gold dialog for a gold event. It passes the event's type,
 * action and package name to the owning fragment's callShowSdkInstallDialog.
 */
package unnamed;

import com.garrilix.yundong.Bean.GoldEvent;

/** Shows the task-gold dialog of a gold event on the circle lottery page, a moment after the event. */
public class GoldEventRunnable extends BaseTask {
    public final CircleLotteryFragment owner;
    public final GoldEvent event;

    public GoldEventRunnable(CircleLotteryFragment owner, GoldEvent event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void run() {
        // The event's values are read when the task runs, not when it is created.
        CircleLotteryFragment.callShowSdkInstallDialog(owner, event.getType(), event.getAction(), event.getPkgName());
    }
}
