/*
 * startLoading sends one request through the GameCenterModel and sets loading; onSuccess,
 * onFailure and stopLoading clear it, which allows a new request. Results go to the
 * HotWordsPresenter and are dropped when it is null.
 */
package unnamed;

import android.os.Bundle;

import com.garrilix.yundong.Bean.GameDataList;
import com.garrilix.yundong.Bean.SearchHotWordsData;

/**
 * Loads the search page's hot words from /app/keyword and hands them to the HotWordsPresenter.
 */
public class PermissionLoadPresenter implements GameCenterModel.GameListListener<GameDataList<SearchHotWordsData>> {
    public HotWordsPresenter presenter;
    public GameCenterModel model = new GameCenterModel();
    public boolean loading;

    public PermissionLoadPresenter(HotWordsPresenter presenter) {
        this.presenter = presenter;
    }

    public void restoreState(Bundle savedInstanceState) {
    }

    /** Asks for the hot words unless a request is already running. */
    public void startLoading() {
        if (loading) {
            return;
        }
        loading = true;
        model.enqueue(GameCenterModel.gameApi().searchHotWords(GameCenterModel.header(),
                AdManager.form(RequestParamBuilder.buildEmptyParams())), this);
    }

    public void stopLoading() {
        loading = false;
        // Cancelling in the model ends the open request; clearing the flag first lets a later
        // startLoading send a fresh one.
        model.cancel();
    }

    public void release() {
        stopLoading();
    }

    @Override
    public void onSuccess(GameDataList<SearchHotWordsData> data, int code, String msg) {
        loading = false;
        if (presenter != null) {
            // A null answer passes a null list with the code, so the presenter must handle null.
            presenter.onDataLoaded(data == null ? null : data.getList(), code);
        }
    }

    @Override
    public void onFailure(boolean serverError, int code, String msg) {
        loading = false;
        if (presenter != null) {
            presenter.showMessage(msg, code);
        }
    }
}
