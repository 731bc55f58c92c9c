package unnamed;

import android.text.TextUtils;

import com.garrilix.yundong.Utils.AppApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * The app's client of its own server (not an ad manager). Every request is a form POST to
 * HostConfig.getHostUrl() + path carrying uid and the common device fields; the answer's "result"
 * is read into the Bean the caller expects and handed to the caller's callback on the main thread
 * through QdResponseCallback2.
 */
public class AdManager {
    public static final String PATH_CONFIG = "Index/config";
    public static final String PATH_HOME_MAIN = "Index/main";
    public static final String PATH_HIGH_PROFIT = "Index/highProfit";
    public static final String PATH_FOUND = "Index/found";
    public static final String PATH_HEADER_TASKS = "Index/headerTasks";
    public static final String PATH_PAGE = "Index/page";
    public static final String PATH_RECHARGE_GOLD = "Battery/rechargeGold";
    public static final String PATH_TASK_GOLD = "Task/gold";
    public static final String PATH_GAME_REWARD = "Game/reward";
    public static final String PATH_AD_REPORT = "Ad/report";
    public static final String PATH_BANNER_ADS = "Ad/banner";
    public static final String PATH_CIRCLE_LOTTERY = "Lottery/index";
    public static final String PATH_CIRCLE_DRAW = "Lottery/draw";
    public static final String PATH_SQUARE_LOTTERY = "Square/index";
    public static final String PATH_SQUARE_DRAW = "Square/draw";
    public static final String PATH_SQUARE_EXCHANGE = "Square/exchange";

    public static String retrofitHost;
    public static Retrofit retrofit;

    /** The callback of each request still running, found again by its Call. */
    public final Map<Call, AdManagerCallback> callbacks = new HashMap<>();

    /**
     * Result of a request: onSuccess with the parsed "result", or onFailure with serverError true
     * when the server answered with its own code and message, false for HTTP or network errors.
     */
    public interface AdManagerCallback<T> {
        void onSuccess(T data, int code, String msg);

        void onFailure(boolean serverError, int code, String msg);
    }

    /** The same callback, under the name some callers implement. */
    public interface Callback<T> extends AdManagerCallback<T> {
    }

    /** The Retrofit client for the current host, shared by AppApi and GameApi. */
    public static synchronized Retrofit retrofit() {
        String host = HostConfig.getHostUrl();
        if (retrofit == null || !host.equals(retrofitHost)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .addConverterFactory(new QdGsonConverterFactory())
                    .build();
            retrofitHost = host;
        }
        return retrofit;
    }

    public static AppApi api() {
        return retrofit().create(AppApi.class);
    }

