/*
 * Wraps an AdManager for two recharge-gold requests, a "check" action and an empty action, each
 * tagged with a code in requestType that travels back with its result. onSuccess turns the
 * response into JSON with Gson and reads five optional keys into a RechargeGoldBean. The bean goes
 * to successCallback, or to failCallback only when successCallback is null. Failures and parse
 * errors take the same route, and cancelRequests stops the client.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.yundong.Bean.RechargeGoldBean;

import org.json.JSONObject;

public class HomeBatteryAddGoldModel implements AdEventListener, AdManager.AdManagerCallback{

    public PlaceholderCallback successCallback;
    public BatteryChangePresenter failCallback;

    public AdManager requestClient;

    /**
     * Holds the code of the latest request only. If a second request starts before the first
     * answers, both results report the later code.
     */
    public int requestType;

    public HomeBatteryAddGoldModel(PlaceholderCallback successCallback, BatteryChangePresenter failCallback) {
        this.successCallback = successCallback;
        this.failCallback = failCallback;
        requestClient = new AdManager();
    }

    public void requestCheck(String extraParam, String token) {
        if (requestClient != null) {
            requestType = 115;
            requestClient.request(extraParam, "check", token, this);
        }
    }

    public void requestAddGold(String extraParam, String token) {
        if (requestClient != null) {
            requestType = 112;
            requestClient.request(extraParam, "", token, this);
        }
    }

    public void onCreate(Bundle bundle) {}

    public void onDestroy() {}

    public void cancelRequests() {
        if (requestClient != null) {
            requestClient.cancel();
        }
    }

    @Override
    public void onSuccess(Object response, int status, String message) {
        // A null response is dropped without telling either callback.
        if (response == null) return;
        try {
            Gson gson = new Gson();
            String json = gson.toJson(response);
            LogUtils.logError("HomeBatteryAddGoldModel", " mRequestType = " + requestType + " json = " + json);
            if (TextUtils.isEmpty(json)) return;
            JSONObject jsonObject = new JSONObject(json);
            // Missing or JSON-null keys keep these defaults. Example: {"gold":5} gives a bean of 5
            // gold, reward status -1, process reward 0, recharge status -1 and an empty message.
            int getCoin = 0;
            int coinFlag = -1;
            int limitFlag = -1;
            int limitCoin = 0;
            String errorMsg = "";
            if (!jsonObject.isNull("gold")) {
                // getInt throws on a value that is not numeric, which sends the whole response to
                // the generic error below.
                getCoin = jsonObject.getInt("gold");
            }
            if (!jsonObject.isNull("reward_status")) {
                coinFlag = jsonObject.getInt("reward_status");
            }
            if (!jsonObject.isNull("recharge_status")) {
                limitFlag = jsonObject.getInt("recharge_status");
            }
            if (!jsonObject.isNull("recharge_process_reward")) {
                limitCoin = jsonObject.getInt("recharge_process_reward");
            }
            if (!jsonObject.isNull("msg")) {
                errorMsg = jsonObject.getString("msg");
            }
            // successCallback wins when both are set, so failCallback is used only when the first
            // is null.
            if (successCallback != null) {
                RechargeGoldBean bean = new RechargeGoldBean(getCoin, coinFlag, limitCoin);
                bean.setRechargeStatus(limitFlag);
                bean.setMsg(errorMsg);
                successCallback.onSuccess(bean, requestType);
            } else if (failCallback != null) {
                RechargeGoldBean bean = new RechargeGoldBean(getCoin, coinFlag, limitCoin);
                bean.setRechargeStatus(limitFlag);
                bean.setMsg(errorMsg);
                failCallback.onDataLoaded(bean, requestType);
            }
        } catch (Exception e) {
            // This catch also traps exceptions thrown inside the success callback, which then gets
            // onError as well.
            if (successCallback != null) {
                successCallback.onError("出现错误，稍后重试", requestType);
            } else if (failCallback != null) {
                failCallback.onDataFail("出现错误，稍后重试", requestType);
            }
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(boolean normalError, int errCode, String errMessage) {
        LogUtils.logError("HomeBatteryAddGoldModel", "serverError = " + normalError + " errCode =  errMsg = " + errMessage + " mRequestType = " + requestType);
        // The server's message is passed through with the same callback priority as a success.
        if (successCallback != null) {
            successCallback.onError(errMessage, requestType);
        } else if (failCallback != null) {
            failCallback.onDataFail(errMessage, requestType);
        }
    }
}
