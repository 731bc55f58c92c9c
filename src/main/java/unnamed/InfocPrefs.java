/*
 * Static wrapper around one private SharedPreferences file, named after the package plus
 * "_infoc_config_pref", that stores long values. init must run first; until then, writes are
 * dropped and reads return -1, each after logging an error.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class InfocPrefs {
    public static SharedPreferences prefs;

    public static void init(Context context) {
        if (context == null) {
            LogUtils.error("init error ，context is null");
            return;
        }
        prefs = context.getSharedPreferences(context.getPackageName() + "_infoc_config_pref",
                Context.MODE_PRIVATE);
    }

    public static void putLongValue(String key, long value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (prefs == null) {
            LogUtils.error("操作异常：SPUtils  mShardPreferences == null");
            return;
        }
        // commit writes synchronously on the calling thread.
        prefs.edit().putLong(key, value).commit();
    }

    /**
     * An empty key returns 0 and a missing key also returns 0, while an uninitialised store
     * returns -1, so only -1 marks the missing init.
     */
    public static long getLongValue(String key) {
        if (TextUtils.isEmpty(key)) {
            return 0;
        }
        if (prefs == null) {
            LogUtils.error("操作异常：SPUtils.getLongValue  mShardPreferences == null");
            return -1;
        }
        return prefs.getLong(key, 0);
    }
}
