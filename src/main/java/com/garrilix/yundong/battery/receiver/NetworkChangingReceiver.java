/*
 * Does no work on the broadcast itself: every intent received, whatever its action or extras,
 * leads to one NetworkChangeRunnable, built with this receiver and handed to ThreadUtil.post.
 */
package com.garrilix.yundong.battery.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.NetworkChangeRunnable;
import unnamed.ThreadUtil;

/**
 * CONNECTIVITY_CHANGE, registered by HomeNetSpeedView: posts a NetworkChangeEvent from the main thread.
 */
public class NetworkChangingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ThreadUtil.post(new NetworkChangeRunnable(this));
    }
}
