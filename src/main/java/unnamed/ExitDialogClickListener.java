/*
 * On click, it closes the dialog, blanks the stored sid, posts a LogoutEvent and finishes the
 * About activity. The dialog is dismissed before its activity finishes, so the dialog's window
 * does not outlive the activity.
 */
package unnamed;

import android.view.View;

import com.garrilix.yundong.Bean.LogoutEvent;
import com.garrilix.yundong.Ui.AboutActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Exit button after the account was destroyed from the About screen: clears the session id,
 * closes home and this screen.
 */
public class ExitDialogClickListener implements View.OnClickListener {
    public final AboutActivity activity;
    public final TransparentDialog dialog;

    public ExitDialogClickListener(AboutActivity activity, TransparentDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // An empty sid string is written over the stored session id rather than removing the key.
        PrefsKeyValueStore.getInstance(activity).putString("sid", "");
        EventBus.getDefault().post(new LogoutEvent(true));
        activity.finish();
    }
}
