/*
 * Background service that turns download-control intents into calls on the ad SDK's global app
 * download controller and clears the matching notification. Each start command reads the action,
 * task id and internal status extras and hands them to handleIntent; binding throws, so the
 * service is driven only by start commands.
 */
package com.garrilix.yundong.View;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bytedance.sdk.openadsdk.TTGlobalAppDownloadController;

import unnamed.AdSdkManager;

/**
 * APP下载的后台服务
 */

public class AppDownloadService extends Service  {
    public AppDownloadService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleIntent(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    public final void handleIntent(Intent intent) {
        // A null intent, which the system may pass when it restarts a sticky service, does
        // nothing.
        if (intent == null) return;
        int action = intent.getIntExtra("action", 0);
        long id = intent.getLongExtra("id", -1);
        int status = intent.getIntExtra("internalStatusKey", -1);

        TTGlobalAppDownloadController downloadController =
                AdSdkManager.getAdManager().getGlobalAppDownloadController(getApplicationContext());
        if (downloadController == null){
            return;
        }
        // Action 0 only clears the notification, 4 removes the task and clears it, and 3 clears it
        // then falls through to the status change shared with 1 and 2; other actions are ignored.
        switch (action) {
            case 0:
                cancelNotification(id);
                return;
            case 4:
                downloadController.removeDownloadTask(id);
                cancelNotification(id);
                break;
            case 3:
                cancelNotification(id);
            case 1:
            case 2:
                downloadController.changeDownloadStatus(status, id);
                break;
        }
    }

    public final void cancelNotification(long id) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (manager == null) return;
        // The notification id is the download id narrowed to int, so a missing id extra cancels
        // notification -1.
        manager.cancel((int) id);
    }


}
