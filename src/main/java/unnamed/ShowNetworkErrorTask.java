package unnamed;

import com.garrilix.yundong.Ui.UserSettingActivity;

import java.io.IOException;

public class ShowNetworkErrorTask implements Runnable {
    public final UserSettingCallback owner;
    public final IOException error;

    public ShowNetworkErrorTask(UserSettingCallback owner, IOException error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        // The error may carry no message. Timeouts open the exit dialog; every other failure
        // shows a retry toast.
        if (error.getMessage() != null && error.getMessage().contains("timeout")) {
            owner.activity.showExitDialog();
        } else {
            ToastUtils.show("网络连接失败，请重试...");
        }
    }
}
