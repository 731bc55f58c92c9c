/*
 * Builds a one-shot IntentSender that delivers a broadcast, with the given action and optional
 * extras, to one receiver class in the caller's package.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class PendingBroadcastHelper {

    public static IntentSender createBroadcastSender(@NonNull Context context,
            @NonNull String action, Class<?> classInPackage, @Nullable Bundle extras) {
        Intent intent = new Intent(action);
        // The explicit component sends the broadcast only to classInPackage rather than to every
        // receiver of the action.
        ComponentName component = new ComponentName(context, classInPackage);
        intent.setComponent(component);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // FLAG_ONE_SHOT lets the sender fire once. Extras are not part of PendingIntent matching,
        // so with request code 0, calls with the same action and component match the same
        // PendingIntent.
        PendingIntent p = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);
        return p.getIntentSender();
    }
}
