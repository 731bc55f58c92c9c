/*
 * When run, posts a RefreshHomeEvent carrying true and the home-found position to the default
 * EventBus, so its subscribers refresh that spot.
 */
package unnamed;

import com.garrilix.yundong.Bean.RefreshHomeEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * 发送刷新首页发现位置的事件
 */
public class AppInstallRetryTask extends BaseTask {
    public final AppInstallCheckCallback owner;

    public AppInstallRetryTask(AppInstallCheckCallback appInstallCheckCallback) {
        this.owner = appInstallCheckCallback;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_FOUND));
    }
}
