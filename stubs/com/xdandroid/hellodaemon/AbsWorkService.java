// Stand-in for the HelloDaemon library (com.xdandroid:hellodaemon, not served by any registry): a keep-alive base for a background work service.
package com.xdandroid.hellodaemon;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * onStartCommand asks the subclass whether to stop; if so it stops the work and the service, else it starts
 * the work unless it already runs. While keep-alive is on, a service destroyed by anything but that stop is
 * started again. a() turns keep-alive off for the whole process.
 */
public abstract class AbsWorkService extends Service {

    private static volatile boolean keepAlive = true;

    private boolean stopping;

    /** Turns keep-alive off: a work service that is destroyed from now on stays stopped. */
    public static void a() {
        keepAlive = false;
    }

    public abstract Boolean shouldStopService(Intent intent, int flags, int startId);

    public abstract void startWork(Intent intent, int flags, int startId);

    public abstract void stopWork(Intent intent, int flags, int startId);

    public abstract Boolean isWorkRunning(Intent intent, int flags, int startId);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Boolean.TRUE.equals(shouldStopService(intent, flags, startId))) {
            stopping = true;
            stopWork(intent, flags, startId);
            stopSelf();
            return START_NOT_STICKY;
        }
        if (!Boolean.TRUE.equals(isWorkRunning(intent, flags, startId))) {
            startWork(intent, flags, startId);
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (keepAlive && !stopping) {
            // This is the only restart: no watchdog service, job or alarm is set up, whereas
            // HelloDaemon also keeps a watchdog service that starts the work service again.
            startService(new Intent(getApplicationContext(), getClass()));
        }
    }
}
