/*
 * Static helpers that read device identifiers (IMEI, device id, Android ID, Wi-Fi MAC) and the
 * screen width. The identifier helpers catch their own failures and return either "" or null, and
 * each method documents which. getMacAddress chooses a MAC source by API level: getWifiMacAddress
 * below 23, getWlanMacFromFile at 23, getMacFromNetworkInterfaces from 24. It then strips colons,
 * rejects the value 020000000000, and writes an accepted MAC to Prefs under KEY_MAC_ADDRESS before
 * returning it.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class DeviceUtils2 {

    /**
     * 默认空值
     */
    public static String getEmptyValue() {
        return "";
    }

    /**
     * 按卡槽获取IMEI，Android Q 及以上返回空字符串
     */
    public static String getImeiBySlot(Context context, int slot) {
        // Above API level P it returns "" without touching TelephonyManager.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return "";
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // getImei(int) is looked up by reflection, so a missing method or a denied call ends
            // in the catch and the method returns "".
            Method method = telephonyManager.getClass().getMethod("getImei", int.class);
            String imei = (String) method.invoke(telephonyManager, slot);
            LogUtils.logError("getIMEI", "imei = " + imei);
            if (!TextUtils.isEmpty(imei))
                return imei;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("getIMEI", "getIMEI error : " + e.getMessage());
        }
        return "";
    }

    /**
     * Returns the first line of the wlan0 address file, or null when the file cannot be read.
     */
    public static String getWlanMacFromFile() {
        File androidMacAddress = new File("/sys/class/net/wlan0/address");
        BufferedReader reader = null;
        String mac = null;
        try {
            reader = new BufferedReader(new FileReader(androidMacAddress));
            mac = reader.readLine();
            return mac;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mac;
    }

    /**
     * 通过WifiManager获取手机Mac地址
     */
    public static String getWifiMacAddress(Context context) {
        // Returns null when the context is null, the Wi-Fi service is missing, getConnectionInfo
        // throws or returns null, or the info has no MAC.
        if (context == null) {
            return null;
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return null;
        }
        WifiInfo info = null;
        try {
            info = wifiManager.getConnectionInfo();
        } catch (Exception e) {
        }
        if (info == null) {
            return null;
        }
        String mac = info.getMacAddress();

        if (!TextUtils.isEmpty(mac)) {
            // Uses a fixed locale so that uppercasing the hex digits does not depend on the device
            // language.
            mac = mac.toUpperCase(Locale.ENGLISH);
        }
        return mac;
    }

    /**
     * 获取Mac地址
     */
    public static String getMacAddress(Context context) {
        // For example, "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff", is stored in Prefs and
        // returned. A null result, or a value equal to 020000000000 ignoring case, falls through
        // to the final "".
        if (Build.VERSION.SDK_INT < 23) {
            String mac = getWifiMacAddress(context);
            if (mac != null) {
                LogUtils.logDebug("Utils", "android 5.0以前的方式获取mac" + mac);
                mac = mac.replaceAll(":", "");
                if (!mac.equalsIgnoreCase("020000000000")) {
                    Prefs.put("KEY_MAC_ADDRESS", mac);
                    return mac;
                }
            }
        } else if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 24) {
            String mac = getWlanMacFromFile();
            if (mac != null) {
                LogUtils.logDebug("Utils", "android 6~7 的方式获取的mac" + mac);
                mac = mac.replaceAll(":", "");
                if (!mac.equalsIgnoreCase("020000000000")) {
                    Prefs.put("KEY_MAC_ADDRESS", mac);
                    return mac;
                }
            }
        } else if (Build.VERSION.SDK_INT >= 24) {
            String mac = getMacFromNetworkInterfaces();
            if (mac != null) {
                LogUtils.logDebug("Utils", "android 7以后 的方式获取的mac" + mac);
                mac = mac.replaceAll(":", "");
                if (!mac.equalsIgnoreCase("020000000000")) {
                    Prefs.put("KEY_MAC_ADDRESS", mac);
                    return mac;
                }
            }
        }
        // When every source fails it returns "" and leaves the stored KEY_MAC_ADDRESS value
        // unchanged.
        LogUtils.logDebug("Utils", "没有获取到MAC");
        return "";
    }

    /**
     * 取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // Reads the metrics of the application context, so the width is in physical pixels of the
        // current display configuration.
        Context ctx = context.getApplicationContext();
            DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * 获取设备ID，Android Q 及以上返回空字符串
     */
    public static String getDeviceId(Context context) {
        // Same API gate as getImeiBySlot: above P it returns "".
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = tm.getDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //android 7.0以后的方式获取mac地址
    public static String getMacFromNetworkInterfaces() {
        try {
            // Only the interface named wlan0, ignoring case, is considered. If it has no hardware
            // address, or no such interface exists, the method returns null.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            LogUtils.logDebug("Utils", "all:" + all.size());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return null;
                }
                LogUtils.logDebug("Utils", "macBytes:" + macBytes.length + "," + nif.getName());
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits and a colon; Formatter treats
                    // negative bytes as unsigned. For example, bytes 0x0A and 0xFF give "0A:FF:",
                    // and the trailing colon is removed below to give "0A:FF".
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取设备 ID（如果获取失败，返回空字符串）
     */
    public static String getAndroidId(Context context) {
        String aid;
        try {
            // Returns "" when the lookup throws or yields null.
            aid = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            aid = null;
        }

        return aid == null ? "" : aid;
    }
}
