/*
 * Registers a screen-off receiver for the life of the service and asks to be restarted if it is
 * killed. start may run many times, but onCreate, and with it the registration, happens once per
 * service instance. onDestroy unregisters the receiver.
 */
package com.garrilix.yundong.locker.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.garrilix.yundong.locker.activity.LockerPreActivity;

/**
 * Keeps a screen-off receiver registered while it runs: each time the screen goes off the lock screen
 * (LockerPreActivity) is opened. Started by AppApplication and again on every tick of TraceService.
 */
public class LockerService extends Service {

    private BroadcastReceiver screenOffReceiver;

    public static void start(Context context) {
        if (context == null) {
            return;
        }
        // When the service is already running, further starts only reach onStartCommand.
        context.startService(new Intent(context, LockerService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        screenOffReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    LockerPreActivity.start(context);
                }
            }
        };
        // SCREEN_OFF reaches only receivers registered in code.
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (screenOffReceiver != null) {
            unregisterReceiver(screenOffReceiver);
            screenOffReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it runs only through startService.
        return null;
    }
}
