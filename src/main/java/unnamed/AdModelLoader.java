/*
 * Sends the circle-lottery box and battery requests through AdManager's Retrofit API and keeps
 * each request's AdLoadCallback in callbacks, keyed by its Call. enqueue stores the callback
 * before starting the call. The QdResponseCallback it passes along later takes that callback back
 * out through getCallback. cancel stops every pending call and empties the map. The map is the
 * only shared state, and all three methods lock on it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Requests of the circle-lottery box and the battery page to the app's server, answered through
 * QdResponseCallback on the main thread.
 */
public class AdModelLoader {
    public static final String PATH_LOTTERY_BOX = "Lottery/box";
    public static final String PATH_RECHARGE_INFO = "Battery/rechargeInfo";
    public static final String PATH_BOX_GOLD = "Battery/boxGold";

    /** The callback of each request still running, found again by its Call. */
    public final Map<Call, AdLoadCallback> callbacks = new HashMap<>();

    /**
     * onSuccess with the parsed "result"; onFailure with serverError true when the server answered
     * with its own code and message.
     */
    public interface AdLoadCallback<T> {
        void onSuccess(T data, int code, String msg);

        void onFailure(boolean serverError, int code, String msg);
    }

    /**
     * Removes as it looks up, so a callback is handed out at most once per Call. A second lookup,
     * or one made after cancel, gets null.
     */
    public static AdLoadCallback getCallback(AdModelLoader loader, Call call) {
        synchronized (loader.callbacks) {
            return loader.callbacks.remove(call);
        }
    }

    /**
     * The put comes before call.enqueue so that the entry already exists when a response arrives
     * and getCallback looks it up.
     */
    public void enqueue(Call call, AdLoadCallback callback) {
        synchronized (callbacks) {
            callbacks.put(call, callback);
        }
        call.enqueue(new QdResponseCallback(this));
    }

    /** Opens the next circle-lottery box of this user. */
    public void load(String sid, AdLoadCallback callback) {
        enqueue(AdManager.api().circleBox(PATH_LOTTERY_BOX, AdManager.fields(sid)), callback);
    }

    /** Charging state ("1" connected, "2" charging, "3" disconnected) and battery level. */
    public void fetchRechargeInfo(String sid, String status, String level, AdLoadCallback callback) {
        enqueue(AdManager.api().post(PATH_RECHARGE_INFO, AdManager.form(RequestParamBuilder.buildElectricityParams(sid, status, level))), callback);
    }

    /** Gold of the full-charge box. */
    public void fetchGoldInfo(String sid, AdLoadCallback callback) {
        enqueue(AdManager.api().post(PATH_BOX_GOLD, AdManager.fields(sid)), callback);
    }

    /**
     * Cancels every call still registered, then clears the map, all under the lock. Copying the
     * keys first keeps the loop off the live key set.
     */
    public void cancel() {
        synchronized (callbacks) {
            for (Call call : new ArrayList<>(callbacks.keySet())) {
                call.cancel();
            }
            callbacks.clear();
        }
    }
}
