/*
 * Does no work of its own; onBind hands out an OpenUdidBinder constructed with this service.
 */
package com.garrilix.yundong.openudid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.OpenUdidBinder;

public class OpenUDID_service extends Service
{
    @Override
    public IBinder onBind(final Intent _intent)
    {
        return new OpenUdidBinder(this);
    }
}
