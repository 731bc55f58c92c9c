/*
 * Static helpers that read device, ROM and app properties, convert between px, dp and sp, and
 * adjust activity windows for full screen, immersive mode and status bar color. Model, brand,
 * Android ID and navigation bar height are cached in public static fields after a lookup, so later
 * calls skip the system query. Navigation bar height flows from getCachedNavigationBarHeight to
 * getNavigationBarHeightSafe. That method rules out listed models and manufacturers and otherwise
 * measures with getNavigationBarHeight. ROM detection probes vendor system properties in a fixed
 * order and then falls back to the display ID and the build fingerprint.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemProperties;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * [设备属性相关工具类]
 */

public class DeviceUtils {
    /**
     * Cached results. A null or empty value means not yet found, so the getters query again until
     * a non-empty value is stored.
     */
    public static String sModel = null;
    public static String sBrand = null;
    public static String sAndroidId = "";
    /**
     * MIN_VALUE marks the height as not yet computed, because 0 is a valid cached result for
     * devices without a bar.
     */
    public static int sLastNavigationBarHeight = Integer.MIN_VALUE;

    /**
     * 获取系统属性值
     * 若未得到，使用Build.MODEL补充
     */
    public static String rtnDefaultSystemProperty(String key, String defaultValue) {
        // Whatever the key, an empty property is replaced by Build.MODEL. The default is only
        // returned when both are empty.
        String value = SystemProperties.get(key);
        if (TextUtils.isEmpty(value)) {
            value = Build.MODEL;
        }

        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        return value;
    }

    public static String getBrand() {
        // Computed once and kept in sBrand; the fallback chain is the one in
        // rtnDefaultSystemProperty.
        if (TextUtils.isEmpty(sBrand)) {
            sBrand = rtnDefaultSystemProperty("ro.product.brand", "unknow"); // 品牌
        }
        return sBrand;
    }

    public static String getModel() {
        if (TextUtils.isEmpty(sModel)) {
            sModel = rtnDefaultSystemProperty("ro.product.model", "unknow"); // 机型名称
        }
        return sModel;
    }

    //系统设备ID
    @SuppressLint({"HardwareIds"})
    public static String getAndroidId(Context context) {
        // A null context returns an empty string without touching the cache.
        if (context == null)
            return "";
        // Only a non-empty ID is effectively cached. If the lookup throws or yields empty, the
        // next call tries again.
        if (TextUtils.isEmpty(sAndroidId)) {
            try {
                sAndroidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sAndroidId;
    }

    //获取程序版本号
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // Flag 0 is enough because only versionName is read. If the package is not found, the
            // method returns an empty string.
            PackageInfo pi = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("getAppVersionName", e.getMessage());
        }
        return versionName;
    }

    public static int getCachedNavigationBarHeight(Context context) {
        // Double-checked lookup: the fast path reads the cache without locking, and the
        // synchronized block checks again so concurrent first callers compute the height once.
        if (sLastNavigationBarHeight != Integer.MIN_VALUE) {
            return sLastNavigationBarHeight;
        } else {
            synchronized (DeviceUtils.class) {
                if (sLastNavigationBarHeight == Integer.MIN_VALUE) {
                    sLastNavigationBarHeight = getNavigationBarHeightSafe(context);
                }
                return sLastNavigationBarHeight;
            }
        }
    }

    public static int getScreenWidth(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Pixel width from the current display metrics, which follows the current orientation.
        return dm.widthPixels;
    }

    public static int getNavigationBarHeightSafe(Context context) {
        // Listed models and OPPO or Meizu manufacturers report 0 without any measurement.
        if (hasNoNavigationBarDevice()) {
            return 0;
        }

        return getNavigationBarHeight(context);
    }

