/*
 * Tracks whether the app is in the foreground and applies window handling to certain activities
 * for the whole application. Each started activity raises a counter kept in AppApplication, and
 * each stopped activity lowers it. The transitions from 0 to 1 and from 1 to 0 flip
 * FloatWindowManager.isVisible. Resumed ad video activities and the H5 game activity are passed
 * back to the application for window setup. Destroying the H5 game activity releases its reward
 * progress and clears the opened flag.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.activity.TTFullScreenExpressVideoActivity;
import com.bytedance.sdk.openadsdk.activity.TTRewardExpressVideoActivity;
import com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity;
import com.cmcm.cmgame.activity.H5GameActivity;
import com.garrilix.yundong.Utils.AppApplication;
import com.kwad.sdk.api.proxy.app.KsFullScreenVideoActivity;
import com.kwad.sdk.api.proxy.app.KsRewardVideoActivity;

public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks{
    /**
     * Holds no state of its own; every counter, flag and helper used here lives on this
     * application instance.
     */
    private final AppApplication application;

    public AppLifecycleCallbacks(AppApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        //可见的Activity计数加一，计数为 1 时表示应用回到前台
        AppApplication.incrementActivityCount(application);
        // Only the first start after all activities stopped matches here. When moving between two
        // activities, the new one starts before the old one stops, so the count goes 1 to 2 and
        // back to 1 without reaching this branch.
        if (AppApplication.getActivityCount(application) == 1) {
            //activity 进入展示
            FloatWindowManager.isVisible = false;
            LogUtils.logDebug("CdAppApplication", " 从后台到前台  ");
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // All of the listed reward and full-screen video ad screens get the same guard, while an
        // H5GameActivity gets its own window setup instead.
        if (activity instanceof TTRewardVideoActivity
                || activity instanceof TTFullScreenExpressVideoActivity
                || activity instanceof KsFullScreenVideoActivity
                || activity instanceof TTRewardExpressVideoActivity
                || activity instanceof KsRewardVideoActivity) {
            application.applyWrongClickGuard(activity);
        } else if (activity instanceof H5GameActivity) {
            application.applyH5GameWindow(activity);
        }
        LogUtils.logDebug("CdAppApplication", "onActivityResumed activity = " + activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        //可见的Activity计数减一，计数为 0 时表示应用进入后台
        AppApplication.decrementActivityCount(application);
        // Reaching 0 means the last visible activity stopped. This depends on every stop following
        // a matching start.
        if (AppApplication.getActivityCount(application) == 0) {
            //activity 隐藏展示
            FloatWindowManager.isVisible = true;
            LogUtils.logDebug("CdAppApplication", " 前台回到了后台 ");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof H5GameActivity) {
            // The reward progress is released before its reference is cleared, and the null check
            // makes a second destroy do nothing.
            if (AppApplication.getRewardProgress(application) != null) {
                AppApplication.getRewardProgress(application).release();
                AppApplication.setRewardProgress(application, null);
            }
            // Cleared on every H5 game destroy, whether or not a reward progress existed.
            AppApplication.setH5GameOpened(application, false);
            LogUtils.logDebug("CdAppApplication", "onActivityDestroyed activity = " + activity);
        }
    }
}
