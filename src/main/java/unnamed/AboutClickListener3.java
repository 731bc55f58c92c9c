/*
 * Forwards a click on whatever view it is attached to into AboutActivity.requestClearUser, passing
 * the activity captured at construction.
 */
package unnamed;

import android.view.View;

import com.garrilix.yundong.Ui.AboutActivity;

/**
 *
 * 关于页面点击回调
 */
public class AboutClickListener3 implements View.OnClickListener {

    public final AboutActivity aboutActivity;

    public AboutClickListener3(AboutActivity activity) {
        aboutActivity = activity;
    }

    @Override
    public void onClick(View view) {
        AboutActivity.requestClearUser(aboutActivity);
    }
}
