package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.garrilix.yundong.R;

import java.util.Arrays;
import java.util.List;

public class NotificationChannelHelper {
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void createChannels(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }

        NotificationChannel criticalChannel = new NotificationChannel("critical",
                context.getString(R.string.channel_critical),
                NotificationManager.IMPORTANCE_HIGH);
        NotificationChannel importantChannel = new NotificationChannel("importance",
                context.getString(R.string.channel_importance),
                NotificationManager.IMPORTANCE_DEFAULT);
        NotificationChannel mediaChannel = new NotificationChannel("media",
                context.getString(R.string.channel_importance),
                NotificationManager.IMPORTANCE_DEFAULT);
        mediaChannel.setSound(null, null);
        mediaChannel.setVibrationPattern(null);

        List<NotificationChannel> list = Arrays.asList(criticalChannel,
                importantChannel,
                mediaChannel);
        manager.createNotificationChannels(list);
    }
}