    /** The form of a request: uid (when given), the name/value pairs, then the common fields. */
    public static Map<String, String> fields(String uid, String... namesAndValues) {
        Map<String, String> map = new TreeMap<>();
        if (uid != null) {
            map.put("uid", uid);
        }
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            if (namesAndValues[i + 1] != null) {
                map.put(namesAndValues[i], namesAndValues[i + 1]);
            }
        }
        return form(RequestParamBuilder.buildCommonParams(map));
    }

    /** A field the device can't tell (null) is sent empty, as Retrofit takes no null field. */
    public static Map<String, String> form(Map<String, String> fields) {
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            if (entry.getValue() == null) {
                entry.setValue("");
            }
        }
        return fields;
    }

    public static AdManagerCallback findCallback(AdManager owner, Call call) {
        synchronized (owner.callbacks) {
            return owner.callbacks.remove(call);
        }
    }

    public void enqueue(Call call, AdManagerCallback callback) {
        synchronized (callbacks) {
            callbacks.put(call, callback);
        }
        call.enqueue(new QdResponseCallback2(this));
    }

    public void cancel() {
        synchronized (callbacks) {
            for (Call call : new ArrayList<>(callbacks.keySet())) {
                call.cancel();
            }
            callbacks.clear();
        }
    }

    public void destroy() {
        cancel();
    }

    public void load(String loginParams, AdManagerCallback callback) {
        enqueue(api().config(PATH_CONFIG, fields(AppApplication.getSessionId(),
                "params", TextUtils.isEmpty(loginParams) ? null : loginParams)), callback);
    }

    public void requestHomeMain(String sid, String type, AdManagerCallback callback) {
        enqueue(api().post(PATH_HOME_MAIN, fields(sid, "type", type)), callback);
    }

    public void requestHighProfit(String sid, String type, AdManagerCallback callback) {
        enqueue(api().post(PATH_HIGH_PROFIT, fields(sid, "type", type)), callback);
    }

    public void requestFound(String sid, String type, AdManagerCallback callback) {
        enqueue(api().post(PATH_FOUND, fields(sid, "type", type)), callback);
    }

    public void requestHeaderTasks(String sid, AdManagerCallback callback) {
        enqueue(api().post(PATH_HEADER_TASKS, fields(sid)), callback);
    }

    /** One page of list data, such as "mine" for the me page. */
    public void request(String sid, String page, AdManagerCallback callback) {
        enqueue(api().post(PATH_PAGE, fields(sid, "page", page)), callback);
    }

    /** Battery gold: type "check" asks how much was earned while charging, "" claims it. */
    public void request(String sid, String type, String level, AdManagerCallback callback) {
        enqueue(api().post(PATH_RECHARGE_GOLD, form(RequestParamBuilder.buildElectricityParams(sid, type, level))), callback);
    }

    /** A POST of uid to a path the caller names. */
    public void request(String path, AdManagerCallback callback) {
        enqueue(api().post(path, fields(AppApplication.getSessionId())), callback);
    }

    public void fetch(String path, AdManagerCallback callback) {
        request(path, callback);
    }

    public void fetchWithParams(String path, String distance, String chapterId, AdManagerCallback callback) {
        enqueue(api().post(path, fields(AppApplication.getSessionId(), "distance", distance, "chapter_id", chapterId)), callback);
    }

    public void requestAddGold(String sid, String type, String sdkType, String action, String taskId, String pkgName,
                               AdManagerCallback callback) {
        enqueue(api().post(PATH_TASK_GOLD, form(RequestParamBuilder.buildSubmitTaskParams(sid, type, sdkType, action, taskId, pkgName))), callback);
    }

    /** The gold of a finished task, named by type (such as "limitSignVideo"). */
    public void fetchGold(String sid, String type, AdManagerCallback callback) {
        requestAddGold(sid, type, null, null, null, null, callback);
    }

    public void requestGameReward(String sid, String playTime, AdManagerCallback callback) {
        enqueue(api().post(PATH_GAME_REWARD, form(RequestParamBuilder.buildPlayTimeParams(sid, playTime))), callback);
    }

    public void reportAdEvent(String sid, String reportType, String adPlatform, String adType, String adPosition,
                              String mainActionId, String taskId, String taskType, AdManagerCallback callback) {
        enqueue(api().post(PATH_AD_REPORT, form(RequestParamBuilder.buildClickEventParams(sid, reportType, adPlatform, adType,
                adPosition, mainActionId, taskId, taskType))), callback);
    }

    public void loadAds(String sid, AdManagerCallback callback) {
        enqueue(api().post(PATH_BANNER_ADS, fields(sid)), callback);
    }

    public void loadCircleLotteryData(String sid, AdManagerCallback callback) {
        enqueue(api().circleLottery(PATH_CIRCLE_LOTTERY, fields(sid)), callback);
    }

    public void requestCircleLottery(String sid, AdManagerCallback callback) {
        enqueue(api().circleDraw(PATH_CIRCLE_DRAW, fields(sid)), callback);
    }

    /** The square lottery page. */
    public void loadBanner(String sid, AdManagerCallback callback) {
        enqueue(api().squareLottery(PATH_SQUARE_LOTTERY, fields(sid)), callback);
    }

    /** One square lottery draw. */
    public void loadInterstitial(String sid, AdManagerCallback callback) {
        enqueue(api().squareDraw(PATH_SQUARE_DRAW, fields(sid)), callback);
    }

    /** Exchanges the phone shards for a phone sent to this address. */
    public void loadFeed(String sid, String name, String phone, String address, AdManagerCallback callback) {
        enqueue(api().post(PATH_SQUARE_EXCHANGE, form(RequestParamBuilder.buildProfileParams(sid, name, phone, address))), callback);
    }
}
