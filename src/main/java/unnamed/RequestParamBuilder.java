/*
 * Builds the string parameter maps sent with network requests. Each build method collects its
 * request-specific fields in a TreeMap, may add a data field produced by one of the encrypt
 * methods, and passes the map to buildCommonParams. That method adds device, app and network
 * fields before the caller's entries and returns NameValueList.toMap. The encrypt methods
 * serialize a JSON object of the given fields plus a seconds timestamp, run it through
 * DesEcbCipher.encrypt with a fixed key, and return Base64 text, or an empty string on any
 * exception. All methods are static and read shared state from AppApplication and Prefs.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Size;

import com.garrilix.yundong.Utils.AppApplication;
import com.garrilix.yundong.network.NameValue;
import com.garrilix.yundong.network.NameValueList;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class RequestParamBuilder {
    /**
     * Single shared NameValueComparator instance, created when the class loads.
     */
    public static final Comparator<NameValue> NAME_COMPARATOR = new NameValueComparator();

    /**
     * Like the other build methods, this collects fields in a TreeMap, so buildCommonParams
     * iterates them in key order: here qaid, qid, uid.
     */
    public static Map<String, String> buildAnswerParams(String userId, String gameId, String answerId) {
        Map<String, String> map = new TreeMap<>();
        map.put("uid", userId);
        map.put("qid", gameId);
        map.put("qaid", answerId);
        return buildCommonParams(map);
    }

    /**
     * Every value is looked up on each call from AppApplication, Prefs and the device helpers, so
     * a stored location, MAC or IP written between requests is sent with the next one.
     */
    public static Map<String, String> buildCommonParams(Map<String, String> extra) {
        NameValueList list = new NameValueList();
        list.add("app_version", DeviceUtils3.getVersionName(AppApplication.getAppContext()));
        list.add("os_version", DeviceUtils3.getOsVersion());
        list.add("channel", AppApplication.getChannelId());
        list.add("device_brand", DeviceUtils3.getBrand());
        // A missing preference falls back to an empty string through the getOr default.
        list.add("location", Prefs.getOr("KEY_LOCATION", ""));
        // Each identifier is wrapped in DensityUtils.valueOrEmpty before being added, except uuid
        // below.
        list.add("meid", DensityUtils.valueOrEmpty(DeviceUtils2.getEmptyValue()));
        list.add("imei", DensityUtils.valueOrEmpty(DeviceUtils2.getDeviceId(AppApplication.getAppContext())));
        list.add("imei1", DensityUtils.valueOrEmpty(DeviceUtils2.getImeiBySlot(AppApplication.getAppContext(), 0)));
        list.add("imei2", DensityUtils.valueOrEmpty(DeviceUtils2.getImeiBySlot(AppApplication.getAppContext(), 1)));
        list.add("mac", DensityUtils.valueOrEmpty(Prefs.getOr("KEY_MAC_ADDRESS", "")));
        list.add("android_id", DensityUtils.valueOrEmpty(DeviceUtils2.getAndroidId(AppApplication.getAppContext())));
        list.add("uuid", DeviceUtils2.getDeviceId(AppApplication.getAppContext()));
        // Concatenating with an empty string turns the start count into text; for example, 7
        // becomes "7".
        list.add("open_num", "" + AppApplication.appStartTimes);
        // openudid and oaid are sent only when the corresponding AppApplication fields are
        // non-empty; otherwise the keys are absent rather than empty.
        if (!TextUtils.isEmpty(AppApplication.pendingText)) {
            list.add("openudid", AppApplication.pendingText);
        }
        if (!TextUtils.isEmpty(AppApplication.pendingLabel)) {
            list.add("oaid", AppApplication.pendingLabel);
        }
        list.add("ip", Prefs.getOr("KEY_IP_ADDRESS", ""));
        // Resolution needs API 21 or newer. It is formatted as width*height, for example
        // 1080*2340, and is omitted on older devices.
        if (Build.VERSION.SDK_INT >= 21) {
            Size screenSize = DeviceUtils3.getScreenSize(AppApplication.getAppContext());
            list.add("resol", screenSize.getWidth() + "*" + screenSize.getHeight());
        }
        // version comes from getVersionCode, while app_version above comes from getVersionName.
        list.add("version", DeviceUtils3.getVersionCode(AppApplication.getAppContext()));
        list.add("pmodel", DeviceUtils3.getModel());
        String networkType = NetworkUtils4.getNetworkName(AppApplication.getAppContext());
        // network_type is left out entirely when the helper returns null or an empty string.
        if (!TextUtils.isEmpty(networkType)) {
            list.add("network_type", networkType);
        }
        // Caller entries go in last, using put rather than add, in the caller map's iteration
        // order.
        for (Map.Entry<String, String> next : extra.entrySet()) {
            list.put(next.getKey(), next.getValue());
        }
        return list.toMap();
    }

    /**
     * Always returns an empty string; both flags are ignored.
     */
    public static String getEmptyToken(boolean isYrResult, boolean isYqResult) {
        return "";
    }

    public static Map<String, String> buildPlayTimeParams(String userId, String playTime) {
        Map<String, String> map = new TreeMap<>();
        map.put("uid", userId);
        map.put("play_time", playTime);
        // The encrypted data field carries the same uid and play_time plus a timestamp, so the
        // plain and encrypted copies come from the same arguments.
        map.put("data", encryptPlayTimePayload(userId, playTime));
        return buildCommonParams(map);
    }

    public static Map<String, String> buildTaskParams(String userId, String taskId) {
        Map<String, String> map = new TreeMap<>();
        map.put("uid", userId);
        map.put("task_id", taskId);
        map.put("data", encryptTaskPayload(userId, taskId));
        return buildCommonParams(map);
    }

    public static Map<String, String> buildLimitParams(String userId) {
        Map<String, String> map = new TreeMap<>();
        map.put("uid", userId);
        map.put("limit", "0");
        return buildCommonParams(map);
    }

    public static Map<String, String> buildAppParams(String type, String appId) {
        Map<String, String> map = new TreeMap<>();
        if (!TextUtils.isEmpty(appId)) {
            map.put("appId", appId);
        }
        map.put("type", type);
        return buildCommonParams(map);
    }

    public static Map<String, String> buildUserParams(String userId) {
        Map<String, String> map = new TreeMap<>();
        map.put("uid", userId);
        return buildCommonParams(map);
    }

    /**
     * Each plain field is skipped when empty, yet data is always added, built by
     * encryptTypeElectricityPayload from all three arguments.
     */
    public static Map<String, String> buildElectricityParams(String userId, String type, String electricity) {
        Map<String, String> map = new TreeMap<>();
        if (!TextUtils.isEmpty(userId)) {
            map.put("uid", userId);
        }
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        if (!TextUtils.isEmpty(electricity)) {
            map.put("electricity", electricity);
        }
        map.put("data", encryptTypeElectricityPayload(userId, type, electricity));
        return buildCommonParams(map);
    }

    /**
     * Keys here are camelCase (taskId, packageName), unlike task_id elsewhere. The three values
     * are put even when null or empty.
     */
    public static Map<String, String> buildTaskInfoParams(String taskId, String packageName, String appName) {
        Map<String, String> map = new TreeMap<>();
        map.put("taskId", taskId);
        map.put("packageName", packageName);
        map.put("appName", appName);
        return buildCommonParams(map);
    }

    /**
     * All four profile values are put unconditionally.
     */
    public static Map<String, String> buildProfileParams(String userId, String name, String phone, String address) {
        Map<String, String> map = new TreeMap<>();
        map.put("uid", userId);
        map.put("name", name);
        map.put("phone", phone);
        map.put("address", address);
        return buildCommonParams(map);
    }

    /**
     * isSubmit is passed through as given; the data payload covers only uid and type.
     */
    public static Map<String, String> buildSubmitDataParams(String userId, String type, String isSubmit) {
        Map<String, String> map = new TreeMap<>();
        map.put("type", type);
        map.put("uid", userId);
        map.put("isSubmit", isSubmit);
        map.put("data", encryptTypePayload(userId, type));
        return buildCommonParams(map);
    }

    /**
     * buildUidParams, buildUserParams, buildUserStatusParams and buildUidOnlyParams all produce
     * the same uid-only map.
     */
    public static Map<String, String> buildUidParams(String targetUid) {
        Map<String, String> map = new TreeMap<>();
        map.put("uid", targetUid);
        return buildCommonParams(map);
    }

    public static Map<String, String> buildTypeParams(String userId, String type) {
        Map<String, String> map = new TreeMap<>();
        map.put("type", type);
        map.put("uid", userId);
        return buildCommonParams(map);
    }

    /**
     * An empty keyword sends only the common fields, with no word key.
     */
    public static Map<String, String> buildSearchParams(String keyword) {
        Map<String, String> map = new TreeMap<>();
        if (!TextUtils.isEmpty(keyword)) {
            map.put("word", keyword);
        }
        return buildCommonParams(map);
    }

    public static Map<String, String> buildUserStatusParams(String userId) {
        Map<String, String> map = new TreeMap<>();
        map.put("uid", userId);
        return buildCommonParams(map);
    }

    public static Map<String, String> buildUidOnlyParams(String userId) {
        Map<String, String> map = new TreeMap<>();
        map.put("uid", userId);
        return buildCommonParams(map);
    }

    public static String encryptMoneyPayload(String str, String str2) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("uid", str);
            jSONObject.put("money", str2);
            // time is epoch seconds as a string; for example, 1700000000123 ms gives "1700000000".
            // Two calls within the same second with the same arguments therefore encrypt identical
            // plaintext.
            jSONObject.put("time", "" + (System.currentTimeMillis() / 1000));
            // The key bytes come from a fixed string through getBytes with the platform default
            // charset.
            byte[] bytes = "PLACEHOLDER_PAYLOAD_KEY_32_BYTES".getBytes();
            byte[] encrypt = DesEcbCipher.encrypt(bytes, jSONObject.toString().getBytes("UTF-8"));
            // Flag 0 is Base64.DEFAULT, whose output contains line breaks.
            String encodeToString = Base64.encodeToString(encrypt, 0);
            // In debug mode the ciphertext is decrypted back and the plaintext is logged beside
            // the inputs. The encoded line below is logged on every call.
            if (AppApplication.isDebugMode() && encrypt != null) {
                LogUtils.logDebug("QdRequestUtil", "dncodeECB =  " + new String(DesEcbCipher.decrypt(bytes, encrypt), "UTF-8") + " uid = " + str + " money = " + str2);
            }
            LogUtils.logDebug("QdRequestUtil", "encodeECB =  " + encodeToString + " uid = " + str + " money = " + str2);
            return encodeToString;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The first argument becomes uid and the second becomes type, exactly as in
     * buildUidTypeParams.
     */
    public static Map<String, String> buildTypeUidParams(String str, String str2) {
        Map<String, String> map = new TreeMap<>();
        map.put("type", str2);
        map.put("uid", str);
        return buildCommonParams(map);
    }

    public static Map<String, String> buildUidTypeParams(String str, String str2) {
        Map<String, String> map = new TreeMap<>();
        map.put("uid", str);
        map.put("type", str2);
        return buildCommonParams(map);
    }

    /**
     * The first argument is uid and the second is type. isSubmit is always "1", and the four
     * optional fields are added only when non-empty.
     */
    public static Map<String, String> buildSubmitTaskParams(String str, String str2, String str3, String str4, String str5, String str6) {
        Map<String, String> map = new TreeMap<>();
        map.put("type", str2);
        map.put("uid", str);
        map.put("isSubmit", "1");
        if (!TextUtils.isEmpty(str3)) {
            map.put("sdk_type", str3);
        }
        if (!TextUtils.isEmpty(str4)) {
            map.put("action", str4);
        }
        if (!TextUtils.isEmpty(str5)) {
            map.put("taskid", str5);
        }
        if (!TextUtils.isEmpty(str6)) {
            map.put("pkg_name", str6);
        }
        // data covers only uid and type, not the optional fields.
        map.put("data", encryptTypePayload(str, str2));
        return buildCommonParams(map);
    }

    /**
     * Used by buildSubmitDataParams and buildSubmitTaskParams; its JSON keys uid and type match
     * their plain map keys.
     */
    public static String encryptTypePayload(String str, String str2) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("uid", str);
            jSONObject.put("type", str2);
            jSONObject.put("time", "" + (System.currentTimeMillis() / 1000));
            byte[] bytes = "PLACEHOLDER_PAYLOAD_KEY_32_BYTES".getBytes();
            byte[] encrypt = DesEcbCipher.encrypt(bytes, jSONObject.toString().getBytes("UTF-8"));
            String encodeToString = Base64.encodeToString(encrypt, 0);
            if (AppApplication.isDebugMode() && encrypt != null) {
                LogUtils.logDebug("QdRequestUtil", "dncodeECB =  " + new String(DesEcbCipher.decrypt(bytes, encrypt), "UTF-8") + " uid = " + str + " type = " + str2);
            }
            LogUtils.logDebug("QdRequestUtil", "encodeECB =  " + encodeToString + " uid = " + str + " type = " + str2);
            return encodeToString;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same scheme with task_id; buildTaskParams puts the same two values in plain form beside it.
     */
    public static String encryptTaskPayload(String str, String str2) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("uid", str);
            jSONObject.put("task_id", str2);
            jSONObject.put("time", "" + (System.currentTimeMillis() / 1000));
            byte[] bytes = "PLACEHOLDER_PAYLOAD_KEY_32_BYTES".getBytes();
            byte[] encrypt = DesEcbCipher.encrypt(bytes, jSONObject.toString().getBytes("UTF-8"));
            String encodeToString = Base64.encodeToString(encrypt, 0);
            if (AppApplication.isDebugMode() && encrypt != null) {
                LogUtils.logDebug("QdRequestUtil", "dncodeECB =  " + new String(DesEcbCipher.decrypt(bytes, encrypt), "UTF-8") + " uid = " + str + " task_id = " + str2);
            }
            LogUtils.logDebug("QdRequestUtil", "encodeECB =  " + encodeToString + " uid = " + str + " task_id = " + str2);
            return encodeToString;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * uid, aid, big_type, small_type and event_type are always put, even when empty; only
     * btn_type, module_type and click_type are optional.
     */
    public static Map<String, String> buildClickEventParams(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8) {
        Map<String, String> map = new TreeMap<>();
        map.put("uid", str);
        map.put("aid", str2);
        map.put("big_type", str3);
        map.put("small_type", str4);
        map.put("event_type", str5);
        if (!TextUtils.isEmpty(str6)) {
            map.put("btn_type", str6);
        }
        if (!TextUtils.isEmpty(str7)) {
            map.put("module_type", str7);
        }
        if (!TextUtils.isEmpty(str8)) {
            map.put("click_type", str8);
        }
        return buildCommonParams(map);
    }

    public static Map<String, String> buildDoubleRecordParams(String str) {
        Map<String, String> map = new TreeMap<>();
        map.put("doubleRecordId", str);
        return buildCommonParams(map);
    }

    /**
     * type and electricity enter the JSON only when non-empty, matching buildElectricityParams,
     * while uid is put unconditionally.
     */
    public static String encryptTypeElectricityPayload(String str, String str2, String str3) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("uid", str);
            if (!TextUtils.isEmpty(str2)) {
                jSONObject.put("type", str2);
            }
            if (!TextUtils.isEmpty(str3)) {
                jSONObject.put("electricity", str3);
            }
            jSONObject.put("time", "" + (System.currentTimeMillis() / 1000));
            byte[] bytes = "PLACEHOLDER_PAYLOAD_KEY_32_BYTES".getBytes();
            byte[] encrypt = DesEcbCipher.encrypt(bytes, jSONObject.toString().getBytes("UTF-8"));
            String encodeToString = Base64.encodeToString(encrypt, 0);
            if (AppApplication.isDebugMode() && encrypt != null) {
                LogUtils.logDebug("QdRequestUtil", "dncodeECB =  " + new String(DesEcbCipher.decrypt(bytes, encrypt), "UTF-8") + " uid = " + str + " type = " + str2);
            }
            LogUtils.logDebug("QdRequestUtil", "encodeECB =  " + encodeToString + " uid = " + str + " type = " + str2);
            return encodeToString;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Used by buildPlayTimeParams. The debug log labels the second value playTime, while the JSON
     * key is play_time.
     */
    public static String encryptPlayTimePayload(String str, String str2) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("uid", str);
            jSONObject.put("play_time", str2);
            jSONObject.put("time", "" + (System.currentTimeMillis() / 1000));
            byte[] bytes = "PLACEHOLDER_PAYLOAD_KEY_32_BYTES".getBytes();
            byte[] encrypt = DesEcbCipher.encrypt(bytes, jSONObject.toString().getBytes("UTF-8"));
            String encodeToString = Base64.encodeToString(encrypt, 0);
            if (AppApplication.isDebugMode() && encrypt != null) {
                LogUtils.logDebug("QdRequestUtil", "dncodeECB =  " + new String(DesEcbCipher.decrypt(bytes, encrypt), "UTF-8") + " uid = " + str + " playTime = " + str2);
            }
            LogUtils.logDebug("QdRequestUtil", "encodeECB =  " + encodeToString + " uid = " + str + " playTime = " + str2);
            return encodeToString;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Payload with uid and the timestamp only.
     */
    public static String encryptUidPayload(String str) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("uid", str);
            jSONObject.put("time", "" + (System.currentTimeMillis() / 1000));
            byte[] bytes = "PLACEHOLDER_PAYLOAD_KEY_32_BYTES".getBytes();
            byte[] encrypt = DesEcbCipher.encrypt(bytes, jSONObject.toString().getBytes("UTF-8"));
            String encodeToString = Base64.encodeToString(encrypt, 0);
            if (AppApplication.isDebugMode() && encrypt != null) {
                LogUtils.logDebug("QdRequestUtil", "dncodeECB =  " + new String(DesEcbCipher.decrypt(bytes, encrypt), "UTF-8") + " uid = " + str);
            }
            LogUtils.logDebug("QdRequestUtil", "encodeECB =  " + encodeToString + " uid = " + str);
            return encodeToString;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Sends only the common device fields.
     */
    public static Map<String, String> buildEmptyParams() {
        return buildCommonParams(new TreeMap());
    }

    /**
     * pageNum is added only for i2 >= 1 and cate only for i >= 0, so arguments (-1, r, 0) send
     * rank alone.
     */
    public static Map<String, String> buildRankListParams(int i, String str, int i2) {
        Map<String, String> map = new TreeMap<>();
        if (i2 >= 1) {
            map.put("pageNum", String.valueOf(i2));
        }
        if (i >= 0) {
            map.put("cate", String.valueOf(i));
        }
        map.put("rank", str);
        return buildCommonParams(map);
    }

    /**
     * z true sends direction up and false sends down. pageSize is fixed at 18, while from and
     * pageNum are optional.
     */
    public static Map<String, String> buildFeedParams(boolean z, String str, int i) {
        Map<String, String> map = new TreeMap<>();
        map.put("direction", z ? "up" : "down");
        if (!TextUtils.isEmpty(str)) {
            map.put("from", str);
        }
        if (i >= 1) {
            map.put("pageNum", String.valueOf(i));
        }
        map.put("pageSize", "18");
        return buildCommonParams(map);
    }

    /**
     * A negative i omits id entirely.
     */
    public static Map<String, String> buildIdParams(int i) {
        Map<String, String> map = new TreeMap<>();
        if (i >= 0) {
            map.put("id", String.valueOf(i));
        }
        return buildCommonParams(map);
    }

    /**
     * location carries the int only when non-negative; appId is always put, even when null.
     */
    public static Map<String, String> buildLocationParams(int i, String str) {
        Map<String, String> map = new TreeMap<>();
        if (i >= 0) {
            map.put("location", String.valueOf(i));
        }
        map.put("appId", str);
        return buildCommonParams(map);
    }
}
