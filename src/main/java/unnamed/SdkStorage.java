/*
 * DataStore backed by SwitchStore. Each key gets "_" plus the current uid from AppContextHolder,
 * so every user has separate entries; for example, key "score" with uid 42 becomes "score_42". put
 * and putLong write under that suffixed key and get reads from it, so a uid change hides earlier
 * values. Channel and package name are fixed, the token is null, and the secret and salt are empty
 * strings.
 */
package unnamed;

import android.text.TextUtils;

/**
 * SDK本地存储管理类
 * 
 */
public class SdkStorage implements DataStore {

    @Override
    public void put(String key, String value) {
        SwitchStore.putString(key + "_" + AppContextHolder.getUid(), value);
    }

    @Override
    public String get(String key, String def) {
        return SwitchStore.getString(key + "_" + AppContextHolder.getUid(), def);
    }

    @Override
    public String getUid() {
        return String.valueOf(AppContextHolder.getUid());
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public String getSecret() {
        return "";
    }

    @Override
    public String getChannel() {
        return String.valueOf(21);
    }

    @Override
    public String getPackageName() {
        return "com.cmcm.cheetahfun_sdk";
    }

    @Override
    public String getSalt() {
        return "";
    }

    @Override
    public String getDeviceModel() {
        // Spaces are removed from the model, so "Pixel 4" becomes "Pixel4"; an empty or null model
        // yields "".
        String s = DeviceUtils.getModel();
        if (!TextUtils.isEmpty(s)) {
            return s.replace(" ", "");
        }
        return "";
    }

    @Override
    public void putLong(String key, Long value) {
        SwitchStore.putLong(key + "_" + AppContextHolder.getUid(), value);
    }
}
