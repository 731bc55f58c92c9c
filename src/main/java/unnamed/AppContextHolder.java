/*
 * Keeps the SDK's settings as public static fields, which the host app writes and SDK code reads
 * through the getters. The context always comes from AppApplication. The strings start empty
 * rather than null, and play-time reporting and login are on by default.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.garrilix.yundong.Utils.AppApplication;

/**
 * The game SDK's global settings: the application context and the values the host app gives the
 * SDK (server base URL, app id, channel, user id, switches).
 */
public class AppContextHolder {
    public static String baseUrl = "";
    public static String appId = "";
    public static String appName = "";
    public static String channel = "";
    public static long uid;
    public static boolean testEnv;
    public static boolean playTimeReportEnabled = true;
    public static boolean defaultGodsVision;
    public static boolean loginEnabled = true;

    /**
     * get and getAppContext return this same context under other names.
     */
    public static Context getContext() {
        return AppApplication.getAppContext();
    }

    public static Context get() {
        return getContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    /**
     * Casts the application context, so this throws ClassCastException if that context isn't an
     * Application.
     */
    public static Application getApplication() {
        return (Application) getContext().getApplicationContext();
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getAppName() {
        return appName;
    }

    public static String getChannel() {
        return channel;
    }

    public static long getUid() {
        return uid;
    }

    public static boolean isTestEnv() {
        return testEnv;
    }

    public static boolean isPlayTimeReportEnabled() {
        return playTimeReportEnabled;
    }

    public static boolean getDefaultGodsVision() {
        return defaultGodsVision;
    }

    public static boolean isLoginEnabled() {
        return loginEnabled;
    }

    public static String getMacAddress() {
        return DeviceUtils2.getMacAddress(getContext());
    }

    /** The device description the SDK's config requests carry. */
    public static String getClientInfo() {
        // Joins the model, the Android release and the MAC address with "|" in the form
        // MODEL|RELEASE|MAC.
        return android.os.Build.MODEL + "|" + android.os.Build.VERSION.RELEASE + "|" + getMacAddress();
    }

    /**
     * Returns a new ImageLoader2 on every call; nothing is kept between calls.
     */
    public static ImageLoader2 getImageLoader() {
        return new ImageLoader2();
    }
}
