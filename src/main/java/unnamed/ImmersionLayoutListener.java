/*
 * Pads the activity content so it stays above the soft keyboard when the immersion bar settings
 * enable keyboard handling. The constructor records the content view (the first child of the
 * content frame, or the first child of a DrawerLayout there), its original padding and the bar
 * heights. setSoftInputMode attaches this object as a global layout listener, and onGlobalLayout
 * then recomputes the keyboard height on each layout pass, pads the view and tells the keyboard
 * listener. restorePadding puts the saved padding back and unregisterListener detaches.
 * updateBarSizes refreshes the stored bar heights from new metrics.
 */
package unnamed;

import com.gyf.immersionbar.ImmersionBar;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import com.gyf.immersionbar.BarHide;

public class ImmersionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Tracks whether this object is attached to the decor view's tree observer, so it is added and
     * removed at most once.
     */
    public boolean listening;
    public View decorView;
    public View contentView;
    /**
     * The view whose padding changes: contentView when there is one, else the content frame
     * itself.
     */
    public View paddedView;
    public Window window;
    public int statusBarHeight;
    public int navigationBarHeight;
    public int paddingLeft = 0, paddingTop = 0, paddingRight = 0, paddingBottom = 0;
    /**
     * Starts at 0, so a first pass that measures no keyboard height changes nothing.
     */
    public int lastKeyboardHeight;
    public ImmersionBar barConfig;
    public Activity activity;

    public ImmersionLayoutListener(ImmersionBar config, Activity activity, Window window) {
        this.barConfig = config;
        this.activity = activity;
        this.window = window;
        this.decorView = this.window.getDecorView();
        FrameLayout frameLayout = (FrameLayout) this.decorView.findViewById(android.R.id.content);
        this.contentView = frameLayout.getChildAt(0);
        if (this.contentView != null) {
            if (this.contentView instanceof DrawerLayout) {
                this.contentView = ((DrawerLayout) this.contentView).getChildAt(0);
            }
            if (this.contentView != null) {
                // The original padding is saved so the keyboard padding is added on top of it and
                // can be undone.
                this.paddingLeft = this.contentView.getPaddingLeft();
                this.paddingTop = this.contentView.getPaddingTop();
                this.paddingRight = this.contentView.getPaddingRight();
                this.paddingBottom = this.contentView.getPaddingBottom();
            }
        }
        // 没有子布局时对内容容器本身设置内边距
        this.paddedView = this.contentView != null ? this.contentView : frameLayout;
        BarMetrics metrics = new BarMetrics(activity);
        this.statusBarHeight = metrics.getStatusBarHeight();
        this.navigationBarHeight = metrics.getNavigationBarHeight();
    }

    // 设置软键
    public void setSoftInputMode(int softInputMode) {
        // Below API 19 neither the soft input mode nor the layout listener is applied.
        if (Build.VERSION.SDK_INT >= 19) {
            this.window.setSoftInputMode(softInputMode);
            // The flag keeps the listener from being added twice when the mode is set repeatedly.
            if (!this.listening) {
                this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
                this.listening = true;
            }
        }
    }

    // 还原内边距
    public void restorePadding() {
        // Only acts while listening; with no content view the frame gets the bar config's padding
        // values instead of saved ones.
        if (Build.VERSION.SDK_INT >= 19 && this.listening) {
            if (this.contentView != null) {
                this.paddedView.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);
            } else {
                this.paddedView.setPadding(this.barConfig.getPaddingLeft(), this.barConfig.getPaddingTop(), this.barConfig.getPaddingRight(), this.barConfig.getPaddingBottom());
            }
        }
    }

    @Override  // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        boolean hasBgColor;
        // Nothing happens unless the bar params exist and keyboardEnable is set.
        if (this.barConfig != null && this.barConfig.getBarParams() != null && this.barConfig.getBarParams().keyboardEnable) {
            int actionbarHeight = ImmersionBar.getActionBarHeight(this.activity);
            Rect r = new Rect();
            this.decorView.getWindowVisibleDisplayFrame(r);
            // Keyboard height is the padded view's height minus the visible frame's bottom; for
            // example a 2000px view with the visible frame ending at 1200 gives 800.
            int keyboardHeight = this.paddedView.getHeight() - r.bottom;
            // Only changes are processed, so repeated layout passes with the same height do
            // nothing.
            if (keyboardHeight != this.lastKeyboardHeight) {
                this.lastKeyboardHeight = keyboardHeight;
                boolean isFitsSystemWindows = ImmersionBar.isContentFitted(this.window.getDecorView().findViewById(android.R.id.content));
                // When the content fits system windows no padding is set; the height is only
                // reduced by the action bar height before being reported.
                if (!isFitsSystemWindows) {
                    if (this.contentView != null) {
                        // supportActionBar adds both bar heights, and fits adds the status bar
                        // height again.
                        if (this.barConfig.getBarParams().supportActionBar) {
                            keyboardHeight = (keyboardHeight + this.navigationBarHeight) + this.statusBarHeight;
                        }
                        if (this.barConfig.getBarParams().fits) {
                            keyboardHeight += this.statusBarHeight;
                        }
                        // A height above the action bar height counts as keyboard shown: 800
                        // against 56 pads the bottom to the original padding plus 800, while a
                        // smaller value sets the bottom padding to 0.
                        if (keyboardHeight > actionbarHeight) {
                            hasBgColor = true;
                            this.paddedView.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom + keyboardHeight);
                        } else {
                            hasBgColor = false;
                            this.paddedView.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, 0);
                        }
                    } else {
                        int bottom = this.barConfig.getPaddingBottom();
                        // The action bar height is subtracted first and added back for the
                        // padding, so 800 with a 56 action bar becomes 744, which is above 56, and
                        // the bottom padding is 800.
                        keyboardHeight -= actionbarHeight;
                        if (keyboardHeight > actionbarHeight) {
                            hasBgColor = true;
                            bottom = keyboardHeight + actionbarHeight;
                        } else {
                            hasBgColor = false;
                        }
                        this.paddedView.setPadding(this.barConfig.getPaddingLeft(), this.barConfig.getPaddingTop(), this.barConfig.getPaddingRight(), bottom);
                    }
                } else {
                    keyboardHeight -= actionbarHeight;
                    hasBgColor = keyboardHeight > actionbarHeight;
                }
                // A negative height is clamped to 0 before it reaches the listener.
                if (keyboardHeight < 0) {
                    keyboardHeight = 0;
                }
                if (this.barConfig.getBarParams().keyboardListener != null) {
                    this.barConfig.getBarParams().keyboardListener.onKeyboardChange(hasBgColor, keyboardHeight);
                }
                // When no keyboard is showing, the bar state is applied again unless barHide is
                // FLAG_SHOW_BAR.
                if (!hasBgColor && this.barConfig.getBarParams().barHide != BarHide.FLAG_SHOW_BAR) {
                    this.barConfig.refreshBarState();
                }
            }
        }
    }

    // 更新尺寸
    public void updateBarSizes(BarMetrics metrics) {
        this.statusBarHeight = metrics.getStatusBarHeight();
        // The status bar height always updates; the navigation bar height only updates when the
        // config reports a navigation bar.
        if (this.barConfig != null && this.barConfig.hasNavigationBar()) {
            this.navigationBarHeight = metrics.getNavigationBarHeight();
        }
    }

    // 取消监听
    public void unregisterListener() {
        // Mirrors setSoftInputMode: removal happens only on API 19 and above and only while
        // attached.
        if (Build.VERSION.SDK_INT >= 19 && this.listening) {
            this.decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            this.listening = false;
        }
    }
}
