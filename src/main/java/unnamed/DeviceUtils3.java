/*
 * Static helpers that read app and device details. They cover package info with version code and
 * name, the real screen size, the build brand, model and OS release, and the public IP from an
 * external lookup. The version helpers go through getPackageInfo and fall back to 0 or an empty
 * string when it returns null. getNetIp makes a blocking HTTP request and stores any IP it finds
 * in Prefs.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取设备信息.
 */
public class DeviceUtils3 {

    /**
     * 获取packageInfo
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();

            pi = pm.getPackageInfo(context.getPackageName(), 0);

            return pi;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return pi;
    }

    /**
     * 获取屏幕的大小尺寸
     */
    public static Size getScreenSize(Context context) {
        final WindowManager wm = (WindowManager) context.
                getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics dm = new DisplayMetrics();
        // Without a window service the size is 0x0 instead of an exception.
        if (wm == null) {
            return new Size(0, 0);
        }
        int width;
        int height;
        // From API 17, real metrics include the system bars; older devices report the app area
        // through getMetrics.
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            wm.getDefaultDisplay().getRealMetrics(dm);
            width = dm.widthPixels;
            height = dm.heightPixels;
        } else {
            wm.getDefaultDisplay().getMetrics(dm);
            width = dm.widthPixels;
            height = dm.heightPixels;
        }
        return new Size(width, height);
    }

    /**
     * 获取应用的版本号
     */
    public static int getVersionCode(Context context) {
        PackageInfo pi = getPackageInfo(context);
        if (pi != null) {
            return pi.versionCode;
        } else {
            return 0;
        }
    }

    /**
     * 获取应用的版本名称
     */
    public static String getVersionName(Context context) {
        PackageInfo pi = getPackageInfo(context);
        String versionName = "";
        if (pi != null) {
            // A null pi gives an empty string, but a package with no versionName still returns
            // null.
            versionName = pi.versionName;
        }
        return versionName;
    }

    /**
     * 获取品牌（手机的）
     */
    public static String getBrand() {
        return Build.BRAND;  //产品/品牌
    }

    /**
     * 获取机型（手机的）
     */
    public static String getModel() {
        return Build.MODEL;   //手机型号
    }

    /**
     * 获取系统版本(手机的)
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;   //安卓系统版本
    }

    /**
     * This does network I/O on the calling thread, which Android rejects on the main thread.
     */
    public static String getNetIp() {
        String ip = "";
        URL infoUrl = null;
        InputStream inStream = null;
        try {
            infoUrl = new URL(HostConfig.outsideUrl("http://pv.sohu.com/cityjson?ie=utf-8"));
            URLConnection connection = infoUrl.openConnection();
            HttpURLConnection httpConnection = (HttpURLConnection) connection;
            // Any response other than 200 falls through and returns the initial empty string.
            int responseCode = httpConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                inStream = httpConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, "utf-8"));
                StringBuilder strber = new StringBuilder();
                // ip doubles as the line buffer, so it is null once the stream is read
                while ((ip = reader.readLine()) != null) {
                    strber.append(ip + "\n");
                }
                inStream.close();

                // Takes the text from the first "{" to the first "}", so the reply must hold one
                // flat JSON object. With no braces, substring throws and the catch returns the
                // null left by the read loop.
                String IPLine = strber.substring(strber.indexOf("{"), strber.indexOf("}") + 1);

                String result = IPLine;
                if (result != null) {
                    try {
                        JSONObject jo = new JSONObject(result);
                        // optString gives an empty string when "cip" is absent. On a parse error,
                        // ip keeps the null from the loop.
                        ip = jo.optString("cip");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Only a non-empty IP overwrites the value stored under KEY_IP_ADDRESS.
                if (!TextUtils.isEmpty(ip)) {
                    Prefs.put("KEY_IP_ADDRESS", ip);
                }
                return ip;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return ip;
        } catch (Exception e) {
            e.printStackTrace();
            return ip;
        }

        return ip;
    }
}
