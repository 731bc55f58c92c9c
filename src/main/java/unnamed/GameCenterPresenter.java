/*
 * Connects a GameCenterView to a GameCenterModel, both built in the constructor. Lifecycle calls
 * are passed on to the view. Sign-in, sign-out and sign requests go to the model, using the "sid"
 * string read from PrefsKeyValueStore. handleData and handleResult pass incoming data and results
 * to the view, and onDestroyPresenter destroys the view and releases the model.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garrilix.yundong.Bean.ShareInfo;
import com.garrilix.yundong.Bean.WalkGameBean;

public class GameCenterPresenter {
    /**
     * Holds the GameCenterView, which is created with a reference back to this object and to the
     * listener.
     */
    public GameCenterView presenter;
    public Activity activity;
    public GameCenterModel shareHelper;

    public GameCenterPresenter(Activity activity, WalkGameListener listener) {
        this.activity = activity;

        presenter = new GameCenterView(activity, this, listener);

        shareHelper = new GameCenterModel(this);
    }

    /**
     * Saved state goes straight to the view's onCreate.
     */
    public void restoreState(Bundle bundle){
        presenter.onCreate(bundle);
    }

    /**
     * Sends the stored sid with the flag "1"; does nothing when the activity is null, because the
     * sid cannot be read without it.
     */
    public void requestSignInWithFlag() {
        if (activity == null) {
            return;
        }
        if(shareHelper!=null){
            String sid = PrefsKeyValueStore.getString("sid", activity);
            shareHelper.requestSignIn(sid, "1");
        }
    }

    public View getView() {
        return presenter != null ? presenter.getView() : null;
    }

    public void requestSignOut() {
        if (activity == null) {
            return;
        }
        if(shareHelper!=null){
            String sid = PrefsKeyValueStore.getString("sid", activity);
            shareHelper.requestSignOut(sid);
        }
    }

    public void onDestroyPresenter() {
        if (presenter != null) {
            presenter.onDestroy();
        }

        if(shareHelper!=null){
            shareHelper.release();
        }
    }

    public void onPause() {
        if (presenter != null) {
            presenter.onPause();
        }
    }

    public void onResume() {
        if (presenter != null) {
            presenter.onResume();
        }
    }

    public void onStop() {
        if (presenter != null) {
            presenter.onStop();
        }
    }

    /**
     * handleId is ignored. WalkGameBean and ShareInfo update the view. Any other data, including
     * null (null fails both instanceof checks), triggers onAction(1) followed by a sign-out
     * request.
     */
    public void handleData(Object data, int handleId) {
        if (presenter != null){
            if (data instanceof WalkGameBean){
                presenter.setWalkGame((WalkGameBean) data);
            } else if(data instanceof ShareInfo) {
                presenter.setShareInfo((ShareInfo) data);
            }else {
                onAction(1);
                requestSignOut();
            }
        }
    }

    /**
     * handleId is ignored; what and msg go to the view unchanged.
     */
    public void handleResult(int what, String msg, int handleId) {
        if (presenter != null) {
            presenter.showResult(what, msg);
        }
    }

    public void requestSign() {
        if (activity == null) {
            return;
        }
        if(shareHelper!=null){
            String sid = PrefsKeyValueStore.getString("sid", activity);
            shareHelper.requestSign(sid);
        }
    }

    public void onAction(int action) {
        if (presenter != null) {
            presenter.onAction(action);
        }
    }

    /**
     * Empty, so unlike onPause, onResume and onStop, start is not forwarded to the view.
     */
    public void onStart() {}
}
