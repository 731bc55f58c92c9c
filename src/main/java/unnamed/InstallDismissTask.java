/*
 * Runs as a task that posts a RefreshHomeEvent with true and the home page's found position on the
 * default EventBus; the owner listener passed in is only stored.
 */
package unnamed;

import com.garrilix.yundong.Bean.RefreshHomeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * After a gold dialog of the guess-size page closed, the home page's found position is refreshed.
 */
public class InstallDismissTask extends BaseTask {
    public final InstallTaskListener owner;

    public InstallDismissTask(InstallTaskListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_FOUND));
    }
}
