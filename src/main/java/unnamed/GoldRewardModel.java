/*
 * Requests a gold reward for a did and a type through AdManager and turns the result into calls on
 * a GoldFetchListener. onSuccess converts whatever object arrives to JSON with Gson, reads the
 * "gold" and "did" keys and reports the parsed amount. onFailure sends fixed tokens for two codes
 * and then the server message.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONObject;

public class GoldRewardModel implements AdEventListener, AdManager.AdManagerCallback {

    public GoldFetchListener listener;
    public AdManager rewardRequest;

    public GoldRewardModel(GoldFetchListener listener) {
        this.listener = listener;
        rewardRequest = new AdManager();
    }

    public void init(Bundle savedInstanceState) {

    }

    public void requestGold(String did, String type) {
        if (rewardRequest == null) {
            return;
        }
        // An empty did or type sends no request and triggers no callback.
        if (TextUtils.isEmpty(did) || TextUtils.isEmpty(type)) {
            return;
        }
        rewardRequest.fetchGold(did, type, this);
    }

    public void cancelRequest() {
        if (rewardRequest != null) {
            rewardRequest.cancel();
        }
    }

    @Override
    public void onSuccess(Object data, int operationCode, String errorMessage) {
        if (data == null || listener == null) {
            return;
        }
        try {
            // The Gson round trip turns any response shape, a map or a bean, into text that
            // JSONObject can read by key. Missing or null keys leave empty strings, which go to
            // NumberParser.parse as they are.
            Gson gson = new Gson();
            String json = gson.toJson(data);
            LogUtils.logError("HomeMainRewardModel", "json = " + json);
            if (TextUtils.isEmpty(json)) {
                return;
            }
            JSONObject jsonObject = new JSONObject(json);
            String gold = "";
            String did = "";
            if (!jsonObject.isNull("gold")) {
                gold = jsonObject.getString("gold");
            }
            if (!jsonObject.isNull("did")) {
                did = jsonObject.getString("did");
            }
            LogUtils.logError("HomeMainRewardModel", "gold = " + gold + " did = " + did);
            if (listener != null) {
                listener.onFetchGoldSuccess(NumberParser.parse(gold), did);
            }
        } catch (Exception e) {
            // Any exception while reading, including malformed JSON, becomes a failure with a
            // fixed message.
            if (listener != null) {
                listener.onFetchGoldFail("出现错误，稍后重试");
            }
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(boolean isAdReqErr, int operationCode, String errorMessage) {
        if (listener != null) {
            // Codes 302 and 301 first send the tokens "done" and "close". The plain message is
            // then sent for every failure, so those two codes produce two calls.
            if (operationCode == 302) {
                listener.onFetchGoldFail("done");
            }
            if (operationCode == 301) {
                listener.onFetchGoldFail("close");
                LogUtils.logError("HomeMainRewardModel", "限时任务时间没到  errCode = " + operationCode + " errMsg = " + errorMessage);
            }
            listener.onFetchGoldFail(errorMessage);
        }
        LogUtils.logError("HomeMainRewardModel", "serverError = " + isAdReqErr + " errCode = " + operationCode + " errMsg = " + errorMessage);
    }

    public void destroy() {
    }
}
