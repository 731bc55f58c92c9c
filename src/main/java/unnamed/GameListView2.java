/*
 * Drives the detail page. init builds the GameDetailView with this object as its loader, and load
 * fetches the app's detail into it. refresh has GameListPresenter fetch the recommendations, which
 * come back through onGamesLoaded or onGamesLoadFailed. hide is the single exit that tells the
 * fragment the page has finished loading: it runs on a missing id, an empty answer or a failure.
 * init must run before any answer arrives, since the handlers call detailView directly.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garrilix.yundong.Bean.GameAppData;

import java.util.List;

/**
 * The detail page's presenter: builds the GameDetailView, loads the app's detail (/app/detail)
 * and its recommendations through GameListPresenter, and tells the fragment when the page has
 * loaded and which data it shows.
 */
public class GameListView2 implements GameLoader, GameCenterModel.GameListListener<GameAppData> {
    public Activity activity;
    public GameAppData gameData;
    public GameDetailView detailView;
    public GameListPresenter listPresenter;
    public GameCenterModel model = new GameCenterModel();
    public LoadFinishListener loadFinishListener;
    public ResultCallback4<GameAppData> resultCallback;

    public GameListView2(Activity activity, GameAppData gameData) {
        this.activity = activity;
        this.gameData = gameData;
        // The list presenter is built in the constructor, so refresh can run even before init.
        listPresenter = new GameListPresenter(this, gameData);
    }

    public void init(Bundle savedInstanceState) {
        detailView = new GameDetailView(activity, this, gameData);
        detailView.setLoader(this);
        detailView.createView(savedInstanceState);
    }

    public View getView() {
        return detailView != null ? detailView.getCenterView() : null;
    }

    public void setCallback(StringListCallback callback) {
        if (detailView != null) {
            detailView.setCallback(callback);
        }
    }

    public void setLoadFinishListener(LoadFinishListener listener) {
        this.loadFinishListener = listener;
    }

    public void setResultCallback(ResultCallback4<GameAppData> callback) {
        this.resultCallback = callback;
    }

    /** The app's detail; nothing is asked without an id. */
    public void load() {
        // Null data, or an id of 0 or less, skips the request and only ends the loading state.
        if (gameData == null || gameData.getId() <= 0) {
            hide();
            return;
        }
        model.enqueue(GameCenterModel.gameApi().getGameDetail(GameCenterModel.header(),
                AdManager.form(RequestParamBuilder.buildIdParams(gameData.getId()))), this);
    }

    /** The recommended games. */
    public void refresh() {
        listPresenter.loadGames();
    }

    @Override
    public void hide() {
        if (loadFinishListener != null) {
            loadFinishListener.onLoadFinished();
        }
    }

    @Override
    public void onSuccess(GameAppData data, int code, String msg) {
        // A null detail ends loading and leaves the view as it is.
        if (data == null) {
            hide();
            return;
        }
        // The server's copy replaces the data passed in, then goes to the view and to the result
        // callback with 0.
        gameData = data;
        detailView.setGameData(data);
        if (resultCallback != null) {
            resultCallback.onResult(data, 0);
        }
    }

    @Override
    public void onFailure(boolean serverError, int code, String msg) {
        // Loading ends first, then the server's message is shown.
        hide();
        detailView.showToast(msg);
    }

    public void onGamesLoaded(List<GameAppData> games, int page) {
        detailView.showGameList(games);
    }

    public void onGamesLoadFailed(String msg, int page) {
        // A failure passes null to the game list, and the view decides how no data looks.
        detailView.showGameList(null);
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        // Cancels both the detail request and the recommendations request.
        model.cancel();
        listPresenter.cancelLoad();
    }
}
