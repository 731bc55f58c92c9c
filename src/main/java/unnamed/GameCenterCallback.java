/*
 * Controller linking GamesCenterView with two presenters. The constructor builds all three with
 * this object as their listener, and the request methods start loads. The presenters report back
 * through the loaded and failed methods, which hand the data or message to the view. onDestroy
 * tears everything down.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garrilix.yundong.Bean.GameAppData;
import com.garrilix.yundong.Bean.GameCenterData;

import java.util.List;

/**
 * The games-center controller: builds the GamesCenterView, asks the index presenter for the
 * banner and categories and the list presenter for the pages of games, and hands the results
 * back to the view.
 */
public class GameCenterCallback {
    /** The list type of the games-center main list. */
    public static final int TYPE_MAIN_LIST = 0;

    public Activity activity;
    public GamesCenterView gamesView;
    public GameCenterPresenter2 centerPresenter;
    public GameDataListPresenter listPresenter;

    public GameCenterCallback(Activity activity) {
        this.activity = activity;
        gamesView = new GamesCenterView(activity, this);
        centerPresenter = new GameCenterPresenter2(this);
        listPresenter = new GameDataListPresenter(this);
    }

    public void onCreate(Bundle savedInstanceState) {
        centerPresenter.onCreate(savedInstanceState);
        gamesView.initView(savedInstanceState);
    }

    public View getView() {
        return gamesView.getGamesView();
    }

    public void requestCenterData() {
        // Requests page 1 of the main list. The callbacks receive requestType but render the same
        // way for any value.
        centerPresenter.fetchGameCenter(1, TYPE_MAIN_LIST);
    }

    public void requestGameList(int page) {
        listPresenter.loadPage(TYPE_MAIN_LIST, page);
    }

    public void onGameCenterLoaded(GameCenterData data, int requestType) {
        // A null result is treated as a failure with an empty message.
        if (data == null) {
            gamesView.onLoadError("");
            return;
        }
        gamesView.onDataLoaded(data);
    }

    public void onGameCenterFailed(String msg, int requestType) {
        gamesView.onLoadError(msg);
    }

    public void onListLoaded(List<GameAppData> list, int page) {
        gamesView.onGameListLoaded(list);
    }

    public void onListFailed(String msg, int page) {
        gamesView.onLoadError(msg);
    }

    public void onPause() {
        // Banner autoplay follows the host's lifecycle: stopped on pause and restarted on resume.
        gamesView.stopBannerAutoPlay();
    }

    public void onResume() {
        gamesView.startBannerAutoPlay();
    }

    public void onDestroy() {
        // Pending requests are cancelled first, then the presenters are released, and the view is
        // released last, since presenter results are delivered into the view.
        centerPresenter.cancelRequest();
        centerPresenter.onDestroy();
        listPresenter.cancel();
        listPresenter.release();
        gamesView.release();
    }
}
