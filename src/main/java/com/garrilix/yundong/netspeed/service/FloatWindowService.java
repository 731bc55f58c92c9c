/*
 * Keeps a floating network-speed window alive while the service runs. The first start command
 * creates a Timer that runs SpeedRefreshTask at once and then every 2000 ms. Each tick posts
 * either window creation or a traffic refresh to the main thread. Destroying the service cancels
 * the timer and removes the windows.
 */
package com.garrilix.yundong.netspeed.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.garrilix.yundong.Utils.AppApplication;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.FloatWindowManager;
import unnamed.FloatWindowTask;
import unnamed.NetSpeedWindowCallback;
import unnamed.TrafficRefreshTask;
import unnamed.ThreadUtil;

public class FloatWindowService extends Service implements NetSpeedWindowCallback {

  private Timer timer;

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (timer != null) {
      timer.cancel();
      // Clearing the field lets a later onStartCommand build a new timer, because a cancelled
      // Timer cannot be scheduled again.
      timer = null;
    }
    FloatWindowManager.getInstance().removeWindows(AppApplication.getAppContext());

  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // The null check makes repeated start commands reuse one timer instead of stacking extra
    // refresh schedules.
    if (timer == null) {
      timer = new Timer();
      timer.scheduleAtFixedRate(new SpeedRefreshTask(), 0, 2000);
    }
    return super.onStartCommand(intent, flags, startId);
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  public class SpeedRefreshTask extends TimerTask {

    @Override
    public void run() {
      // Creates the window when none exists, otherwise refreshes it; both are posted to the main
      // thread, where the window manager needs them.
      if (!FloatWindowManager.getInstance().hasWindow()) {
        ThreadUtil.post(new FloatWindowTask(this));
      } else {
        ThreadUtil.post(new TrafficRefreshTask(this));
      }
    }
  }
}
