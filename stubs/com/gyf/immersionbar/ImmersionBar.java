// Stand-in for ImmersionBar (the served ImmersionBar is AndroidX only): keeps the bar settings and applies them through the Window API on init().
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

public class ImmersionBar {
    private final Window window;
    private int statusBarColor = Color.BLACK;
    private int navigationBarColor = Color.BLACK;
    private Integer navigationBarDividerColor;
    private boolean statusBarDarkFont;
    private float statusBarAlpha;
    private boolean navigationBarDarkIcon;
    private float navigationBarAlpha;
    private boolean transparentStatusBar;
    private boolean transparentNavigationBar;
    private boolean fullScreen;
    private Boolean fitsSystemWindows;
    // Keyboard resizing, fitting and the hidden bars; read by the keyboard fitting too.
    private final BarParams barParams = new BarParams();

    private ImmersionBar(Activity activity) {
        this.window = activity.getWindow();
    }

    public static ImmersionBar with(Activity activity) {
        // Each call makes a new instance with default settings, unlike the ImmersionBar library,
        // which keeps one instance per activity and returns it again.
        return new ImmersionBar(activity);
    }

    /** A fragment's bars are its activity's window bars. */
    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public static ImmersionBar of(Fragment fragment) {
        return with(fragment);
    }

    public ImmersionBar statusBarColor(String color) {
        statusBarColor = Color.parseColor(color);
        return this;
    }

    public ImmersionBar setStatusBarColor(String color) {
        return statusBarColor(color);
    }

    /** The colour of the title area under the status bar, which is the status bar colour. */
    public ImmersionBar titleBarColor(String color) {
        return statusBarColor(color);
    }

    public ImmersionBar navigationBarColor(String color) {
        navigationBarColor = Color.parseColor(color);
        return this;
    }

    public ImmersionBar setNavigationBarColor(String color) {
        return navigationBarColor(color);
    }

    public ImmersionBar navigationBarDividerColor(String color) {
        navigationBarDividerColor = Color.parseColor(color);
        return this;
    }

    public ImmersionBar barColor(String color) {
        statusBarColor(color);
        return navigationBarColor(color);
    }

    public ImmersionBar statusBarDarkFont(boolean dark) {
        return statusBarDarkFont(dark, 0f);
    }

    /** Where dark status icons are not available, the bar colour is darkened by alpha instead. */
    public ImmersionBar statusBarDarkFont(boolean dark, float alpha) {
        statusBarDarkFont = dark;
        statusBarAlpha = alpha;
        return this;
    }

    public ImmersionBar setStatusBarDarkFont(boolean dark) {
        return statusBarDarkFont(dark);
    }

    public ImmersionBar setDarkFont(boolean dark) {
        return statusBarDarkFont(dark);
    }

    public ImmersionBar darkFont(boolean dark) {
        return statusBarDarkFont(dark);
    }

    public ImmersionBar statusBarDarkFontAlpha(boolean dark, float alpha) {
        return statusBarDarkFont(dark, alpha);
    }

    public ImmersionBar statusBarAlpha(boolean dark, float alpha) {
        return statusBarDarkFont(dark, alpha);
    }

    public ImmersionBar navigationBarDarkIcon(boolean dark) {
        return navigationBarDarkIcon(dark, 0f);
    }

    /** Where dark navigation icons are not available, the bar colour is darkened by alpha instead. */
    public ImmersionBar navigationBarDarkIcon(boolean dark, float alpha) {
        navigationBarDarkIcon = dark;
        navigationBarAlpha = alpha;
        return this;
    }

    public ImmersionBar setNavigationBarDarkIcon(boolean dark) {
        return navigationBarDarkIcon(dark);
    }

    public ImmersionBar barDarkMode(boolean dark) {
        statusBarDarkFont(dark);
        return navigationBarDarkIcon(dark);
    }

    public ImmersionBar transparentStatusBar() {
        return transparentStatusBar(true);
    }

    public ImmersionBar transparentStatusBar(boolean transparent) {
        transparentStatusBar = transparent;
        return this;
    }

    public ImmersionBar transparentNavigationBar(boolean transparent) {
        transparentNavigationBar = transparent;
        return this;
    }

