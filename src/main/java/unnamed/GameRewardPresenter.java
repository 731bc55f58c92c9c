/*
 * Requests a gold reward for game play through AdManager and reports it to a GoldFetchListener.
 * fetchGold sends a request only when both the sid and the play time are non-empty. On success the
 * response object is serialised with Gson, parsed again as JSON, and its "gold" field is read. On
 * failure only error code 304 reaches the listener.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONObject;

public class GameRewardPresenter implements AdEventListener, AdManager.AdManagerCallback {

    public GoldFetchListener callback;
    public AdManager model;

    public GameRewardPresenter(GoldFetchListener callback) {
        this.callback = callback;
        model = new AdManager();
    }

    public void onCreate(Bundle savedInstanceState) {

    }

    public void fetchGold(String sid, String playTime) {
        LogUtils.logError("GameRewardModel", "uid = " + sid + " PlayTime = " + playTime);
        if (model != null && !TextUtils.isEmpty(sid) && !TextUtils.isEmpty(playTime)) {
            model.requestGameReward(sid, playTime, this);
        }
    }

    public void cancelRequest() {
        if (model != null) {
            model.cancel();
        }
    }

    @Override
    public void onSuccess(Object data, int code, String msg) {
        // A null data object produces no callback.
        if (data != null && callback != null) {
            try {
                Gson gson = new Gson();
                // Going through Gson and then JSONObject lets "gold" be read from any shape of
                // data object without a typed class.
                String json = gson.toJson(data);
                LogUtils.logError("GameRewardModel", "json = " + json);
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                JSONObject jsonObject = new JSONObject(json);
                int gold;
                // A missing or JSON-null "gold" counts as 0, so the listener still gets a success.
                if (jsonObject.isNull("gold")) {
                    gold = 0;
                } else {
                    gold = jsonObject.getInt("gold");
                }
                LogUtils.logError("GameRewardModel", "gold = " + gold + " msg = " + msg);
                if (callback != null) {
                    callback.onFetchGoldSuccess(gold, "");
                }
            } catch (Exception e) {
                if (callback != null) {
                    callback.onFetchGoldFail("出现错误，稍后重试");
                }
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(boolean isCallError, int e, String eMsg) {
        if (callback != null) {
            // Code 304 reports "done" to the listener; every other failure is only logged and the
            // listener is not told.
            if (e == 304) {
                callback.onFetchGoldFail("done");
            }
        }
        LogUtils.logError("GameRewardModel", "serverError = " + isCallError + " errCode = " + e + " errMsg = " + eMsg);
    }

}
