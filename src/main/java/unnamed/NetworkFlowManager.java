/*
 * One shared instance answers four questions, each a single rxBytes call with a network type, a
 * subscriber id (null for Wi-Fi) and a start from startOfToday or startOfMonth, always ending now.
 * setStatsManager must be called first, since until then every figure is 0. formatBytes needs no
 * instance.
 */
package unnamed;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * Bytes received today and this month over Wi-Fi and mobile, from the NetworkStatsManager (which needs the
 * usage-access permission). A query that is refused counts 0.
 */
public class NetworkFlowManager {

    private static NetworkFlowManager instance;

    /**
     * Null until setStatsManager is called; rxBytes then returns 0 for every query.
     */
    private NetworkStatsManager statsManager;

    /**
     * Lazily created; the lock keeps two threads from building two instances.
     */
    public static synchronized NetworkFlowManager getInstance() {
        if (instance == null) {
            instance = new NetworkFlowManager();
        }
        return instance;
    }

    public void setStatsManager(NetworkStatsManager statsManager) {
        this.statsManager = statsManager;
    }

    public long getTodayRxBytes() {
        return rxBytes(ConnectivityManager.TYPE_WIFI, null, startOfToday());
    }

    public long getMonthRxBytes() {
        return rxBytes(ConnectivityManager.TYPE_WIFI, null, startOfMonth());
    }

    /**
     * Mobile figures pass the subscriber id; when subscriberId cannot read it, null is passed
     * instead.
     */
    public long getMobileTodayRxBytes(Context context) {
        return rxBytes(ConnectivityManager.TYPE_MOBILE, subscriberId(context), startOfToday());
    }

    public long getMobileMonthRxBytes(Context context) {
        return rxBytes(ConnectivityManager.TYPE_MOBILE, subscriberId(context), startOfMonth());
    }

    /** "0B", "512B", "1.50KB", "12.34MB", "1.02GB". */
    public static String formatBytes(long bytes) {
        // DecimalFormat takes its decimal separator from the default locale, so some devices show
        // "1,50KB".
        DecimalFormat format = new DecimalFormat("0.00");
        // Each branch divides by the unit below its limit, e.g. 1536 gives 1536 / 1024.0 = 1.5,
        // printed "1.50KB"; negative counts also take this first branch.
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1024 * 1024) {
            return format.format(bytes / 1024.0) + "KB";
        } else if (bytes < 1024L * 1024 * 1024) {
            return format.format(bytes / (1024.0 * 1024)) + "MB";
        }
        return format.format(bytes / (1024.0 * 1024 * 1024)) + "GB";
    }

    private long rxBytes(int networkType, String subscriberId, long start) {
        if (statsManager == null) {
            return 0;
        }
        try {
            // Sums the received bytes of all device traffic of that type from start to now; a null
            // bucket counts as 0.
            NetworkStats.Bucket bucket = statsManager.querySummaryForDevice(networkType, subscriberId, start, System.currentTimeMillis());
            return bucket == null ? 0 : bucket.getRxBytes();
        } catch (Exception e) {
            // A refused or failed query, for instance without usage access, is logged and counted
            // as 0 instead of reaching the caller.
            LogUtils.logError("NetworkFlowManager", "query failed: " + e);
            return 0;
        }
    }

    private static String subscriberId(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getSubscriberId();
        } catch (Exception e) {
            // Without READ_PHONE_STATE (or from Android 10 on) the id is not given; null asks for all.
            return null;
        }
    }

    private static long startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static long startOfMonth() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startOfToday());
        // Starting from today's midnight keeps the time at 00:00:00.000, so only the day moves,
        // e.g. day 17 at 14:05 becomes day 1 at 00:00.
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }
}
