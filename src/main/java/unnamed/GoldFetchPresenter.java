/*
 * Connects the gold reward view with the reward request presenter. GameAddGoldView is built with
 * this presenter as its listener. GameRewardPresenter reports results back through
 * onFetchGoldSuccess and onFetchGoldFail. restoreState hands saved state to both, release tears
 * both down, and results reach the view only while the context is still alive.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

public class GoldFetchPresenter implements PageLifecycle2, GoldFetchListener {

    private Context context;
    private GameAddGoldView fetcher;
    private GameRewardPresenter reporter;
    private boolean fetching;

    public GoldFetchPresenter(Context context) {
        this.context = context;
        this.fetcher = new GameAddGoldView(context, this); //奖励view
        this.reporter = new GameRewardPresenter(this); //成功失败后
    }

    public void restoreState(Bundle savedInstanceState) {
        // Both parts receive the same saved state: the view first, then the reporter.
        fetcher.initView(savedInstanceState);
        reporter.onCreate(savedInstanceState);
    }

    @Override
    public void release() {
        if (fetcher != null) {
            fetcher.destroy();
        }
        if (reporter != null) {
            reporter.cancelRequest();
        }
    }

    public void fetchGold() {
        if (fetcher != null) {
            fetcher.updateProgress();
        }
    }

    @Override
    public void onFetchGoldSuccess(int code, String msg) {
        fetching = false;
        // Skipped when the activity is finishing or destroyed, so a late result does not update a
        // view whose screen is gone.
        if (fetcher != null && !isContextGone()) {
            fetcher.onFetchGoldSuccess(code, msg);
        }
    }

    @Override
    public void onFetchGoldFail(String reason) {
        fetching = false;
        if (fetcher != null && !isContextGone()) {
            fetcher.onRewardStatus(reason);
        }
    }


    public void reportWithSid(String itemId) {
        // Reads the session ID that LoginResponseTask stores under "sid". Without one, no request
        // is sent.
        String sid = PrefsKeyValueStore.getString("sid", context);
        if (reporter != null && !TextUtils.isEmpty(sid)) {
            reporter.fetchGold(sid, itemId);
        }
    }

    private boolean isContextGone() {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            // Contexts that are not activities are never treated as gone.
            return ((Activity) context).isFinishing() || ((Activity) context).isDestroyed();
        }
        return false;
    }

}
