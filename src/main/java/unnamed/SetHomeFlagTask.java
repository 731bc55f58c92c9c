/*
 * Task created for a NewUserDialog that sets HomeActivity.isNewUser. It then posts two events on
 * the default EventBus: a gold event for limitSignVideo at the home position, and an app update
 * event.
 */
package unnamed;

import com.garrilix.yundong.Bean.AppUpdateEvent;
import com.garrilix.yundong.Bean.GoldEvent;
import com.garrilix.yundong.home.activity.HomeActivity;
import org.greenrobot.eventbus.EventBus;

public class SetHomeFlagTask extends BaseTask {

    public final NewUserDialog host;
    public SetHomeFlagTask(NewUserDialog host) {
        super();
        this.host = host;
    }

    @Override
    public void run() {
        HomeActivity.isNewUser = true;
        EventBus.getDefault().post(new GoldEvent(true, "limitSignVideo", GoldEvent.POSITION_HOME, ""));
        EventBus.getDefault().post(new AppUpdateEvent(true));
    }
}