    public ImmersionBar transparentBar(boolean transparent) {
        transparentStatusBar(transparent);
        return transparentNavigationBar(transparent);
    }

    public ImmersionBar setTransparent(boolean transparent) {
        return transparentBar(transparent);
    }

    public ImmersionBar setTranslucent(boolean translucent) {
        return transparentBar(translucent);
    }

    /** Lays the content out under the navigation bar too. */
    public ImmersionBar fullScreen(boolean full) {
        fullScreen = full;
        return this;
    }

    public ImmersionBar setFullScreen(boolean full) {
        return fullScreen(full);
    }

    public ImmersionBar hideNavigationBar(boolean hide) {
        barParams.barHide = hide ? BarHide.FLAG_HIDE_NAVIGATION_BAR : BarHide.FLAG_SHOW_BAR;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        barParams.fits = fits;
        return this;
    }

    public ImmersionBar fitsSystemWindows() {
        return fitsSystemWindows(true);
    }

    public ImmersionBar setFitsSystemWindows(boolean fits) {
        return fitsSystemWindows(fits);
    }

    /** Resizes the content when the soft keyboard opens. */
    public ImmersionBar keyboardEnable(boolean enable) {
        barParams.keyboardEnable = enable;
        return this;
    }

    public void init() {
        int ui = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        int status = transparentStatusBar ? Color.TRANSPARENT : statusBarColor;
        int navigation = transparentNavigationBar ? Color.TRANSPARENT : navigationBarColor;
        if (transparentStatusBar) {
            ui |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (transparentNavigationBar || fullScreen) {
            ui |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        if (statusBarDarkFont) {
            if (Build.VERSION.SDK_INT >= 23) {
                ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                status = darken(status, statusBarAlpha);
            }
        }
        if (navigationBarDarkIcon) {
            if (Build.VERSION.SDK_INT >= 26) {
                ui |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                navigation = darken(navigation, navigationBarAlpha);
            }
        }
        if (barParams.barHide == BarHide.FLAG_HIDE_NAVIGATION_BAR) {
            ui |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(status);
        window.setNavigationBarColor(navigation);
        if (navigationBarDividerColor != null && Build.VERSION.SDK_INT >= 28) {
            window.setNavigationBarDividerColor(navigationBarDividerColor);
        }
        window.getDecorView().setSystemUiVisibility(ui);
        if (fitsSystemWindows != null) {
            ViewGroup content = (ViewGroup) window.findViewById(android.R.id.content);
            View root = content != null && content.getChildCount() > 0 ? content.getChildAt(0) : content;
            if (root != null) {
                root.setFitsSystemWindows(fitsSystemWindows);
                root.requestApplyInsets();
            }
        }
        if (barParams.keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public void apply() {
        init();
    }

    public BarParams getBarParams() {
        return barParams;
    }

    /** The padding this bar sets on the content itself: it fits through the window insets instead, so none. */
    public int getPaddingLeft() {
        return 0;
    }

    public int getPaddingTop() {
        return 0;
    }

    public int getPaddingRight() {
        return 0;
    }

    public int getPaddingBottom() {
        return 0;
    }

    /** Applies the settings again (after the keyboard closed with bars hidden). */
    public void refreshBarState() {
        init();
    }

    /** Whether the window shows a navigation bar now. */
    public boolean hasNavigationBar() {
        WindowInsets insets = window.getDecorView().getRootWindowInsets();
        if (insets == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            return insets.isVisible(WindowInsets.Type.navigationBars());
        }
        return insets.getStableInsetBottom() > 0 || insets.getStableInsetRight() > 0;
    }

    /** The height of the theme's action bar, or 0 where the theme gives none. */
    public static int getActionBarHeight(Activity activity) {
        TypedValue value = new TypedValue();
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, activity.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /** Whether the content view or one of its children fits inside the system bars. */
    public static boolean isContentFitted(View content) {
        if (content == null) {
            return false;
        }
        if (content.getFitsSystemWindows()) {
            return true;
        }
        if (content instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) content;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getFitsSystemWindows()) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int darken(int color, float alpha) {
        float keep = 1f - alpha;
        return Color.argb(Color.alpha(color), (int) (Color.red(color) * keep),
                (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep));
    }
}
