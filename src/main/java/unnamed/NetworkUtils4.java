/*
 * Reports the device's current network as one of the b_2 constants or as a short lowercase name.
 * getNetworkType reads the active NetworkInfo: no connectivity service or no available network
 * gives NONE, Wi-Fi gives WIFI, and a mobile connection is graded by the telephony network type
 * into MOBILE_4G, MOBILE_3G or plain MOBILE. getNetworkTypeName turns that constant into a label,
 * and getNetworkName chains the two calls.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.bytedance.tea.crash.upload.b.b_2;

public final class NetworkUtils4 {

    public static String getNetworkName(Context context) {
        return getNetworkTypeName(getNetworkType(context));
    }

    public static boolean isNetworkAvailable(Context context) {
        // Any exception while querying connectivity is swallowed and reported as no network.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (cm == null) {
                return false;
            } else {
                NetworkInfo info = cm.getActiveNetworkInfo();

                if (info == null || !info.isAvailable()) {
                    return false;
                } else {
                    return true;
                }
            }
        } catch (Exception ex) {
        }

        return false;
    }

    public static b_2 getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (cm == null) {
                return b_2.NONE;
            } else {
                NetworkInfo info = cm.getActiveNetworkInfo();

                if (info == null || !info.isAvailable()) {
                    return b_2.NONE;
                } else {
                    int type = info.getType();

                    if (ConnectivityManager.TYPE_WIFI == type) {
                        return b_2.WIFI;
                    } else if (type == ConnectivityManager.TYPE_MOBILE) {

                        // Only mobile connections consult TelephonyManager: LTE maps to MOBILE_4G,
                        // UMTS or HSPA+ map to MOBILE_3G, and any code without a case, such as
                        // EDGE, falls through to plain MOBILE.
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        switch (telephonyManager.getNetworkType()) {

                            case TelephonyManager.NETWORK_TYPE_LTE:// 13   // LTE
                                return b_2.MOBILE_4G;

                            case TelephonyManager.NETWORK_TYPE_EHRPD:// 14   // eHRPD
                            case TelephonyManager.NETWORK_TYPE_HSPAP:// 15   // HSPA+
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:// 5   // EVDO rev. 0
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:// 6   // EVDO rev. A
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:// 12   // EVDO rev. B
                            case TelephonyManager.NETWORK_TYPE_HSDPA:// 8   // HSDPA
                            case TelephonyManager.NETWORK_TYPE_HSPA:// 10   // HSPA
                            case TelephonyManager.NETWORK_TYPE_HSUPA:// 9   // HSUPA
                            case TelephonyManager.NETWORK_TYPE_UMTS:// 3   // UMTS
                                return b_2.MOBILE_3G;

                            default:
                                return b_2.MOBILE;

                        }
                    } else {
                        // Connection types other than Wi-Fi and mobile, such as Ethernet, are also
                        // reported as MOBILE.
                        return b_2.MOBILE;
                    }
                }
            }
        } catch (Throwable throwable) {
        }

        // Reached only when something above throws; the fallback is MOBILE, not NONE, so a failed
        // lookup still reads as some connection.
        return b_2.MOBILE;
    }

    /**
     * NONE and any constant without a case give an empty string; a null argument throws inside the
     * switch, is caught, and also gives an empty string.
     */
    public static String getNetworkTypeName(b_2 networkType) {
        try {
            String rst = "";
            switch (networkType) {
                case WIFI:
                    rst = "wifi";
                    break;
                case MOBILE_2G:
                    rst = "2g";
                    break;
                case MOBILE_3G:
                    rst = "3g";
                    break;
                case MOBILE_4G:
                    rst = "4g";
                    break;
                case MOBILE:
                    rst = "mobile";
                    break;
                default:
                    break;
            }
            return rst;
        } catch (Exception e) {
            return "";
        }
    }
}
