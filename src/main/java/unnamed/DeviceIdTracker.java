/*
 * Gathers device identifiers through a provider class loaded by reflection and keeps the result on
 * a single tracker. getInstance builds that tracker lazily with double-checked locking. The
 * constructor stops early for a null context or when the provider class could not be loaded;
 * otherwise it hands the application context, the preferences and a result holder to an
 * IdQueryTask run through TrackerUtils.runAsync. The static read and write helpers expose
 * mListener and mIdInfo to code outside the instance. DeviceIdInfo carries the identifiers and
 * converts them to and from JSON.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceIdTracker {
    public static final String TAG = DeviceIdTracker.class.getSimpleName() + "#";
    /**
     * Volatile, so the unlocked first check in getInstance sees a fully built tracker.
     */
    public static volatile DeviceIdTracker INSTANCE;
    public IdCallbacks.Listener mListener;
    public DeviceIdInfo mIdInfo;

    /**
     * On either early return, mIdInfo stays null and no query starts. getInstance still stores the
     * tracker, so a later call with a valid context does not retry.
     */
    public DeviceIdTracker(Context context, final SharedPreferences sharedPreferences) {
        if (null == context) {
            return;
        }

        if (!IdentifierProvider.isAvailable()) {
            return;
        }

        final Context appContext = context.getApplicationContext();

        final ResultHolder holder = new ResultHolder<>();

        TrackerUtils.runAsync(new IdQueryTask(this, sharedPreferences, holder, appContext));
    }

    public static DeviceIdInfo readIdInfo(DeviceIdTracker tracker) {
        return tracker.mIdInfo;
    }

    public static IdCallbacks.Listener readListener(DeviceIdTracker tracker) {
        return tracker.mListener;
    }

    public static DeviceIdInfo writeIdInfo(DeviceIdTracker tracker, DeviceIdInfo idInfo) {
        tracker.mIdInfo = idInfo;
        return idInfo;
    }

    public static String getTag() {
        return TAG;
    }

    public void setListener(IdCallbacks.Listener listener) {
        this.mListener = listener;
    }

    public static void init(Context context, final SharedPreferences sharedPreferences) {
        LogUtils.debug("TrackerDr", TAG + "init: ");
        getInstance(context, sharedPreferences);
    }

    /**
     * Only the context and preferences from the first successful call are used. Later arguments
     * are ignored once INSTANCE is set.
     */
    public static DeviceIdTracker getInstance(Context context, final SharedPreferences sharedPreferences) {
        if (null == INSTANCE) {
            synchronized (DeviceIdTracker.class) {
                if (null == INSTANCE) {
                    INSTANCE = new DeviceIdTracker(context, sharedPreferences);
                }
            }
        }

        return INSTANCE;
    }

    public DeviceIdInfo getIdInfo() {
        return mIdInfo;
    }

    @SuppressLint("PrivateApi")
    static final class IdentifierProvider {
        public final String oaid;
        public final String vaid;
        public final String aaid;
        public final String udid;

        public static Class<?> identifierManagerClass;

        public static Object identifierManager;

        public static Method getOaidMethod;
        public static Method getVaidMethod;
        public static Method getAaidMethod;
        public static Method getUdidMethod;

        static {
            try {
                identifierManagerClass = Class.forName("com.android.id.impl.IdProviderImpl");
                identifierManager = identifierManagerClass.newInstance();
                getUdidMethod = identifierManagerClass.getMethod("getUDID", Context.class);
                getOaidMethod = identifierManagerClass.getMethod("getOAID", Context.class);
                getVaidMethod = identifierManagerClass.getMethod("getVAID", Context.class);
                getAaidMethod = identifierManagerClass.getMethod("getAAID", Context.class);

                LogUtils.debug("TrackerDr", TAG + "oaid=" + getOaidMethod + " udid=" + getUdidMethod);
            } catch (Exception e) {
                LogUtils.error(TAG + "IdentifierManager", "reflect exception!", e);
            }
        }

        public IdentifierProvider(Context context) {
            this.udid = invokeId(context, getUdidMethod);
            this.oaid = invokeId(context, getOaidMethod);
            this.vaid = invokeId(context, getVaidMethod);
            this.aaid = invokeId(context, getAaidMethod);
        }

        /**
         * Checks only the class and the instance, so individual Method fields can still be null.
         * invokeId covers that case.
         */
        public static boolean isAvailable() {
            return identifierManagerClass != null && identifierManager != null;
        }

        public static String invokeId(Context context, Method method) {
            String id = null;
            // A result that is not a String throws ClassCastException, which is caught, so id
            // stays null.
            if (identifierManager != null && method != null) {
                try {
                    Object object = method.invoke(identifierManager, context);
                    if (object == null) {
                        return null;
                    }
                    id = (String) object;
                } catch (Exception e) {
                    LogUtils.error(TAG + "IdentifierManager", "invoke exception!", e);
                }
            }
            return id;
        }
    }

    static final class DeviceIdInfo {
        public final long lastSuccessQueryOaidTime;
        public final long takeMs;

        public final String udid;
        public final String oaid;
        public final String vaid;
        public final String aaid;

        public final String reqId;

        public DeviceIdInfo(String udid, String oaid, String vaid, String aaid, String reqId, long lastSuccessQueryOaidTime, long takeMs) {
            this.udid = udid;
            this.oaid = oaid;
            this.vaid = vaid;
            this.aaid = aaid;
            this.reqId = reqId;
            this.lastSuccessQueryOaidTime = lastSuccessQueryOaidTime;
            this.takeMs = takeMs;
        }

        /**
         * Null or empty input, and malformed JSON, both give null. Keys that are missing fall back
         * to "" for strings and -1 for the two times.
         */
        public static DeviceIdInfo fromJson(String json) {
            if (TextUtils.isEmpty(json)) {
                return null;
            }

            try {
                JSONObject idInfo = new JSONObject(json);

                return new DeviceIdInfo(
                        idInfo.optString("udid", ""),
                        idInfo.optString("oaid", ""),
                        idInfo.optString("vaid", ""),
                        idInfo.optString("aaid", ""),
                        idInfo.optString("req_id", ""),
                        idInfo.optLong("last_success_query_oaid_time", -1),
                        idInfo.optLong("take_ms", -1));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        public boolean hasOaid() {
            return !TextUtils.isEmpty(oaid);
        }

        /**
         * The OAID goes out under the key "id". VAID, AAID and lastSuccessQueryOaidTime are not
         * included.
         */
        public Map<String, String> toMap() {
            Map<String, String> map = new HashMap<>();
            TrackerUtils.putParam(map, "id", oaid);
            TrackerUtils.putParam(map, "udid", udid);
            TrackerUtils.putParam(map, "take_ms", String.valueOf(takeMs));
            TrackerUtils.putParam(map, "req_id", reqId);
            return map;
        }

        /**
         * Uses the same keys that fromJson reads. JSONObject.put with a null value removes the
         * key, so a null identifier comes back from fromJson as "".
         */
        public String toJson() {
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("udid", udid);
                jsonObject.put("oaid", oaid);
                jsonObject.put("vaid", vaid);
                jsonObject.put("aaid", aaid);
                jsonObject.put("req_id", reqId);
                jsonObject.put("last_success_query_oaid_time", lastSuccessQueryOaidTime);
                jsonObject.put("take_ms", takeMs);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }

            return jsonObject.toString();
        }
    }
}
