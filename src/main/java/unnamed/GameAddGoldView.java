/*
 * Shows a floating reward widget over the screen. initView inflates it, reads the reward time
 * limit, sets up a circular progress bar and an orientation listener, then adds the view through a
 * WindowManager. Helper listener and task classes reach its private state through the static
 * accessors to drag it, dock it to an edge and counter-rotate it. Progress status goes out through
 * the presenter, a successful gold fetch plays a looping reward animation, and a "done" reward
 * status hides the widget and records today as completed. destroy must be called to stop the
 * orientation listener and remove the window view.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.yundong.R;
import com.garrilix.yundong.cmgame.view.CustomCircleProgressBar;

public class GameAddGoldView implements BannerAdListener2, StatusCallback {
    /**
     * Progress value that updateProgress pushes to the bar. It is public and static, so every
     * instance shares one value.
     */
    public static int defaultProgress = 10;
    private float startX;
    private float startY;
    private float lastX;
    private float lastY;
    private Runnable dockRunnable;
    private Context context;
    private TextView goldText;
    private ImageView redPacketImage;
    private RelativeLayout gameAddGoldLayout;
    private LottieAnimationView animationView;
    private CustomCircleProgressBar progressBar;
    private OrientationEventListener orientationListener;
    private ObjectAnimator rotationAnimator;
    private int orientation;
    /**
     * Amount from the last onFetchGoldSuccess, exposed to the animation listener through getGold.
     */
    private int gold;
    private WindowManager windowManager;
    private WindowManager.LayoutParams windowParams;
    private View rootView;
    /**
     * True while a dock slide should run. dockToEdge sets it and removeView clears it, and helpers
     * read or write it through isSliding and setSliding.
     */
    private boolean isDocking;
    /**
     * Signed x step for docking: -80 towards the left edge and 80 towards the right, read through
     * getSlideStep.
     */
    private int edgeOffset;
    private int screenWidth;
    private GoldFetchPresenter goldCallback;
    /**
     * Set once the day's reward is reported done, and while it is true, updateProgress and
     * onStatus do nothing. initView and onFetchGoldSuccess reset it.
     */
    private boolean isTaskDone;

    public GameAddGoldView(Context context, GoldFetchPresenter callback) {
        this.context = context;
        this.goldCallback = callback;
    }

    /**
     * Static accessors let the listener and task classes reach this view's state.
     */
    public static TextView getGoldText(GameAddGoldView view) {
        return view.goldText;
    }

    public static ImageView getRedPacketImage(GameAddGoldView view) {
        return view.redPacketImage;
    }

    public static LottieAnimationView getAnimationView(GameAddGoldView view) {
        return view.animationView;
    }

    public static CustomCircleProgressBar getProgressBar(GameAddGoldView view) {
        return view.progressBar;
    }

    public static int getGold(GameAddGoldView view) {
        return view.gold;
    }

    public static void applyOrientation(GameAddGoldView view, int orientation) {
        view.rotateToOrientation(orientation);
    }

    public static boolean isSliding(GameAddGoldView view) {
        return view.isDocking;
    }

    public static void setSliding(GameAddGoldView view, boolean sliding) {
        view.isDocking = sliding;
    }

    public static WindowManager.LayoutParams getWindowParams(GameAddGoldView view) {
        return view.windowParams;
    }

    public static int getSlideStep(GameAddGoldView view) {
        return view.edgeOffset;
    }

    /** The right-most x at which the whole view stays on screen. */
    public static int getMaxX(GameAddGoldView view) {
        // Uses the width measured in initWindowParams, e.g. a 1080-px screen and a 200-px view
        // give 880. With no root view it returns the full screen width.
        return view.screenWidth - (view.rootView == null ? 0 : view.rootView.getMeasuredWidth());
    }

    public static boolean isViewAdded(GameAddGoldView view) {
        // Checks rootView first because the private isAttachedToWindow dereferences it without a
        // null check.
        return view.rootView != null && view.isAttachedToWindow();
    }

    public static WindowManager getWindowManager(GameAddGoldView view) {
        return view.windowManager;
    }

    public static View getFloatView(GameAddGoldView view) {
        return view.rootView;
    }

    public static void callDockToEdge(GameAddGoldView view, int xPosition) {
        view.dockToEdge(xPosition);
    }

    // Slides the floating view towards the nearer screen edge on a background thread
    private void dockToEdge(int xPosition) {
        // Picks the edge by the half of the screen the x falls in. With a 1080-px screen, x = 300
        // is below 540 and gives -80, while x = 700 gives 80.
        if (xPosition < screenWidth / 2) {
            edgeOffset = -80;
        } else {
            edgeOffset = 80;
        }
        isDocking = true;
        // The runnable is built once and reused, but each call starts a new thread to run it.
        if (dockRunnable == null) {
            dockRunnable = new WheelSpinTask(this);
        }
        new Thread(dockRunnable).start();
    }

    public void removeView() {
        // Cleared before removal so isSliding reports false from here on.
        isDocking = false;
        if (windowManager != null && rootView != null) {
            // Both references are nulled afterwards, so repeated calls do nothing and the
            // accessors see no view. removeViewImmediate throws if the view is not attached, and
            // destroy catches that.
            windowManager.removeViewImmediate(rootView);
            rootView = null;
            windowManager = null;
        }
    }

    public void updateProgress() {
        LogUtils.logError("GameAddGoldView", "setCircleProgress  isTaskDone = " + isTaskDone);
        // Does nothing before initView has created the bar or after the task is done.
        if (progressBar != null && !isTaskDone) {
            progressBar.setProgress(defaultProgress);
        }
    }

    private void playGoldAnimation() {
        // Works only after initView has inflated the views.
        if (animationView == null) {
            return;
        }
        LogUtils.logError("GameAddGoldView", "playAnimation mGold = " + gold);
        animationView.setVisibility(View.VISIBLE);
        // Loops the reward animation from the gamereward asset folder and game_reward.json with
        // software rendering, and adds a RewardAnimatorListener on each run.
        animationView.loop(true);
        animationView.useHardwareAcceleration(false);
        animationView.setImageAssetsFolder("gamereward");
        animationView.setAnimation("game_reward.json");
        animationView.addAnimatorListener(new RewardAnimatorListener(this));
        animationView.playAnimation();
        if (goldText == null) {
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(goldText, "scaleX", 1F, 0.2f, 1.2f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(goldText, "scaleY", 1F, 0.2f, 1.2f);
        // A repeat count of -1 is ObjectAnimator.INFINITE, so the gold text keeps pulsing from
        // full size down to 0.2 and up to 1.2. The set's 1600 ms duration overrides each child's
        // own duration.
        scaleX.setRepeatCount(-1);
        scaleY.setRepeatCount(-1);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.setDuration(1600);
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();
    }

    private void rotateToOrientation(int orientation) {
        if (rootView == null) {
            return;
        }
        // Animates only when the angle differs from the last one stored. The field starts at 0, so
        // a first report of 0 does nothing.
        if (this.orientation != orientation) {
            LogUtils.logDebug("GameAddGoldView", "onOrientationChanged===" + orientation);
            this.orientation = orientation;
            // Counter-rotates the view against the reported angle over 300 ms: 90 gives -90, 180
            // gives 180, 270 gives 90, and any other value restores 0.
            if (orientation == 90) {
                rotationAnimator = ObjectAnimator.ofFloat(rootView, "rotation", -90f);
                rotationAnimator.setDuration(300);
                rotationAnimator.start();
            } else if (orientation == 180) {
                rotationAnimator = ObjectAnimator.ofFloat(rootView, "rotation", 180f);
                rotationAnimator.setDuration(300);
                rotationAnimator.start();
            } else if (orientation == 270) {
                rotationAnimator = ObjectAnimator.ofFloat(rootView, "rotation", 90f);
                rotationAnimator.setDuration(300);
                rotationAnimator.start();
            } else {
                rotationAnimator = ObjectAnimator.ofFloat(rootView, "rotation", 0f);
                rotationAnimator.setDuration(300);
                rotationAnimator.start();
            }
        }
    }

    public void initView(Bundle bundle) {
        // Without a context nothing is built, so every view field stays null and the null-checking
        // methods do nothing.
        if (context == null) {
            return;
        }
        rootView = LayoutInflater.from(context).inflate(R.layout.game_add_gold_view, null);
        goldText = rootView.findViewById(R.id.gold_text);
        redPacketImage = rootView.findViewById(R.id.red_packet_img);
        gameAddGoldLayout = rootView.findViewById(R.id.games_add_gold_view);
        animationView = rootView.findViewById(R.id.animation_view);
        progressBar = rootView.findViewById(R.id.progressbar);
        int maxProgress = ConfigHolder.appConfig.getLiebaoGameRewardTime();
        LogUtils.logError("GameAddGoldView", "maxProgress = " + maxProgress);
        // A non-positive configured time falls back to 60, e.g. a config value of 0 sets the bar's
        // maximum to 60.
        if (maxProgress <= 0) {
            maxProgress = 60;
        }
        isTaskDone = false;
        LogUtils.logError("GameAddGoldView", "maxProgress n = " + maxProgress);
        // progressBar is used without a null check, so the inflated layout must contain
        // R.id.progressbar.
        progressBar.setMaxProgress(maxProgress);
        progressBar.setGameRewardListener(this);
        // Runs after inflation because it measures and adds rootView and attaches the drag
        // listener to it.
        initWindowParams();
        orientationListener = new OrientationListener(this, context, SensorManager.SENSOR_DELAY_NORMAL);
        // The listener is enabled only when the device can detect orientation; otherwise it is
        // explicitly disabled.
        if (orientationListener.canDetectOrientation()) {
            LogUtils.logDebug("GameAddGoldView", "canDetectOrientation");
            orientationListener.enable();
        } else {
            LogUtils.logDebug("GameAddGoldView", "Cannot detect orientation");
            orientationListener.disable();
        }
    }

    public void destroy() {
        // Each resource is released and then nulled, so destroy can run more than once.
        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
        // Removal is wrapped because the window manager may throw, for instance when addView
        // failed and the view was never attached.
        try {
            removeView();
            LogUtils.logError("GameAddGoldView", "onDestroy removeView mRootLay ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean isAttachedToWindow() {
        return rootView.isAttachedToWindow();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initWindowParams() {
        screenWidth = DeviceUtils.getScreenWidth(context);
        windowParams = new WindowManager.LayoutParams();
        // An Activity context adds the view as an ordinary application window. Any other context
        // needs an overlay type chosen by API level: 26 and up use TYPE_APPLICATION_OVERLAY, 24
        // and 25 use TYPE_PHONE, 19 to 23 use TYPE_TOAST, and older levels use TYPE_PHONE.
        if (context instanceof Activity) {
            windowManager = ((Activity) context).getWindowManager();
            windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        } else {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else
            if (Build.VERSION.SDK_INT >= 24) {
                windowParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                windowParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            } else {
                windowParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
        }
        windowParams.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input stays with the window underneath, and laid out in
        // full-screen coordinates.
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        // With left-top gravity, x and y count from the top-left corner. The view starts with x
        // equal to the screen width and two-thirds of the way down, e.g. y = 1280 on a 1920-px
        // screen.
        windowParams.gravity = Gravity.LEFT | Gravity.TOP;
        windowParams.x = screenWidth;
        windowParams.y = DeviceUtils.getScreenHeight(context) * 2 / 3;
        windowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Measured with unspecified specs so that getMeasuredWidth, which getMaxX uses, is valid
        // before the window lays the view out.
        rootView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // A failed add is only logged, and the touch listener is still attached.
        try {
            LogUtils.logError("GameAddGoldView", "initView addView mRootLay ");
            windowManager.addView(rootView, windowParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        rootView.setOnTouchListener(new DragTouchListener(this));
    }

    @Override
    public void onStatus(int status) {
        LogUtils.logError("GameAddGoldView", "addGold playTime = " + status + " isTaskDone = "+ isTaskDone);
        // Once the task is done, status reports are dropped.
        if (isTaskDone) {
            return;
        }
        if (goldCallback != null) {
            // Forwards the status as its decimal string, e.g. 30 becomes "30".
            goldCallback.reportWithSid("" + status);
        }
    }

    public void onFetchGoldSuccess(int gold, String msg) {
        this.gold = gold;
        // Resets the done flag so progress updates resume. msg is not used.
        isTaskDone = false;
        LogUtils.logError("GameAddGoldView", "onFetchGoldSuccess gold = " + gold + " mGold = " + this.gold);
        playGoldAnimation();
    }

    public void onRewardStatus(String status) {
        // Only "done" acts: it hides the widget, blocks further progress and status reports,
        // stores today's date under KEY_CM_GAME_REWARD and shows a toast saying today's gold task
        // is complete. Every status is logged.
        if ("done".equals(status)) {
            if (rootView != null) {
                rootView.setVisibility(View.GONE);
            }
            isTaskDone = true;
            Prefs.put("KEY_CM_GAME_REWARD", CheckInDateUtils.getTodayDate());
            ToastUtils.show("今天的金币奖励任务已完成！");
        }
        LogUtils.logError("GameAddGoldView", status);
    }
}
