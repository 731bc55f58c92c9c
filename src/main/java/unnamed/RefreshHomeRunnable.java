package unnamed;

import com.garrilix.yundong.Bean.RefreshHomeEvent;

/**
 * Posts a RefreshHomeEvent for POSITION_HOME_FOUND through ET when run.
 */
public class RefreshHomeRunnable extends BaseTask {

    public final AdCloseListener homeHost;

    @Override
    public void run() {
        ET.a().a(new RefreshHomeEvent(true,RefreshHomeEvent.POSITION_HOME_FOUND));
    }

    public RefreshHomeRunnable(AdCloseListener homeHost) {
        this.homeHost = homeHost;
    }
}
