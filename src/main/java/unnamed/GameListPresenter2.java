/*
 * Runs one keyword search at a time through a GameCenterModel and turns the answer into calls on
 * DataCallback. Success passes on the match list and the page; failure passes on the message and
 * the type. page and type are stored only to be handed back, and only the keyword is sent.
 */
package unnamed;

import android.os.Bundle;

import com.garrilix.yundong.Bean.GameAppData;
import com.garrilix.yundong.Bean.GameDataList;

/**
 * Searches the games centre (/app/search) for a keyword and hands the matches to its callback.
 */
public class GameListPresenter2 implements GameCenterModel.GameListListener<GameDataList<GameAppData>> {
    public DataCallback<GameAppData> callback;
    public GameCenterModel model;
    public int page;
    public int type;

    public GameListPresenter2(DataCallback<GameAppData> callback) {
        this.callback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
        model = new GameCenterModel();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void loadGames(int page, String keyword, int type) {
        this.page = page;
        this.type = type;
        // The model is built here if onCreate hasn't run yet.
        if (model == null) {
            model = new GameCenterModel();
        }
        // Cancels any search still running and drops its listener, so an older answer can't reach
        // the callback after a newer search starts.
        model.cancel();
        model.enqueue(GameCenterModel.gameApi().searchGames(GameCenterModel.header(),
                AdManager.form(RequestParamBuilder.buildSearchParams(keyword))), this);
    }

    @Override
    public void onSuccess(GameDataList<GameAppData> data, int code, String msg) {
        if (callback != null) {
            // A null answer is passed on as a null list.
            callback.showGames(data == null ? null : data.getList(), page);
        }
    }

    @Override
    public void onFailure(boolean serverError, int code, String msg) {
        if (callback != null) {
            callback.showMessage(msg, type);
        }
    }
}
