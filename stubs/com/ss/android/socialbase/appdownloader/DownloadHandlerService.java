// Stand-in for the Pangle SDK's download library (not served by any registry): the service that handles download notifications (the stand-in downloads nothing).
package com.ss.android.socialbase.appdownloader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadHandlerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