    //判断是横向还是竖向
    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    //像素转dp
    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest. At density 3.0, 100 px gives 33.33 +
        // 0.5, cast to 33, and 200 px gives 66.67 + 0.5, cast to 67.
        return (int) (pxValue / scale + 0.5f);
    }

    public static List<String> getRequestedPermissions(Context context) {
        try {
            String pkName = context.getPackageName();
            // GET_PERMISSIONS is needed for requestedPermissions to be filled in.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkName, PackageManager.GET_PERMISSIONS);

            if (packageInfo.requestedPermissions != null) {
                // Arrays.asList wraps the array in a fixed-size list, so callers cannot add or
                // remove entries.
                return Arrays.asList(packageInfo.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Reached when the manifest requests no permissions or the package lookup fails.
        return Collections.emptyList();
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    //dp转px, rounded to whole pixels
    public static int dp2px(Context context, float dpValue) {
        // Rounds the float result to nearest: 10 dp at density 2.75 is 27.5 px, plus 0.5 gives 28.
        return (int) (dpToPx(context, dpValue) + 0.5f);
    }

    public static float spToPx(Context context, float spValue) {
        // Uses the display's scaled density, so the result follows the user's font size setting.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    //dp转px
    public static float dpToPx(Context context, float dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    // hide Navigationbar
    public static void setImmersiveMode(Activity activity) {
        if (activity == null || activity.isFinishing())
            return;
        // IMMERSIVE_STICKY needs API 19. Older versions and devices without a navigation bar are
        // left unchanged.
        if (Build.VERSION.SDK_INT >= 19) {
            if (hasNavigationBar(activity)) {
                // The layout flags let content draw behind the hidden bars, so the view does not
                // jump when they reappear. Sticky mode lets a swipe show the bars briefly before
                // they hide again.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Hide navigation bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        // Sticky immersive mode
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
    }

    /**
     * Pairs a ROM family name with a version string. Only getRomInfo creates it, because the
     * constructor is private.
     */
    public static class RomInfo {
        public String name;
        public String version;

        public String getName() {
            return name;
        }

        public String getVersion() {
            return version;
        }

        private RomInfo(String name, String version) {
            this.name = name;
            this.version = version;
        }
    }

    public static RomInfo getRomInfo() {
        final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
        final String KEY_EMUI_VERSION_NAME = "ro.build.version.emui";
        final String KEY_DISPLAY = "ro.build.display.id";

        // Each probe passes "UNKNOWN" as the default and accepts the first property that differs
        // from it. The order below therefore decides which name wins when several properties are
        // set.
        String property = SystemProperties.get(KEY_MIUI_VERSION_NAME, "UNKNOWN");
        if (property != null && !"UNKNOWN".equals(property)) {
            return new RomInfo("MIUI", property);
        }
        property = SystemProperties.get(KEY_EMUI_VERSION_NAME, "UNKNOWN");
        if (property != null && !"UNKNOWN".equals(property)) {
            return new RomInfo("EMUI", property);
        }
        property = SystemProperties.get("ro.build.version.opporom", "UNKNOWN");
        if (property != null && !"UNKNOWN".equals(property)) {
            return new RomInfo("OPPO", property);
        }
        property = SystemProperties.get("ro.yunos.version", "UNKNOWN");
        if (property != null && !"UNKNOWN".equals(property)) {
            return new RomInfo("YunOS", property);
        }
        //vivo
        property = SystemProperties.get("ro.vivo.os.build.display.id", "UNKNOWN");
        if (property != null && !"UNKNOWN".equals(property)) {
            return new RomInfo("VIVO", property);
        }
        //乐视
        property = SystemProperties.get("ro.letv.release.version", "UNKNOWN");
        if (property != null && !"UNKNOWN".equals(property)) {
            return new RomInfo("letv", property);
        }
        //酷派
        property = SystemProperties.get("ro.coolpad.ui.theme", "UNKNOWN");
        if (property != null && !"UNKNOWN".equals(property)) {
            return new RomInfo("Coolpad", property);
        }
        //努比亚
        property = SystemProperties.get("ro.build.nubia.rom.code", "UNKNOWN");
        if (property != null && !"UNKNOWN".equals(property)) {
            return new RomInfo("nubia", property);
        }
        // The display ID is only checked for the two substrings below. Any other value falls
        // through and may be reused as the name in the later fallbacks.
        String display = SystemProperties.get(KEY_DISPLAY, "UNKNOWN");
        if (display != null && !"UNKNOWN".equals(display)) {
            String lowerDisplay = display.toLowerCase();
            if (lowerDisplay.contains("amigo")) {
                return new RomInfo("GiONEE", display);
            }
            if (lowerDisplay.contains("flyme")) {
                return new RomInfo("Flyme", display);
            }
        }
        String fingerprint = "";
        try {
            // If FINGERPRINT is null, toLowerCase throws, the exception is swallowed and
            // fingerprint stays empty, which leads to the last fallback.
            fingerprint = Build.FINGERPRINT.toLowerCase();
            if (fingerprint.contains("flyme")) {
                return new RomInfo("FLYME", display);
            }
        } catch (Exception e) {
        }
        // 取指纹中第一个"/"之前的部分作为ROM名称
        if (!fingerprint.isEmpty()) {
            // A fingerprint such as "brand/product/device:..." yields the name "brand" with the
            // incremental build version. A fingerprint without "/" uses the display ID as the name
            // and an empty version.
            int start = fingerprint.indexOf("/");
            if (start == -1) {
                return new RomInfo(display, "");
            } else {
                String name = fingerprint.substring(0, start);
                String version = SystemProperties.get("ro.build.version.incremental", "UNKNOWN");
                return new RomInfo(name, version);
            }
        }
        // Only reached with an empty fingerprint; display may itself be "UNKNOWN" here.
        return new RomInfo(display, "");
    }

    //隐藏状态栏
    public static void setFullScreen(Activity activity) {
        if (activity == null || activity.isFinishing())
            return;
        // The mask limits the change to FLAG_FULLSCREEN alone, which hides the status bar.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static int getSdkVersion() {
        try {
            return Build.VERSION.SDK_INT;
        } catch (Exception e) {
            // Falls back to 0 if reading SDK_INT throws.
            return 0;
        }
    }

    //判断有无虚拟导航栏
    public static boolean hasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        // The framework's config_showNavigationBar boolean gives the baseline answer. A missing
        // resource (id 0) leaves it false.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // SystemProperties is reached by reflection here, and any failure keeps the resource
            // answer.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            // qemu.hw.mainkeys "1" means hardware keys are present, so there is no bar, and "0"
            // forces a bar. Any other value keeps the resource result.
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }

    public static int getNavigationBarHeight(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int height = 0;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        // The framework's navigation_bar_height dimension is the first choice, read only when the
        // framework says a bar is shown.
        if (id > 0 && rs.getBoolean(id)) {
            id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
            if (id > 0) {
                height = rs.getDimensionPixelSize(id);
            }
        }
        if (height <= 0) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // Taking the larger side of both sizes compares the long edges, so the difference does
            // not depend on orientation.
            int screenHeight = Math.max(outMetrics.widthPixels, outMetrics.heightPixels);
            int screenRealHeight = 0;
            try {
                // getRealSize reports the full panel including the bar. When it is missing,
                // getRawHeight and then getRealHeight are looked up by name.
                Method realSizeM = display.getClass().getMethod("getRealSize", Point.class);
                Point point = new Point();
                realSizeM.invoke(display, point);
                screenRealHeight = Math.max(point.x, point.y);
            } catch (NoSuchMethodException e) {
                Method mGetRawH = null;
                try {
                    mGetRawH = display.getClass().getMethod("getRawHeight");
                } catch (NoSuchMethodException e2) {
                    try {
                        mGetRawH = display.getClass().getMethod("getRealHeight");
                    } catch (NoSuchMethodException e3) {
                        mGetRawH = null;
                    }
                }
                if (mGetRawH != null) {
                    try {
                        screenRealHeight = (Integer) mGetRawH.invoke(display);
                    } catch (Exception e1) {
                    }
                }
            } catch (Exception e4) {
            }

            // A real long edge of 2340 px and a usable long edge of 2214 px give a bar height of
            // 126 px.
            height = screenRealHeight - screenHeight;
        }
        return height;
    }

    public static boolean hasNoNavigationBarDevice() {
        // Model matches are exact and case-sensitive. A manufacturer of OPPO or Meizu also counts,
        // whatever the model.
        String model = SystemProperties.get("ro.product.model", "unknown");

        if ((model.equals("ZTE U950"))
                || (model.equals("ZTE U817"))
                || (model.equals("ZTE V955"))
                || (model.equals("GT-S5301L"))
                || (model.equals("LG-E425f"))
                || (model.equals("GT-S5303B"))
                || (model.equals("I-STYLE2.1"))
                || (model.equals("SCH-S738C"))
                || (model.equals("S120 LOIN"))
                || (model.equals("START 765"))
                || (model.equals("LG-E425j"))
                || (model.equals("Archos 50 Titanium"))
                || (model.equals("ZTE N880G"))
                || (model.equals("O+ 8.91"))
                || (model.equals("ZP330"))
                || (model.equals("Wise+"))
                || (model.equals("HUAWEI Y511-U30"))
                || (model.equals("Che1-L04"))
                || (model.equals("ASUS_T00I"))
                || (model.equals("Lenovo A319"))
                || (model.equals("Bird 72_wet_a_jb3"))
                ||(model.equals("Sendtel Wise"))
                || (model.equals("cross92_3923"))
                || (model.equals("HTC X920e"))
                || (model.equals("ONE TOUCH 4033X"))
                || (model.equals("n625ab")) || "OPPO"
                .equals(Build.MANUFACTURER) || "Meizu"
                .equals(Build.MANUFACTURER)) {
            return true;
        }
        return false;
    }

    @TargetApi(23)
    public static void setStatusBarColor(Activity activity, int color, boolean dark) {
        if (activity == null || activity.isFinishing())
            return;

        // Below API 23 nothing changes, since the light status bar flag needs that level.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = activity.getWindow();
            View decor = window.getDecorView();
            ViewGroup decorViewGroup = (ViewGroup) activity.findViewById(android.R.id.content);

            // The first child of the content view is set to fit system windows, so its content is
            // padded below the status bar rather than drawn under it.
            if (decorViewGroup.getChildCount() > 0) {
                ViewGroup parentView = (ViewGroup) decorViewGroup.getChildAt(0);
                if (parentView != null) {
                    parentView.setFitsSystemWindows(true);
                }
            }
            int flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.setStatusBarColor(color);
            // Starts from the current visibility flags so other flags are kept. When dark is true,
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is added, which draws dark icons on the bar;
            // otherwise the flags are written back as they were.
            int vis = window.getDecorView().getSystemUiVisibility();
            if (dark) {
                vis |= flag;
            }
            decor.setSystemUiVisibility(vis);
        }
    }

    public static long getAvailableStorageMb() {
        File data = Environment.getDataDirectory();
        StatFs stat = new StatFs(data.getPath());
        // Multiplies before dividing to keep precision, using longs. For example, 4096-byte blocks
        // with 262144 available give 1073741824 bytes, and dividing by 1048576 gives 1024 MB.
        return stat.getBlockSizeLong() * stat.getAvailableBlocksLong() / (1024 * 1024);
    }

    /** Base64 (no line breaks) of the UTF-8 text, so it can sit in a JSON string; "" for null. */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        byte[] bytes = text.getBytes(java.nio.charset.Charset.forName("UTF-8"));
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
    }
}
