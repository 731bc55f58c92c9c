/*
 * Static network checks: whether any network is connected, whether Wi-Fi is available, and whether
 * ReportSdk's current data scope allows traffic on the network present.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils2 {

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        // Any exception from the system service is logged and treated as no connection.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = null;
            if (cm != null) {
                ni = cm.getActiveNetworkInfo();
            }
            // A missing ConnectivityManager and a missing active network both give false.
            return ni != null && ni.isConnected();
        } catch (Exception e) {
            LogUtils.exception(e);
        }
        return false;
    }


    public static boolean isWifiAvailable(Context context) {
        if (context != null) {
            ConnectivityManager service = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = null;
            if (service != null) {
                // Only the Wi-Fi network is queried. isAvailable can be true while Wi-Fi is not
                // yet connected, so this is looser than isNetworkConnected.
                info = service.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            }
            if (info != null) {
                return info.isAvailable();
            }
        }
        return false;
    }

    public static boolean isNetworkAllowed(Context context){

        // All needs any connected network and ONLY_WIFI needs available Wi-Fi. Any other scope, or
        // a check that fails, gives false.
        switch (ReportSdk.getDataScope()){
            case All://任何网络
                if(isNetworkConnected(context)){
                    return true;
                }
                break;
            case ONLY_WIFI: //只有wifi
                if(isWifiAvailable(context)){
                    return true;
                }
                break;
            default:
                break;
        }

        return false;
    }

}
