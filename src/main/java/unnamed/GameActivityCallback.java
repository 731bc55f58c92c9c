/*
 * Passes game menu dialog callbacks to a BaseH5GameActivity, one activity call per menu action. A
 * required login opens PhoneLoginActivity through its static a with the value 2.
 */
package unnamed;

import com.cmcm.cmgame.activity.BaseH5GameActivity;
import com.cmcm.cmgame.activity.PhoneLoginActivity;

/**
 * 游戏活动回调类
 */
public class GameActivityCallback implements GameMenuDialog.Callback {
    public final BaseH5GameActivity activity;

    public GameActivityCallback(BaseH5GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.H();
    }

    @Override
    public void onLoginRequired() {
        PhoneLoginActivity.a(activity, 2);
    }

    @Override
    public void onBack() {
        activity.r();
    }

    @Override
    public void onGameEnd() {
        activity.O();
    }
}
