/*
 * Connects a view callback to GameCenterModel for game list pages. fetchGameCenter records the
 * request type and starts a model request with this presenter as the listener. The success or
 * failure result then goes to the callback, tagged with that recorded type.
 */
package unnamed;

import android.os.Bundle;

import com.garrilix.yundong.Bean.GameCenterData;

public class GameCenterPresenter2 implements AdEventListener, GameCenterModel.GameListListener<GameCenterData> {

    public GameCenterCallback callback;
    public GameCenterModel model;

    /**
     * Only the latest value is kept, so results are tagged with the type from the most recent
     * fetchGameCenter call.
     */
    public int requestType;

    public GameCenterPresenter2(GameCenterCallback callback) {
        this.callback = callback;
        model = new GameCenterModel();
    }

    public void onCreate(Bundle savedInstanceState) {

    }

    public void fetchGameCenter(int pageNum, int requestType) {
        this.requestType = requestType;
        if (model != null) {
            model.requestGameCenter(true, false, pageNum, this);
        }

    }

    public void cancelRequest() {
        if (model != null) {
            model.cancel();
        }

    }

    public void onDestroy() {
    }


    @Override
    public void onSuccess(GameCenterData data, int code, String msg) {
        // With a null callback the result is dropped without notice.
        if (callback != null) {
            callback.onGameCenterLoaded(data, requestType);
        }
    }

    @Override
    public void onFailure(boolean isCallError, int e, String eMsg) {
        if (callback != null) {
            callback.onGameCenterFailed(eMsg, requestType);
        }
    }

}
