/*
 * Static helpers that classify and test the device's active connection through
 * ConnectivityManager. getNetworkType encodes the result as one power-of-two code.
 * isNetworkConnected and isNetworkAvailable return booleans and differ only in checking
 * isConnected versus isAvailable on the active network. All three tolerate a null context or a
 * missing service: getNetworkType returns 1 in that case and the other two return false.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils3 {

    /**
     * Returns 0 when no active network is connected and 2 for Wi-Fi. Mobile subtypes give 4, 8 or
     * 16 as grouped below. Any other network type, an unknown mobile subtype, a null context or a
     * missing service gives 1. A NullPointerException while reading the network info gives 32.
     */
    public static int getNetworkType(Context context) {
        if (context == null) return 1;

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) return 1;

        // Starts at 0 so a missing or disconnected active network returns 0, distinct from the 1
        // used for a null context.
        int result = 0;
        try {
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetInfo == null || !activeNetInfo.isConnected()) return result;

            int networkType = activeNetInfo.getType();
            int subType = activeNetInfo.getSubtype();

            if (networkType == ConnectivityManager.TYPE_WIFI) {
                result = 2;
            } else if (networkType == ConnectivityManager.TYPE_MOBILE) {
                // The first five subtypes map to 4, the next nine to 8, and LTE to 16; for
                // example, HSPA yields 8 and an unlisted subtype yields 1.
                switch (subType) {
                    // 2G, 3G, 4G
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        result = 4;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        result = 8;
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        result = 16;
                        break;
                    default:
                        result = 1;
                        break;
                }
            } else {
                result = 1;
            }
        } catch (NullPointerException e) {
            // Only a NullPointerException thrown inside the try maps to 32.
            result = 32;
        } catch (Exception e) {
            // Any other exception is printed and leaves the value set so far, which is 0 if
            // getActiveNetworkInfo itself threw.
            e.printStackTrace();
        }

        return result;
    }

    public static boolean isNetworkConnected(Context context) {
        boolean isConnected = false;

        if (context == null) {
            return isConnected;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return isConnected;
        }

        NetworkInfo activeNetInfo = null;
        try {
            // An exception here is printed and leaves activeNetInfo null, so the method returns
            // false.
            activeNetInfo = connectivityManager.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (activeNetInfo != null && activeNetInfo.isConnected()) {
            isConnected = true;
        }
        return isConnected;
    }

    /**
     * Checks whether the active network is available.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isConnected = false;

        if (context == null) {
            return isConnected;
        }

        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return isConnected;
        }

        try {
            NetworkInfo ni = cm.getActiveNetworkInfo();
            // isAvailable only means connectivity is possible, so this can return true where
            // isNetworkConnected returns false.
            if (ni != null && ni.isAvailable()) {
                isConnected = true;
            }
        } catch (Exception e) {
            isConnected = false;
        }
        return isConnected;
    }
}
