/*
 * Drives a paged game list screen: host lifecycle calls go to the view and then to the loader,
 * loadData shows a loading state and asks the loader for a page in the chosen category, and the
 * loader answers through showGames or showMessage, which hand the results to the view.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.garrilix.yundong.Bean.GameAppData;

import java.util.List;

/**
 * 页面管理类
 */

public class GameListController implements PageLifecycle2, DataCallback<GameAppData> {

    public GameListView view;
    /**
     * Built with this controller as its callback, so loaded data comes back through showGames and
     * showMessage.
     */
    public GameListPresenter2 loader = new GameListPresenter2(this);
    public int pageIndex = 1;
    public String category;

    public GameListController(Context context) {
        this.view = new GameListView(context, this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.view.onCreate(savedInstanceState);
        this.loader.onCreate(savedInstanceState);

    }

    @Override
    public View getView() {
        return view != null ? view.getRootView() : null;
    }

    @Override
    public void onResume() {
        if (view != null)
            view.onResume();

        if (loader != null)
            loader.onResume();
    }

    @Override
    public void onPause() {
        if (view != null)
            view.onPause();

        if (loader != null)
            loader.onPause();
    }

    @Override
    public void onDestroy() {
        if (view != null)
            view.onDestroy();
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void loadData() {
        view.showLoading();
        // pageIndex stays 1 here, and category is null until setCategory is called; both are
        // passed to the loader unchanged.
        loader.loadGames(pageIndex, category, 1);
    }

    @Override
    public void showGames(List<GameAppData> games, int page) {
        if (view != null) {
            view.setGames(games);
        }
    }

    @Override
    public void showMessage(String msg, int toast) {
        if (view != null) {
            view.showMessage(msg);
        }
    }
}
