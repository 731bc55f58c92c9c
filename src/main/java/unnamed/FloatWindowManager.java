/*
 * Shows network speed in a floating overlay. The overlay is either a small view with the total
 * rate and a network icon, or a large view with separate mobile and Wi-Fi receive and send rates.
 * One shared instance from getInstance owns the WindowManager, a single LayoutParams used by both
 * views, the view references and the byte counters last read from TrafficStats. showWindow
 * switches between the two views, removing the other one first, and attaches touch handling chosen
 * by the SP_LOC preference. Each refreshTraffic call subtracts the stored counters from the
 * current ones, turns the difference into rates and writes them into whichever view exists.
 * snapshotTrafficBaseline resets the stored counters.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.TrafficStats;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrilix.yundong.R;
import com.garrilix.yundong.Utils.NetworkUtils;
import com.garrilix.yundong.netspeed.view.BigWindowView;
import com.garrilix.yundong.netspeed.view.SmallWindowView;
import com.garrilix.yundong.netspeed.view.WindowView;

import java.text.DecimalFormat;

public class FloatWindowManager implements NetSpeedWindowCallback {

    // 网络类型: 1 wifi, 2 移动网络
    public static int networkType;
    // 单例
    public static FloatWindowManager instance;
    // 悬浮窗自定义view
    public TextView tvMobileRx, tvMobileTx, tvWlanRx, tvWlanTx, tvSum;
    // 大/小悬浮窗
    //0 小窗口 ， 1 大窗口
    public WindowView smallWindow, bigWindow;
    /**
     * Set from the small view in showWindow; updateNetworkIcon does nothing while it is null.
     */
    public ImageView flowIcon;

    // 用于更新悬浮窗位置
    public WindowManager windowManager;
    /**
     * Created on the first showWindow call and then reused, so position changes made to it carry
     * over when switching views.
     */
    public WindowManager.LayoutParams layoutParams;

    /**
     * These counters come from the previous refresh or from snapshotTrafficBaseline. Each refresh
     * subtracts them from the new readings and then overwrites them.
     */
    public long lastTotalBytes = 0;
    public long lastMobileRx = 0;
    public long lastMobileTx = 0;
    public long lastWlanRx = 0;
    public long lastWlanTx = 0;

    /**
     * Static, so it is shared across instances. updateSmallWindowVisibility reads it to show or
     * hide only the small view.
     */
    public static boolean isVisible;

    /**
     * Read and written only through the static accessors; refreshTraffic keeps its total rate in a
     * local variable.
     */
    public long totalSpeed = 0;

    /**
     * 格式化网速
     */
    public DecimalFormat speedFormat = new DecimalFormat("0.00");


    /**
     * Lazily creates the shared manager. The second null check inside the class lock means two
     * threads that both pass the first check still construct only one manager.
     */
    public static FloatWindowManager getInstance() {
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager();
                }
            }
        }
        return instance;
    }

    /**
     * This and the following static helpers read or write fields and call showWindow through a
     * passed-in manager. setTotalSpeed returns the value it stored.
     */
    public static WindowManager.LayoutParams getLayoutParams(FloatWindowManager manager) {
        return manager.layoutParams;
    }

    public static long getTotalSpeed(FloatWindowManager manager) {
        return manager.totalSpeed;
    }

    public static long setTotalSpeed(FloatWindowManager manager, long totalSpeed) {
        manager.totalSpeed = totalSpeed;
        return totalSpeed;
    }

    public static void showWindowOf(FloatWindowManager manager, Context context, int windowType) {
        manager.showWindow(context, windowType);
    }

    /**
     * 是否有悬浮窗(包括小悬浮窗和大悬浮窗)显示在屏幕上
     *
     * @return 有悬浮窗显示在桌面上返回true，没有的话返回false
     */
    public boolean hasWindow() {
        // True when either view reference is set. removeWindows and showWindow clear a reference
        // when its view is removed.
        return smallWindow != null || bigWindow != null;
    }

    /**
     * 刷新悬浮窗
     *
     * @param context
     */
    public void refreshTraffic(Context context) {
        // tvSum is set only after a small view has been shown. Until then, no counters are read
        // and the stored counters stay unchanged.
        if (tvSum == null) {
            return;
        }
        //更新悬浮窗可见性
        updateSmallWindowVisibility();

        // Total is received plus sent bytes on all interfaces. The difference times 1000 over
        // 2000.0 halves it: 409600 new bytes give 204800, shown as 200.00KB/s. That is a
        // per-second rate only when calls are 2000 ms apart.
        long newTotalBytes = TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes();
        double totalspeed = (newTotalBytes - lastTotalBytes) * 1000 / 2000.0;
        lastTotalBytes = newTotalBytes;

        long mobileRx = TrafficStats.getMobileRxBytes();
        long mobileTx = TrafficStats.getMobileTxBytes();
        // Wi-Fi figures are derived as total minus mobile, so all traffic not on the mobile
        // counters is counted here.
        long wlanRx = TrafficStats.getTotalRxBytes() - mobileRx;
        long wlanTx = TrafficStats.getTotalTxBytes() - mobileTx;

        long mobileRxChange = mobileRx - lastMobileRx;
        long mobileTxChange = mobileTx - lastMobileTx;
        long wlanRxChange = wlanRx - lastWlanRx;
        long wlanTxChange = wlanTx - lastWlanTx;

        // All four rates use the same halving as the total.
        double mobileRxSpeed = mobileRxChange * 1000 / 2000.0;
        double mobileTxSpeed = mobileTxChange * 1000 / 2000.0;
        double wlanRxSpeed = wlanRxChange * 1000 / 2000.0;
        double wlanTxSpeed = wlanTxChange * 1000 / 2000.0;

        // The new readings are stored only after the changes are computed, so the next call
        // measures against this sample.
        lastMobileRx = mobileRx;
        lastMobileTx = mobileTx;
        lastWlanRx = wlanRx;
        lastWlanTx = wlanTx;

        // The four large-view texts are only written while bigWindow is set. A negative rate,
        // which happens when a new counter is below the stored one, leaves the previous text in
        // place.
        if (bigWindow != null) {
            if (mobileRxSpeed >= 0) {
                tvMobileRx.setText(formatSpeed(mobileRxSpeed));
            }
            if (mobileTxSpeed >= 0) {
                tvMobileTx.setText(formatSpeed(mobileTxSpeed));
            }
            if (wlanRxSpeed >= 0) {
                tvWlanRx.setText(formatSpeed(wlanRxSpeed));
            }
            if (wlanTxSpeed >= 0) {
                tvWlanTx.setText(formatSpeed(wlanTxSpeed));
            }
        }

        // The small view shows only the total rate, under the same non-negative rule.
        if (smallWindow != null && totalspeed >= 0) {
            tvSum.setText(formatSpeed(totalspeed));
        }
        // The icon follows the active network; HomeNetSpeedView writes the same value while it is shown.
        NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
        // WIFI maps to 1, no network to 0 and any other type to 2. updateNetworkIcon only changes
        // the icon for 1 and 2, so with no network the previous icon stays.
        networkType = type == NetworkUtils.NetworkType.NETWORK_WIFI ? 1 : type == NetworkUtils.NetworkType.NETWORK_NO ? 0 : 2;
        updateNetworkIcon();

    }


    /**
     * 格式化成速度
     */
    public final String formatSpeed(double decimal) {
        // Input is bytes per second. Values of 1048576 and above are shown in MB/s, anything lower
        // in KB/s. For example, 1572864 gives 1.50MB/s and 512 gives 0.50KB/s.
        if (speedFormat == null) {
            return "";
        } else if (decimal >= 1048576) {
            return speedFormat.format(decimal / 1048576) + "MB/s";
        } else {
            return speedFormat.format(decimal / 1024) + "KB/s";
        }
    }

    public final void updateNetworkIcon() {
        if (flowIcon == null)
            return;
        if (networkType == 1) {
            flowIcon.setBackgroundResource(R.mipmap.flow_icon_wifi);
        } else if (networkType == 2) {
            flowIcon.setBackgroundResource(R.mipmap.flow_icon_moblie);
        }
    }

    public final Drawable getBackgroundDrawable(Context context) {
        // SP_BG true picks trans_bg, otherwise float_bg. API 21 and later load it with
        // Context.getDrawable, older versions through Resources.
        int resId = Prefs.getOr("SP_BG", Boolean.valueOf(false)).booleanValue() ? R.drawable.trans_bg : R.drawable.float_bg;
        return Build.VERSION.SDK_INT >= 21 ? context.getDrawable(resId) : context.getResources().getDrawable(resId);
    }

    /**
     * 更新小悬浮窗的可见性
     */
    public final void updateSmallWindowVisibility() {
        // Only the small view is affected; the large view keeps whatever visibility it has.
        if (smallWindow == null)
            return;
        if (isVisible) {
            smallWindow.setVisibility(View.VISIBLE);
        } else {
            smallWindow.setVisibility(View.GONE);
        }
    }


    public void showSmallWindow(Context context) {
        showWindow(context, 0);
    }

    public final void showWindow(Context context, int windowType) {
        // getWindowManager caches the service after the first lookup, so every later call uses the
        // same WindowManager.
        WindowManager windowManager = getWindowManager(context);

        // The window type is picked by API level here and replaces the type createLayoutParams
        // set. This happens only when the params are first created.
        if (layoutParams == null) {
            layoutParams = createLayoutParams(context);
            if (Build.VERSION.SDK_INT >= 26) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else if (Build.VERSION.SDK_INT >= 24) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
        }

        // 0 shows the small view and 1 the large one. Any other value only ensures the params
        // exist.
        switch (windowType) {
            case 0:
                //移除旧的悬浮窗
                removeWindow(context, bigWindow);
                // The large view is removed before its reference is cleared, so at most one
                // overlay stays attached.
                bigWindow = null;
                //如果当前小悬浮窗不存在
                if (smallWindow == null) {
                    //加载小悬浮窗View
                    smallWindow = new SmallWindowView(context);
                    // setBackground runs after the new view is assigned and the other view is
                    // nulled, so only the view just created is styled.
                    setBackground(getBackgroundDrawable(context));
                    //根据SP_LOC选择触摸监听
                    if (Prefs.getOr("SP_LOC", Boolean.valueOf(false)).booleanValue()) {
                        // attachTouchListener passes the last argument on as the toState given to
                        // ViewDoubleTapListener. The small view passes 1 and the large view 0.
                        attachTouchListener(context, smallWindow, 1);
                    } else {
                        attachDragListener(windowManager, context, smallWindow, 1);
                    }
                    //以指定参数layoutParam显示至windowManager
                    if (windowManager != null) {
                        windowManager.addView(smallWindow, layoutParams);
                    }
                }
                // Looked up on every call, even when the small view already existed, so
                // refreshTraffic writes to the current view's TextViews.
                tvSum = smallWindow.findViewById(R.id.tvSum);
                flowIcon = smallWindow.findViewById(R.id.flow_iv);
                // Visibility and icon are applied at once rather than waiting for the next
                // refresh.
                updateSmallWindowVisibility();
                updateNetworkIcon();
                break;

            case 1:
                //移除旧的悬浮窗
                removeWindow(context, smallWindow);
                smallWindow = null;
                //如果当前大悬浮窗不存在
                if (bigWindow == null) {
                    //加载大悬浮窗View
                    bigWindow = new BigWindowView(context);
                    // As in the small case, only the newly created large view gets the background.
                    setBackground(getBackgroundDrawable(context));
                    //根据SP_LOC选择触摸监听
                    if (Prefs.getOr("SP_LOC", Boolean.valueOf(false)).booleanValue()) {
                        attachTouchListener(context, bigWindow, 0);
                    } else {
                        attachDragListener(windowManager, context, bigWindow, 0);
                    }
                    windowManager.addView(bigWindow, layoutParams);
                }
                // These references are reassigned only here. After a switch to the small view they
                // still point at the removed large view's TextViews, but refreshTraffic writes
                // them only while bigWindow is set.
                tvMobileRx = bigWindow.findViewById(R.id.tvMobileRx);
                tvMobileTx = bigWindow.findViewById(R.id.tvMobileTx);
                tvWlanRx = bigWindow.findViewById(R.id.tvWlanRx);
                tvWlanTx = bigWindow.findViewById(R.id.tvWlanTx);
                break;
        }
    }

    /**
     * 获取WindowManager
     *
     * @param context
     * @return windowManager
     */
    public final WindowManager getWindowManager(Context context) {
        // Fetched from the context once and cached in the field.
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

    public void setBackground(Drawable background) {
        // Applies the drawable to whichever views exist. API 16 and later use setBackground, older
        // versions setBackgroundDrawable.
        if (bigWindow != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                bigWindow.setBackground(background);
            } else {
                //为悬浮大窗设置背景
                bigWindow.setBackgroundDrawable(background);
            }
        }
        if (smallWindow != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                smallWindow.setBackground(background);
            } else {
                //为悬浮小窗设置背景
                smallWindow.setBackgroundDrawable(background);
            }
        }
    }

    /**
     * 创建悬浮窗属性
     *
     * @param context
     * @return mLayoutParams
     */
    public final LayoutParams createLayoutParams(Context context) {
        LayoutParams mLayoutParams = new LayoutParams();
        //设置type
        mLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        //设置像素格式
        mLayoutParams.format = PixelFormat.RGBA_8888;
        //设置flags
        mLayoutParams.flags =
                LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        LayoutParams.FLAG_NOT_FOCUSABLE |
                        LayoutParams.FLAG_NOT_TOUCH_MODAL;
        //设置窗口对齐方式
        mLayoutParams.gravity = Gravity.START | Gravity.TOP;

        //设置宽高
        mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        //获取当前设备屏幕大小
        Point mPoint = new Point();
        // The screen size from the default display is only used for the fallback position.
        Display display = getWindowManager(context).getDefaultDisplay();
        display.getSize(mPoint);

        int screenWidth = mPoint.x;
        int screenHeight = mPoint.y;

        /*
         * 为窗口设置初始位置:
         * 已保存过位置(SP_X、SP_Y都不为-1)时使用保存的位置，
         * 否则水平坐标为屏幕宽度，竖向坐标为屏幕高度的1/3
         */
        Integer x = Prefs.getOr("SP_X",-1);
        Integer y = Prefs.getOr("SP_Y",-1);

        // A saved position is used only when both SP_X and SP_Y are not -1. Otherwise, a 1080x1920
        // screen with nothing saved gives x=1080 and y=640.
        if (! (x == -1 || y == -1) ) {
            mLayoutParams.x = x;
            mLayoutParams.y = y;
        }else{
            mLayoutParams.x = screenWidth;
            mLayoutParams.y = screenHeight / 3 ;
        }
        return mLayoutParams;
    }

    /**
     * The drag listener receives this manager, the WindowManager and the view it is attached to.
     */
    public final void attachDragListener(WindowManager windowManager, Context context, WindowView widget, int type) {
        // 给悬浮窗添加拖动触摸监听器
        widget.setOnTouchListener(new FloatWindowTouchListener(this, windowManager, widget));
    }

    /**
     * The double-tap listener receives this manager, the context and toState.
     */
    public final void attachTouchListener(Context context, WindowView widget, int toState) {
        // 给悬浮窗添加触摸监听器
        final int attachState = toState;
        final Context confirmContext = context;
        widget.setOnTouchListener(new ViewDoubleTapListener(this, confirmContext, attachState));
    }

    /**
     * removeWindow skips null views, so this also works when no view is shown. Both references are
     * cleared afterwards.
     */
    public void removeWindows(Context context) {
        removeWindow(context, bigWindow);
        removeWindow(context, smallWindow);
        bigWindow = null;
        smallWindow = null;
    }

    /**
     * Only detaches the given view. The caller must clear its own reference to it.
     */
    public final void removeWindow(Context context, WindowView widget) {
        if (widget != null) {
            WindowManager windowManager = getWindowManager(context);
            windowManager.removeView(widget);
        }

    }

    /**
     * Reads the same counters refreshTraffic reads. The next refresh then measures only traffic
     * since this call instead of measuring against 0 or against old values.
     */
    public void snapshotTrafficBaseline() {
        lastMobileRx = TrafficStats.getMobileRxBytes();
        lastMobileTx = TrafficStats.getMobileTxBytes();
        lastWlanRx = TrafficStats.getTotalRxBytes() - lastMobileRx;
        lastWlanTx = TrafficStats.getTotalTxBytes() - lastMobileTx;
        lastTotalBytes = TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes();
    }


}
