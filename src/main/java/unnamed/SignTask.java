package unnamed;

import com.garrilix.yundong.Ui.SignActivity;

/**
 * When it runs, tells SignActivity to reload the user state for the activity held by the listener.
 */
public class SignTask extends BaseTask {

    public final BannerClickListener listener;

    public SignTask(BannerClickListener fragment) {
        listener = fragment;
    }

    @Override
    public void run() {
        SignActivity.triggerLoadUserState(listener.activity);
    }

}
