package unnamed;

import com.garrilix.yundong.Bean.GoldEvent;
import org.greenrobot.eventbus.EventBus;

public class AppInstallEventTask extends BaseTask {

    public final DialogDismissListener3 task;

    public AppInstallEventTask(DialogDismissListener3 task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Builds an "appInstall" GoldEvent from the owner's position and package name before
        // handing it to EventBus.
        GoldEvent event = new GoldEvent(true, "appInstall", task.owner.position, "");
        event.setPkgName(task.owner.packageName);

        EventBus.getDefault().post(event);
    }
}
