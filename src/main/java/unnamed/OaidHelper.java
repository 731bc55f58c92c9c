/*
 * Only holds the callback interface through which the advertising ids reach their consumer.
 */
package unnamed;

import android.support.annotation.NonNull;

/**
 * Where the device's advertising ids (OAID) are handed to the app.
 */
public class OaidHelper {
    /** Told the ids once they are known ("" when there are none). */
    public interface OaidCallback {
        void onIdsAvailable(@NonNull String ids);
    }
}
