/*
 * Posts the user's sid and the requested ad type to one path through AdManager, and acts as its
 * own callback. It turns the JSON result into a type and an id for LoadCallback.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Asks the app's server which ad to show for a task: the answer {"type": int, "id": string} goes to
 * onSuccess(type, id), a failure to onFail(msg).
 */
public class AdTypeModel implements AdManager.AdManagerCallback<JsonElement> {
    public static final String PATH_AD_TYPE = "Ad/type";

    public LoadCallback callback;
    public AdManager client = new AdManager();

    public AdTypeModel(LoadCallback callback) {
        this.callback = callback;
    }

    public void loadAd(String sid, String adType) {
        client.enqueue(AdManager.api().post(PATH_AD_TYPE, AdManager.fields(sid, "type", adType)), this);
    }

    @Override
    public void onSuccess(JsonElement data, int code, String msg) {
        // With a null callback the answer is dropped without any notice.
        if (callback == null) {
            return;
        }
        // A result that is missing or isn't a JSON object counts as a failure and passes on the
        // server's message.
        if (data == null || !data.isJsonObject()) {
            callback.onFail(msg);
            return;
        }
        JsonObject object = data.getAsJsonObject();
        // A missing field defaults to type 0 or an empty id; for example, {"type":3} gives
        // onSuccess(3, "").
        int type = object.has("type") ? object.get("type").getAsInt() : 0;
        String id = object.has("id") ? object.get("id").getAsString() : "";
        callback.onSuccess(type, id);
    }

    @Override
    public void onFailure(boolean serverError, int code, String msg) {
        // Every failure passes on only the message, while serverError and code are dropped.
        if (callback != null) {
            callback.onFail(msg);
        }
    }
}
