/*
 * Receives the advertising id string and stores it in AppApplication.pendingLabel. When the string
 * is null or empty it stores "" instead.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.garrilix.yundong.Utils.AppApplication;

public class OaidIdsListener implements OaidHelper.OaidCallback {
    public final AppApplication application;

    public OaidIdsListener(AppApplication application) {
        this.application = application;
    }

    @Override
    public void onIdsAvailable(@NonNull String ids) {
        // The full id is written to the log at error level.
        Log.e("OnIdsAvalid OAID : ", ids);
        if (!TextUtils.isEmpty(ids)) {
            AppApplication.pendingLabel = ids;
        } else {
            AppApplication.pendingLabel = "";
        }
    }
}
