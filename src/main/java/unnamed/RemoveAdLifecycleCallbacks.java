/*
 * Registered as application lifecycle callbacks, it sees every activity resume and acts only for
 * the three ad SDK video activities. For those it asks RemoveAdFloatingView to add its bar with
 * source 0; all the other callbacks are empty.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.activity.TTFullScreenExpressVideoActivity;
import com.bytedance.sdk.openadsdk.activity.TTRewardExpressVideoActivity;
import com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity;

/**
 * Puts the remove-ad bar of RemoveAdFloatingView over the ad SDK's video screens, which the game
 * SDK does not own, each time one is resumed. A screen that already holds the bar keeps one.
 */
public class RemoveAdLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /** These screens are opened by the ad SDK, not by a caller with a source of its own. */
    public static final int SOURCE_AD_SCREEN = 0;

    @Override
    public void onActivityResumed(Activity activity) {
        // Resume also fires each time the user returns to the screen, so this call can repeat for
        // one activity.
        if (activity instanceof TTRewardVideoActivity
                || activity instanceof TTRewardExpressVideoActivity
                || activity instanceof TTFullScreenExpressVideoActivity) {
            RemoveAdFloatingView.showRemoveAdView(activity, SOURCE_AD_SCREEN);
        }
    }

    /**
     * The empty bodies are needed because the interface declares these methods abstract.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
