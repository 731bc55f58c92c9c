/*
 * Requests home page data through AdManager and hands each result to one of two receivers: the
 * HomeMainCallback when it is set, otherwise the BatteryChangePresenter. A successful response is
 * serialized back to JSON with Gson and parsed for the first list entry of type 1 into
 * HomeMainUserInfo. That result is delivered with the number given to loadHome and stored in Prefs
 * under KEY_CACHE_HOME_MAIN. Parsing also updates the static residueTime, which the fallback
 * receiver gets as its countdown value.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garrilix.yundong.Bean.HomeMainUserInfo;

import org.json.JSONObject;

public class HomeMainPresenter implements AdEventListener, AdManager.AdManagerCallback {
    /**
     * Shared by all instances. It changes only when parsing finds a type-1 entry with data;
     * otherwise it keeps its last value, which starts at 0.
     */
    public static int residueTime = 0;
    public HomeMainCallback callback;
    public BatteryChangePresenter fallbackCallback;
    /**
     * Holds the battery level passed to loadHome, and every result callback echoes it back to the
     * receiver.
     */
    public int requestId;
    public AdManager requester;
    public HomeMainUserInfo userInfo;

    public void release() {
    }

    public HomeMainPresenter(HomeMainCallback presenterCallback, BatteryChangePresenter fallback) {
        callback = presenterCallback;
        fallbackCallback = fallback;
        requester = new AdManager();
    }

    public void loadHome(String homeMainPlacementId, int currentBatteryLevel) {
        requestId = currentBatteryLevel;
        if (requester != null) {
            // Results arrive through onSuccess or onFailure, because this presenter is passed as
            // the listener.
            requester.requestHomeMain(homeMainPlacementId, "1", this);
        }
    }

    /**
     * 缓存响应（JSON）
     */
    public final void cacheHome(String homeStr) {
        if (TextUtils.isEmpty(homeStr)) {
            return;
        }
        Prefs.put("KEY_CACHE_HOME_MAIN", homeStr);
    }

    public void onRestoreState(Bundle savedInstanceState) {
    }

    public void cancel() {
        if (requester != null) {
            requester.cancel();
        }
    }

    @Override
    public void onSuccess(Object response, int code, String msg) {
        // A null response ends here: no callback fires and nothing is cached.
        if (response == null) {
            return;
        }
        // The response object is turned back into JSON text so that one string feeds both the
        // parser and the cache.
        String homeStr = new Gson().toJson(response);
        userInfo = parseUserInfo(homeStr);
        // Only one receiver gets each result. userInfo may be null when no type-1 entry was found,
        // and it is still delivered. The fallback then starts its countdown with the residueTime
        // that parsing just set.
        if (callback != null) {
            callback.onUserInfoLoaded(userInfo, requestId);
        } else {
            if (fallbackCallback != null) {
                fallbackCallback.onDataLoaded(userInfo, requestId);
                fallbackCallback.startCountdown(residueTime, requestId);
            }
        }
        // Cached after the receivers run, even when parsing returned null, as long as the JSON
        // text is non-empty.
        cacheHome(homeStr);
    }

    @Override
    public void onFailure(boolean fromCache, int code, String msg) {
        // Failures are routed the same way as successes. fromCache and code are not passed on.
        if (callback != null) {
            callback.onLoadFailed(msg, requestId);
        } else {
            if (fallbackCallback != null) {
                fallbackCallback.onDataFail(msg, requestId);
            }
        }
    }

    /**
     * Returns null for empty input, a missing or empty "list", no type-1 entry, or any parse
     * error. For example, with {"list":[{"type":2},{"type":1}]} the first entry is skipped and the
     * second is mapped into HomeMainUserInfo.
     */
    public static HomeMainUserInfo parseUserInfo(String homeStr) {
        if (TextUtils.isEmpty(homeStr)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(homeStr);
            // For an array value, org.json's optString returns the array's JSON text, which Gson's
            // parser then reads again as an array.
            String list = jsonObject.optString("list", "");
            if (TextUtils.isEmpty(list)) {
                return null;
            }
            Gson gson = new Gson();
            JsonParser parser = new JsonParser();
            JsonArray jsonArray = parser.parse(list).getAsJsonArray();
            for (int i = 0; i < jsonArray.size(); i++) {
                JsonObject bannerObject = jsonArray.get(i).getAsJsonObject();
                // Entries without "type" are skipped. A non-numeric type makes getAsInt throw,
                // which the catch below turns into null.
                if (bannerObject != null && !bannerObject.isJsonNull() &&
                        bannerObject.get("type") != null) {
                    int type = bannerObject.get("type").getAsInt();
                    LogUtils.logError("HomeBatteryChangeModel", "type = " + type);
                    switch (type) {
                        case 1:
                            HomeMainUserInfo info = gson.fromJson(bannerObject, HomeMainUserInfo.class);
                            if (info != null && info.getData() != null) {
                                residueTime = info.getData().getResiduetime();
                            }
                            // The first type-1 entry wins; later entries are never read.
                            return info;
                        default:
                            break;
                    }
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
