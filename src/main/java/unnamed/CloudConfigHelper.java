/*
 * Static helpers that start and refresh the cloud configuration. initCloudConfig sets up the SDK
 * and the storage provider, loads the cached config, and runs the fetch check. It then registers a
 * CloudConfigRefreshReceiver for screen-on and connectivity-change broadcasts. The last fetch time
 * is read from a per-device key built from the MAC address, and a 30-minute window decides which
 * branch fetchIfExpired takes.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentFilter;

import java.util.concurrent.TimeUnit;

/**
 * 云端配置工具方法
 */
public class CloudConfigHelper {
    /**
     * Colons are stripped from the MAC address, so "12:34:56:78:9A:BC" gives the key
     * "cloudcfg_time_123456789ABC".
     */
    public static String buildConfigTimeKey() {
        String macAddress = AppContextHolder.getMacAddress();
        String macKey = macAddress.replace(":","");
        return "cloudcfg_time_" + macKey;
    }
    /**
     * 初始化上报Manager
     */
    public static void initCloudConfig() {
        SdkInitializer.init(AppContextHolder.getContext());

        // 新增cp储存器
        CmGameProvider.setProvider(new SdkStorage());

        SdkInitializer.init(AppContextHolder.getMacAddress(), "minigamesdk");

        SdkInitializer.init(AppContextHolder.getAppName());
        ConfigManager.getInstance().loadFromCache();

        AbTestReporter.init();

        // 启动获取云端配置任务
        fetchIfExpired();

        IntentFilter f = new IntentFilter();
        f.addAction(Intent.ACTION_SCREEN_ON);
        f.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        // 添加网络连接监听
        CloudConfigRefreshReceiver networkStateReceiver = new CloudConfigRefreshReceiver();
        // Each call registers a new receiver instance, so calling initCloudConfig twice leaves two
        // receivers registered.
        AppContextHolder.getContext().registerReceiver(networkStateReceiver, f);
    }

    /**
     * 云端配置的时间key
     */
    public static String getConfigTimeKey() {
        return buildConfigTimeKey();
    }

    public static void refreshCloudConfig() {
        fetchIfExpired();
    }

    /**
     * 执行云端配置任务
     */
    public static void fetchCloudConfig() {
        ErrorReporter.execute(new ReloadCloudConfigTask());
    }

    public static void fetchIfExpired() {
        // When isConfigExpired returns false, the reload task is executed. Otherwise a new
        // listener is added, and if the config has not loaded yet a load is requested with that
        // listener.
        if (!isConfigExpired()) {
            fetchCloudConfig();
        } else {
            CloudConfigListener listener = new CloudConfigListener();
            ConfigManager.getInstance().addListener(listener);
            if (!ConfigManager.getInstance().isLoaded()) {
                ConfigManager.getInstance().requestLoad(listener);
            }
        }
    }

    /**
     * 云端配置是否过期
     */
    public static boolean isConfigExpired() {
        // A missing key yields 0, so the difference is the whole current time and the check
        // returns true. A time stored 10 minutes ago gives 600000 ms, below 1800000, so it returns
        // false.
        long cloudUpdateTime = SwitchStore.getLong(buildConfigTimeKey(), 0);
        long currentTime = System.currentTimeMillis();
        /**
         * 拉取云端配置时间间隔，默认为30分钟
         */
        return (currentTime - cloudUpdateTime) >= getCacheDurationMillis();
    }

    /**
     * 云端配置缓存的时间
     */
    public static long getCacheDurationMillis() {
        return TimeUnit.MINUTES.toMillis(30);
    }
}
