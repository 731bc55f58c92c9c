/*
 * Shows the me page's ad gold dialog for a gold event. It passes the event's type, action and
 * package name to HomeMeFragment.callShowAdGoldDialog.
 */
package unnamed;

import com.garrilix.yundong.Bean.GoldEvent;

/**
 * Shows the ad gold dialog of the me page for a gold event.
 */
public class GoldEventShowTask extends BaseTask {
    public final HomeMeFragment owner;
    public final GoldEvent event;

    public GoldEventShowTask(HomeMeFragment owner, GoldEvent event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void run() {
        HomeMeFragment.callShowAdGoldDialog(owner, event.getType(), event.getAction(), event.getPkgName());
    }
}
