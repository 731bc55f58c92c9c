/*
 * A BaseTask that keeps its AdCloseListener host without ever reading it; each run posts a new
 * event whose flag is true.
 */
package unnamed;

import com.garrilix.yundong.Bean.RefreshHomeEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * Posts a RefreshHomeEvent for POSITION_HOME_FOUND through EventBus when run.
 */
public class RefreshHomeRunnable extends BaseTask {

    public final AdCloseListener homeHost;

    @Override
    public void run() {
        EventBus.getDefault().post(new RefreshHomeEvent(true,RefreshHomeEvent.POSITION_HOME_FOUND));
    }

    public RefreshHomeRunnable(AdCloseListener homeHost) {
        this.homeHost = homeHost;
    }
}
