/*
 * request remembers the type and asks the home-main endpoint with this object as the AdManager
 * callback. Because the answer arrives as a plain Object, onSuccess writes it back to JSON with
 * Gson and parses that as HomeMainUserInfo.
 */
package unnamed;

import com.garrilix.yundong.Bean.HomeMainUserInfo;
import com.google.gson.Gson;

/**
 * Asks the server how long a timed task still waits (the home info's residue times) and tells the
 * countdown dialog: onSuccess with the server's code and the seconds left, or onFail with the message.
 */
public class SignLimitPresenter implements AdManager.AdManagerCallback<Object> {
    public final LoadCallback callback;
    public final AdManager manager = new AdManager();
    public String type;

    public SignLimitPresenter(LoadCallback callback) {
        this.callback = callback;
    }

    public void request(String sid, String type) {
        this.type = type;
        manager.requestHomeMain(sid, "1", this);
    }

    public void release() {
        manager.cancel();
    }

    @Override
    public void onSuccess(Object response, int code, String msg) {
        HomeMainUserInfo info = HomeMainPresenter.parseUserInfo(new Gson().toJson(response));
        // A missing body or data part counts as failure and passes the server message on.
        if (info == null || info.getData() == null) {
            callback.onFail(msg);
            return;
        }
        // Only the type limitSqhb reads the sqhb residue time; any other type, null included,
        // reads the general one, e.g. limitSqhb with 120 left sends "120".
        int left = "limitSqhb".equals(type) ? info.getData().getSqhbResiduetime() : info.getData().getResiduetime();
        callback.onSuccess(code, String.valueOf(left));
    }

    @Override
    public void onFailure(boolean serverError, int code, String msg) {
        callback.onFail(msg);
    }
}
