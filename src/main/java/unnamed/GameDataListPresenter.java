/*
 * Requests the game list of a given type through a GameCenterModel and reports the result or error
 * to a GameCenterCallback together with a page number. The page is not sent with the request:
 * loadPage stores it in a field and both callbacks read it back, so they report whichever page the
 * latest loadPage call set.
 */
package unnamed;

import android.os.Bundle;

import com.garrilix.yundong.Bean.GameDataList;

public class GameDataListPresenter implements AdEventListener, GameCenterModel.Callback<GameDataList> {
    public GameCenterCallback listener;

    public GameCenterModel requester;

    public int page;

    public GameDataListPresenter(GameCenterCallback callback) {
        listener = callback;
        requester = new GameCenterModel();
    }

    public void loadPage(int type, int page) {
        this.page = page;
        if (requester != null) {
            requester.loadGameList(false, false, type, this);
        }
    }

    public void cancel() {
        if (requester != null) {
            requester.cancelRequest();
        }
    }

    @Override
    public void onSuccess(GameDataList data, int code, String msg) {
        if (listener != null) {
            listener.onListLoaded(data.getList(), page);
        }
    }

    @Override
    public void onFailure(boolean isAuthError, int code, String msg) {
        if (listener != null) {
            listener.onListFailed(msg, page);
        }
    }

    public void release() {

    }

    public void onSaveState(Bundle outState) {

    }
}
