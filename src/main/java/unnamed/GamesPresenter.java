/*
 * Presenter that requests a game list from GameCenterModel and passes the list, or the error
 * message, to a GameListPresenter3 view, tagged with the page from the last loadGames call.
 * setGameParams must run before loadGames, since it supplies the game id and rank that the request
 * uses.
 */
package unnamed;

import android.os.Bundle;

import com.garrilix.yundong.Bean.GameDataList;
import com.garrilix.yundong.Bean.GamesParam;

public class GamesPresenter implements AdEventListener, GameCenterModel.GameListListener<GameDataList> {

    public GameListPresenter3 view;
    public GameCenterModel model;
    public int gameId;
    public int page;
    public int rank;

    public GamesPresenter(GameListPresenter3 view) {
        this.view = view;
        this.model = new GameCenterModel();
    }

    public void setGameParams(GamesParam params) {
        this.gameId = params.getId();
        this.rank = params.getRank();

    }

    public void loadGames(int size, int page) {
        // The page is kept only so that both callbacks can report it back to the view.
        this.page = page;
        // A rank of 1 sends sort "true". Any other rank, including the default 0 before
        // setGameParams, sends "false".
        String sort = "false";
        if (this.rank == 1)
            sort = "true";
        if (model != null) {
            model.requestGameList(false, false, size, gameId, sort, this);
        }
    }


    @Override
    public void cancelRequest() {
        if (model != null) {
            model.cancel();
        }

    }


    @Override
    public void onSuccess(GameDataList data, int what, String msg) {
        if (view != null)
            view.onGameListLoaded(data.getList(), page);
    }

    @Override
    public void onFailure(boolean rfb, int what, String msg) {
        if (view != null)
            view.onGameListError(msg, page);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {

    }
}
