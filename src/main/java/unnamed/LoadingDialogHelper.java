/*
 * Keeps at most one LoadingDialog per activity in a WeakHashMap, so a destroyed activity's entry
 * can be collected. showLoading dismisses any earlier dialog of that activity before storing the
 * new one.
 */
package unnamed;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * One loading dialog per activity, shown while an update check runs.
 */
public class LoadingDialogHelper {

    public static final Map<Activity, LoadingDialog> dialogs = new WeakHashMap<>();

    public static void showLoading(Activity activity) {
        // A null or finishing activity gets no dialog, and any dialog it already has is left
        // alone.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        hideLoading(activity);
        dialogs.put(activity, new LoadingDialog(activity, "正在检查更新...", true, true));
    }

    public static void hideLoading(Activity activity) {
        // The entry is removed even when its dialog is no longer showing, so the map never keeps a
        // closed dialog.
        LoadingDialog dialog = dialogs.remove(activity);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
