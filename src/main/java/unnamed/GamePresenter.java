/*
 * Fetches a task's gold through AdManager and turns the answer into a callback call. fetchGold
 * stores the dialog flag and starts the request with this presenter as the AdManager callback. The
 * reply comes back through onSuccess or onFailure. onSuccess reads gold and did from the returned
 * object and passes both on with the stored flag parsed to an int. cancelRequest stops a pending
 * request through the same AdManager.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Asks the server for the gold of a game task (Task/gold with the task type) and hands it to the
 * callback with the flag the caller gave as the task type of the dialog to show.
 */
public class GamePresenter implements AdManager.AdManagerCallback<Object> {
    public GoldFetchCallback callback;
    public AdManager model = new AdManager();
    public String flag;

    public GamePresenter(GoldFetchCallback callback) {
        this.callback = callback;
    }

    public void fetchGold(String sid, String type, String flag) {
        // The flag is stored before the checks, so even an ignored call replaces the flag that a
        // later answer would report.
        this.flag = flag;
        // Without a user or a task type nothing is asked.
        if (TextUtils.isEmpty(sid) || TextUtils.isEmpty(type)) {
            return;
        }
        model.fetchGold(sid, type, this);
    }

    public void cancelRequest() {
        model.cancel();
    }

    @Override
    public void onSuccess(Object data, int code, String msg) {
        if (callback == null || data == null) {
            return;
        }
        try {
            // The untyped reply object is serialized with Gson and parsed again, so its fields can
            // be read by name whatever class Gson gave it.
            JSONObject json = new JSONObject(new Gson().toJson(data));
            // A missing or null gold counts as 0. Otherwise the string goes through NumberParser,
            // so a numeric JSON value is read by its text.
            int gold = json.isNull("gold") ? 0 : NumberParser.parse(json.getString("gold"));
            String did = json.isNull("did") ? "" : json.getString("did");
            callback.onFetchGoldSuccess(gold, did, NumberParser.parse(flag));
        } catch (Exception e) {
            callback.onFetchGoldFail(e.getMessage());
        }
    }

    @Override
    public void onFailure(boolean serverError, int code, String msg) {
        if (callback != null) {
            callback.onFetchGoldFail(msg);
        }
    }
}
