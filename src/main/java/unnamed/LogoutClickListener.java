/*
 * Handles a logout confirmation click by dismissing the dialog, blanking the stored sid value,
 * broadcasting a LogoutEvent on the default EventBus and finishing the settings activity.
 */
package unnamed;

import android.view.View;

import com.garrilix.yundong.Bean.LogoutEvent;
import com.garrilix.yundong.Ui.UserSettingActivity;
import org.greenrobot.eventbus.EventBus;

public class LogoutClickListener implements View.OnClickListener {
    public LogoutClickListener(UserSettingActivity activity, TransparentDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    public final UserSettingActivity activity;
    public final TransparentDialog dialog;
    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // Writing an empty string rather than removing the key leaves sid present but blank.
        PrefsKeyValueStore.getInstance(this.activity).putString("sid", "");
        EventBus.getDefault().post(new LogoutEvent(true));
        this.activity.finish();
    }
}
