/*
 * Requests the game list for one game ID through GameCenterModel, with this presenter as the
 * model's listener. Success or failure is then forwarded to the GameListView2 callback.
 */
package unnamed;

import android.os.Bundle;

import com.garrilix.yundong.Bean.GameAppData;
import com.garrilix.yundong.Bean.GameDataList;

public class GameListPresenter implements AdEventListener,GameCenterModel.GameListListener<GameDataList> {

    private GameListView2 callback; // 游戏列表
    /**
     * Stays 0 when no game bean is given, which makes loadGames do nothing.
     */
    private int gameId;
    private GameCenterModel loader; // 获取游戏列表网络请求
    /**
     * Never changed in this class, so both callbacks always report page 0.
     */
    private int pageIndex;

    public GameListPresenter(GameListView2 callback, GameAppData gameBean) {
        this.callback = callback;
        this.loader = new GameCenterModel();
        if (gameBean != null) {
            this.gameId = gameBean.getId();
        }
    }

    /**
     * 取消网络请求
     */
    public void cancelLoad() {
        // Lets the owner stop a request that is still in flight.
        if (loader != null) {
            loader.cancel();
        }

    }


    public void loadGames() {
        if (loader != null && gameId > 0) {
            // Always requests page 1 with the flag false. The response arrives through onSuccess
            // or onFailure.
            loader.loadGameList(String.valueOf(gameId), false, 1, this);
        }
    }

    @Override
    public void onFailure(boolean success, int resultCode, String msg) {
        if (callback != null) {
            // Only the message and page index reach the view; the success flag and result code are
            // dropped.
            callback.onGamesLoadFailed(msg, pageIndex);
        }
    }



    public void restoreState(Bundle savedInstanceState) {

    }

    public void clearState() {

    }


    @Override
    public void onSuccess(GameDataList gameListBean, int resultCode, String msg) {
        if (callback != null) {
            callback.onGamesLoaded(gameListBean.getList(), pageIndex);
        }
    }
}
