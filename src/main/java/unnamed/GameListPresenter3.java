/*
 * Connects a GamesPresenter that loads game lists to a GamesView that shows them, for the id and
 * rank given to the constructor. As the presenter's consumer, it passes a loaded list to the view
 * through onGameListLoaded and an error keyword through onGameListError. Lifecycle calls are
 * forwarded to the view and the presenter, and selectedTab holds the tab most recently requested.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.garrilix.yundong.Bean.GameAppData;
import com.garrilix.yundong.Bean.GamesParam;

import java.util.List;

public class GameListPresenter3 implements PageLifecycle2, Consumer<GameAppData> {
    public GamesPresenter tabPresenter;
    public GamesView gamesView;
    /**
     * Starts at 1, which is also the tab resetTab returns to.
     */
    public int selectedTab = 1;
    public GamesParam params;

    public GameListPresenter3(Context context, int id, int rank) {
        tabPresenter = new GamesPresenter(this);
        params = new GamesParam();
        params.setId(id);
        params.setRank(rank);
        tabPresenter.setGameParams(params);
        gamesView = new GamesView(context, this);
    }

    /**
     * Restores view state first and then presenter state; unlike the pause and resume calls, there
     * are no null checks here.
     */
    public void restoreState(Bundle saved) {
        gamesView.onRestoreState(saved);
        tabPresenter.onRestoreState(saved);
    }

    /**
     * On pause, the presenter's request in progress is cancelled as well.
     */
    public void onPause() {
        if (gamesView != null) {
            gamesView.onPause();
        }
        if (tabPresenter != null) {
            tabPresenter.cancelRequest();
        }
    }

    public void onResume() {
        if (gamesView != null) {
            gamesView.onResume();
        }
        if (tabPresenter != null) {
            tabPresenter.onStop();
        }
    }

    /**
     * resetTab loads with a second argument of 1, while selectTab passes 2, so the presenter can
     * tell a reset from a user selection.
     */
    public void resetTab() {
        selectedTab = 1;
        tabPresenter.loadGames(selectedTab, 1);
    }

    public void onDestroy() {
        if (gamesView != null) {
            gamesView.onDestroy();
        }
    }

    public View getView() {
        // Returns null when there is no view.
        return gamesView != null ? gamesView.getView() : null;
    }

    public void selectTab(int tabId) {
        selectedTab = tabId;
        tabPresenter.loadGames(selectedTab, 2);
    }

    public void onGameListLoaded(List<GameAppData> gameDataList, int source) {
        gamesView.setGames(gameDataList);
    }

    /**
     * Only the keyword reaches the view; source is not used.
     */
    public void onGameListError(String keyword, int source) {
        gamesView.setKeyword(keyword);
    }
}
