/*
 * Shows the walk race's gold dialog for a gold event by passing the event's type and action to
 * WalkGameFragment.showGoldDialog. The event's package name is not passed.
 */
package unnamed;

import com.garrilix.yundong.Bean.GoldEvent;

/** Shows the walk race's task-gold dialog of a gold event, a moment after the event. */
public class GoldShowTask extends BaseTask {
    public final WalkGameFragment fragment;
    public final GoldEvent event;

    public GoldShowTask(WalkGameFragment fragment, GoldEvent event) {
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    public void run() {
        fragment.showGoldDialog(event.getType(), event.getAction());
    }
}
