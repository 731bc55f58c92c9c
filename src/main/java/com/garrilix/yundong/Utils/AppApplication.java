package com.garrilix.yundong.Utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import com.cmgame.x5fit.X5CmGameSdk;
import com.garrilix.yundong.locker.service.LockerService;
import com.garrilix.yundong.locker.service.TraceService;
import com.garrilix.yundong.netspeed.service.FloatWindowService;

import java.util.List;

import unnamed.AdSdkManager;
import unnamed.AppInitTask;
import unnamed.AppLifecycleCallbacks;
import unnamed.AppStartTask;
import unnamed.GoldFetchPresenter;
import unnamed.Prefs;
import unnamed.PrefsKeyValueStore;
import unnamed.X5Initializer;

/**
 * The application: holds the static app context and the process-wide flags, and starts the
 * stores, the ad SDK, the game and web SDKs and the lock-screen services.
 */
public class AppApplication extends Application {
    public static Context appContext;

    /**
     * The app's debuggable flag. LogUtils copies it when it loads, so onCreate sets it first.
     */
    public static boolean isDebug;

    /** Close buttons of the gold and lottery dialogs. Nothing sets them, so they stay hidden. */
    public static boolean flagH;
    public static boolean closeEnabled;
    public static boolean closeButtonVisible;
    public static boolean showCloseButton;

    /** How often the app has been started, sent as "open_num". */
    public static int appStartTimes;
    /** The OpenUDID, sent as "openudid" once known. */
    public static String pendingText;
    /** The OAID, sent as "oaid" once known. */
    public static String pendingLabel;

    private int activityCount;
    private GoldFetchPresenter rewardProgress;
    private boolean h5GameOpened;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        Prefs.install(Prefs.newBuilder(this));
        appStartTimes = Prefs.getOr("KEY_APP_START_TIMES", 0) + 1;
        Prefs.put("KEY_APP_START_TIMES", appStartTimes);
        AdSdkManager.initSdk(this);
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));
        new AppInitTask(this).run();
        new AppStartTask(this).run();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static boolean isDebugMode() {
        return isDebug;
    }

    /**
     * The user id saved under "sid", or "" before the config or a login has stored one.
     */
    public static String getSessionId() {
        return PrefsKeyValueStore.getString("sid", appContext);
    }

    /**
     * The channel from the manifest meta-data UMENG_CHANNEL, or "" when the manifest names none.
     */
    public static String getChannelId() {
        try {
            ApplicationInfo info = appContext.getPackageManager()
                    .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * True when this process is the app's main process, whose name is the package name.
     */
    public static boolean isMainProcess(AppApplication app) {
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    return app.getPackageName().equals(process.processName);
                }
            }
        }
        return false;
    }

    public static void triggerInitCmGame(AppApplication app) {
        X5CmGameSdk.mApplication = app;
    }

    public static void triggerInitX5(AppApplication app) {
        X5Initializer.initX5();
    }

    /**
     * Saves the last known position as "latitude,longitude" under KEY_LOCATION, which the request
     * parameters and the sign reminder read. Without the location permission nothing is saved.
     */
    public static void triggerFetchLocation(AppApplication app) {
        if (ContextCompat.checkSelfPermission(app, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        for (String provider : lm.getProviders(true)) {
            Location last = lm.getLastKnownLocation(provider);
            if (last != null && (location == null || last.getTime() > location.getTime())) {
                location = last;
            }
        }
        if (location != null) {
            Prefs.put("KEY_LOCATION", location.getLatitude() + "," + location.getLongitude());
        }
    }

    /**
     * Starts the trace service, which keeps the locker service running, and the locker service.
     */
    public static void triggerInitLockScreen(AppApplication app) {
        app.startService(new Intent(app, TraceService.class));
        app.startService(new Intent(app, LockerService.class));
        // The net-speed window switched on in the settings comes back after a restart.
        if (Prefs.getOr("KEY_SHOW_NET_FLOW_WINDOW", false) && (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(app))) {
            app.startService(new Intent(app, FloatWindowService.class));
        }
    }

    public static void incrementActivityCount(AppApplication app) {
        app.activityCount++;
    }

    public static void decrementActivityCount(AppApplication app) {
        app.activityCount--;
    }

    public static int getActivityCount(AppApplication app) {
        return app.activityCount;
    }

    public static GoldFetchPresenter getRewardProgress(AppApplication app) {
        return app.rewardProgress;
    }

    public static void setRewardProgress(AppApplication app, GoldFetchPresenter progress) {
        app.rewardProgress = progress;
    }

    public static void setH5GameOpened(AppApplication app, boolean opened) {
        app.h5GameOpened = opened;
    }

    /**
     * Runs on every resume of an ad SDK's reward or full-screen video screen. Those screens come
     * from the ad SDK stand-ins, which have no ad view to act on, so nothing is done here.
     */
    public void applyWrongClickGuard(Activity activity) {
    }

    /**
     * Runs on every resume of the H5 game screen: the first time it puts the floating reward
     * progress on the game's window. AppLifecycleCallbacks releases it when the game screen ends.
     */
    public void applyH5GameWindow(Activity activity) {
        if (rewardProgress == null) {
            rewardProgress = new GoldFetchPresenter(activity);
            rewardProgress.restoreState(null);
        }
        h5GameOpened = true;
    }
}
