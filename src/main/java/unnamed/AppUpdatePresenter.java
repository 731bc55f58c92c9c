/*
 * Checks the server for an app update through the update library. checkUpdate stops early when the
 * activity is missing, finishing or destroyed. Otherwise it resolves the download directory and
 * builds request parameters from the stored sid and the app version code. It then starts
 * UpdateAppManager with an UpdateCheckListener and an AppUpdateCallback, and both of them hold
 * this presenter. Static helpers read or replace the dialog, the activity and the checking flag of
 * a given presenter.
 */
package unnamed;

import android.app.Activity;

import com.garrilix.yundong.update.utils.OkGoUpdateHttpUtil;
import com.vector.update_app.UpdateAppManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AppUpdatePresenter {

    public final String logTag = "AppUpdatePresenter";

    public Activity activity;
    public UpdateDialog updateDialog;

    public boolean isForced;
    // 安装包保存路径
    public String apkPath;
    public static String cachedUpdateTag = "";

    public boolean checkingInProgress;
    public static String cachedUpdateUrl;

    public AppUpdatePresenter(Activity activity) {
        this.activity = activity;
    }

    public static UpdateDialog getUpdateDialog(AppUpdatePresenter presenter) {
        return presenter.updateDialog;
    }

    public static Activity getActivity(AppUpdatePresenter presenter) {
        return presenter.activity;
    }

    public static void detach(AppUpdatePresenter presenter) {
        presenter.onDetach();
    }

    public static boolean isChecking(AppUpdatePresenter presenter) {
        return presenter.checkingInProgress;
    }

    /**
     * Returns the dialog it stores, so a caller can assign it and use it in one expression.
     */
    public static UpdateDialog setUpdateDialog(AppUpdatePresenter presenter, UpdateDialog dialog) {
        presenter.updateDialog = dialog;
        return dialog;
    }

    public final void onDetach() {
    }

    public final boolean isActivityInvalid() {
        // A null activity short-circuits here, so isFinishing and isDestroyed are only called on a
        // real activity.
        return activity == null || activity.isFinishing()
                || activity.isDestroyed();
    }

    public void checkUpdate() {
        // 界面已关闭或销毁时不检查更新
        if (isActivityInvalid()) {
            return;
        }

        File updateDir = ApkUpdateUtil.getUpdateDir(activity);
        // The path is reset on every call, so a null directory leaves an empty path instead of the
        // path from an earlier check.
        apkPath = "";
        if (updateDir != null) {
            apkPath = updateDir.getAbsolutePath();
        }
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsKeyValueStore.getString("sid", activity));
        params.put("version", DeviceUtils3.getVersionCode(activity) + "");
        LogUtils.logInfo(logTag, "mUpdateApkPath = " + apkPath);

        UpdateAppManager.Builder builder = new UpdateAppManager.Builder();
        builder.setActivity(activity);
        builder.setHttpUtil(new OkGoUpdateHttpUtil());
        builder.setUrl(HostConfig.getHostUrl() + "Index/update");
        builder.setCallback(new UpdateCheckListener(this));
        // Forced mode is requested on every check.
        builder.setForced(true);
        builder.setParams(params);
        builder.setApkPath(apkPath);
        builder.build().start(new AppUpdateCallback(AppUpdatePresenter.this));
    }
}
