/*
 * notify builds one ongoing notification with the battery text, a tap target and three action
 * buttons, then posts it under NOTIFICATION_ID, so every later call replaces the one shown instead
 * of adding another. showNotification and showLegacyNotification differ only in the builder, with
 * or without the channel id. Each target is a PendingIntent from shortcut with its own request
 * code.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.garrilix.yundong.R;
import com.garrilix.yundong.home.activity.HomeActivity;
import com.garrilix.yundong.home.ad.HomeSplashActivity;

/**
 * The persistent status-bar notification: the battery state, and shortcuts into the app. Each
 * shortcut opens HomeSplashActivity with one of HomeActivity's navigation flags, which the splash
 * hands on to HomeActivity.
 */
public class NotificationHelper {
    public static final int NOTIFICATION_ID = 1001;
    private static final String CHANNEL_ID = "importance";
    private static final NotificationHelper INSTANCE = new NotificationHelper();

    public static NotificationHelper getInstance() {
        return INSTANCE;
    }

    /**
     * From API 24 on; the channel is the one NotificationChannelHelper creates.
     */
    public void showNotification(Context context, NotificationManager manager) {
        notify(context, manager, new NotificationCompat.Builder(context, CHANNEL_ID));
    }

    public void showLegacyNotification(Context context, NotificationManager manager) {
        notify(context, manager, new NotificationCompat.Builder(context));
    }

    private void notify(Context context, NotificationManager manager, NotificationCompat.Builder builder) {
        if (manager == null) {
            return;
        }
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(batteryText(context))
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(shortcut(context, HomeActivity.toHomeExtra, 0))
                .addAction(0, "赚金币", shortcut(context, HomeActivity.toHomeExtra, 1))
                .addAction(0, "签到", shortcut(context, HomeActivity.toSignExtra, 2))
                .addAction(0, "抽奖", shortcut(context, HomeActivity.toLotteryExtra, 3));
        Notification notification = builder.build();
        // FLAG_NO_CLEAR, on top of setOngoing, keeps clear-all from removing the notification.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        manager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * Intents that differ only in extras count as the same PendingIntent, so each caller passes
     * its own request code; with a shared code, FLAG_UPDATE_CURRENT would overwrite the others'
     * extras and every shortcut would open the last flag.
     */
    private PendingIntent shortcut(Context context, String flag, int requestCode) {
        Intent intent = new Intent(context, HomeSplashActivity.class);
        intent.putExtra(flag, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE exists only from API 23, so older devices get the mutable default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }

    private String batteryText(Context context) {
        // A null receiver registers nothing and just returns the last sticky battery intent, or
        // null when there is none.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return "插上充电线赚钱";
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full status is treated like charging.
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        // Scales the level to a percentage, e.g. level 3 of scale 4 gives 3 * 100 / 4 = 75; a
        // scale of 0 or less leaves the level as it is, avoiding division by zero.
        int percent = scale > 0 ? level * 100 / scale : level;
        return "电量 " + percent + "%  " + (charging ? "充电赚钱中" : "插上充电线赚钱");
    }
}
