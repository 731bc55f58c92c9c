/*
 * Every broadcast this receiver is registered for triggers a cloud-config refresh; the intent's
 * action and extras are never read.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Refreshes the cloud config when the screen turns on or the connection changes.
 */
public class CloudConfigRefreshReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        CloudConfigHelper.refreshCloudConfig();
    }
}
