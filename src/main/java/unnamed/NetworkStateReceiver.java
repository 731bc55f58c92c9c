/*
 * Each allowed broadcast removes any pending run of the manager's batch runner and posts it again
 * five seconds out, so a burst of changes leads to one upload after the last.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

/**
 * On a connectivity or locale change, schedules the automatic upload of cached report data.
 */
public final class NetworkStateReceiver extends BroadcastReceiver {
    public static final long DELAY_MS = 5000L;
    public final ReportManager manager;

    public NetworkStateReceiver(ReportManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Handler handler = ReportManager.getHandler(manager);
        // Nothing is scheduled before the manager has a handler or while the network may not be
        // used.
        if (handler == null || !NetworkUtils2.isNetworkAllowed(context)) {
            return;
        }
        Runnable batchRunner = ReportManager.getBatchRunner(manager);
        handler.removeCallbacks(batchRunner);
        handler.postDelayed(batchRunner, DELAY_MS);
    }
}
