// Stand-in for ImmersionBar's ROM checks (the served ImmersionBar is AndroidX only), under the name the app's code gives it: which system setting holds the navigation bar mode.
package unnamed;

import java.lang.reflect.Method;

public final class RomChecker {
    private RomChecker() {
    }

    /** MIUI keeps its full-screen gesture switch in Settings.Global "force_fsg_nav_bar". */
    public static boolean hasFsgNavBarSetting() {
        return !prop("ro.miui.ui.version.name").isEmpty();
    }

    /** EMUI keeps its minimised navigation bar switch in "navigationbar_is_min". */
    public static boolean hasMinNavBarSetting() {
        return !prop("ro.build.version.emui").isEmpty();
    }

    /** EMUI 3.x keeps "navigationbar_is_min" in Settings.System rather than Settings.Global. */
    public static boolean storesNavBarInSystem() {
        String emui = prop("ro.build.version.emui");
        return emui.contains("EmotionUI_3") || emui.contains("EmotionUI 3");
    }

    /** A system property, or "" where it is not set or can't be read. */
    private static String prop(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            Object value = get.invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
