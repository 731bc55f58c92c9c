/*
 * Asks an AdManager to add gold and reports the outcome to a GoldFetchListener. requestGold passes
 * this object as the AdManager callback, so the result later arrives in onSuccess or onFailure.
 * onSuccess turns the response object back into JSON with Gson and reads its "gold" and "did"
 * fields. onFailure sends error texts, with fixed texts for two codes.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONObject;

public class GoldRequestCallback implements AdEventListener, AdManager.Callback {
    public AdManager goldRequest = new AdManager();
    public GoldFetchListener callback;

    public GoldRequestCallback(GoldFetchListener goldFetchListener) {
        this.callback=goldFetchListener;
    }

    public void requestGold(String str, String str2, String str3, String str4, String str5, String str6) {
        AdManager addGoldRequest = this.goldRequest;
        if (addGoldRequest != null) {
            addGoldRequest.requestAddGold(str, str2,  str3,  str4,  str5,  str6, this);
        }
    }

    @Override
    public void onSuccess(Object obj, int i, String str) {
        // A null response returns without telling the listener, so the caller gets neither success
        // nor failure.
        if (obj == null) {
            return;
        }
        try {
            String json = new Gson().toJson(obj);
            LogUtils.logError("AddGoldModel", "json = " + json);
            if (TextUtils.isEmpty(json)) {
                return;
            }
            JSONObject jSONObject = new JSONObject(json);
            int gold = 0;
            String str2 = "";
            // A missing or null "gold" leaves 0, and a missing "did" gives the empty string, so
            // partial responses still count as success.
            if (!jSONObject.isNull("gold")) {
                gold = jSONObject.getInt("gold");
            }
            String string = !jSONObject.isNull("did") ? jSONObject.getString("did") : str2;
            LogUtils.logError("AddGoldModel", "gold = " + gold + " did = " + string);
            GoldFetchListener goldFetchListener = this.callback;
            if (goldFetchListener != null) {
                goldFetchListener.onFetchGoldSuccess(gold, string);
            }
        } catch (Exception e) {
           // Any Gson or JSON parsing error reaches the listener as one generic retry message
           // instead of the server's text.
           GoldFetchListener failListener = this.callback;
            if (failListener != null) {
                failListener.onFetchGoldFail("出现错误，稍后重试");
            }
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(boolean z, int i, String str) {
        if (this.callback != null) {
            // Codes 302 and 301 each send an extra fixed message before the general call below, so
            // the listener is called twice. For example, 302 gives "done" and then str.
            if (i == 302) {
                this.callback.onFetchGoldFail("done");
            }
            if (i == 301) {
                this.callback.onFetchGoldFail("close");
                LogUtils.logError("AddGoldModel", "限时任务时间没到  errCode = " + i + " errMsg = " + str);
            }
            this.callback.onFetchGoldFail(str);
        }
        // Logged whether or not a listener is set.
        LogUtils.logError("AddGoldModel", "serverError = " + z + " errCode = " + i + " errMsg = " + str);
    }
}
