/*
 * Binder served by the OpenUDID service. Every transaction, whatever its code, echoes the caller's
 * first int back and then replies with the stored openudid string, or null when none is stored.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Parcel;

import com.garrilix.yundong.openudid.OpenUDID_service;

public class OpenUdidBinder extends Binder {
    public final OpenUDID_service service;

    public OpenUdidBinder(OpenUDID_service host) {
        super();
        service = host;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {

        // Mode 0 is Context.MODE_PRIVATE, so the preferences file is private to the app.
        SharedPreferences pref = service.getSharedPreferences("openudid_prefs", 0);

        // Echo the caller's code back
        int callerCode = data.readInt();
        reply.writeInt(callerCode);

        // Return the OpenUDID
        reply.writeString(pref.getString("openudid", null));
        return true;
    }
}
