/*
 * Adds a bar offering the remove-ads benefit to an activity and manages a static lifecycle
 * callback. registerLifecycleCallbacks creates and registers a RemoveAdLifecycleCallbacks only
 * while none exists. addRemoveAdView places a RemoveAdView inside a frame at the top centre of the
 * activity's content.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.membership.view.RemoveAdView;

public class RemoveAdFloatingView {

  /**
   * Non-null once registration ran or createLifecycleCallbacks was called directly; in both cases
   * registerLifecycleCallbacks skips registering.
   */
  private static Application.ActivityLifecycleCallbacks lifecycleCallbacks;

  /**
   * 显示使用移除广告权益bar
   */
  public static void showRemoveAdView(Activity activity, int source) {
    addRemoveAdView(activity, source);
  }

  public static void createLifecycleCallbacks() {
    lifecycleCallbacks = new RemoveAdLifecycleCallbacks();
  }

  /**
   * 注册Activity生命周期回调
   */
  public static void registerLifecycleCallbacks() {
    if (lifecycleCallbacks == null) {
      createLifecycleCallbacks();
      AppContextHolder.getApplication()
          .registerActivityLifecycleCallbacks(lifecycleCallbacks);
      LogUtils.logWarn("RemoveAdFloatingView", "register ");
    }
  }

  public static void addRemoveAdView(Activity activity, int source) {
    View removeAdView = activity.findViewById(R.id.remove_ad_tv);
    if (removeAdView != null) {
      return;
    }
    FrameLayout removeAdBgFrame = new FrameLayout(activity);
    FrameLayout.LayoutParams removeAdLp = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    RemoveAdView removeAdBv = new RemoveAdView(activity);
    removeAdBv.setSource(source);
    removeAdBv.a(102);
    removeAdBgFrame.addView(removeAdBv, removeAdLp);
    // The frame wraps its content and sits top-centre with a 15 dp top margin. addContentView
    // layers it over the existing content rather than replacing it.
    FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    llp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    llp.topMargin = DeviceUtils.dp2px(activity, 15);
    activity.addContentView(removeAdBgFrame, llp);
  }
}
