package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUpdateCallback extends UpdateHelper {
    public final AppUpdatePresenter presenter;

    public AppUpdateCallback(AppUpdatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showUpdate(UpdateAppBean updateAPPBean, UpdateAppManager callback) {
        if (AppUpdatePresenter.getUpdateDialog(presenter) != null) {
            AppUpdatePresenter.getUpdateDialog(this.presenter).dismiss();
            LogUtils.logInfo("AppUpdatePresenter", "mUpdateDialog  isShowing");
        }
        LogUtils.logInfo("AppUpdatePresenter", "mUpdateDialog  showUpdateDialog");
        AppUpdatePresenter.setUpdateDialog(this.presenter, new UpdateDialog(AppUpdatePresenter.getActivity(this.presenter), updateAPPBean.getNewVersion(), updateAPPBean.getUpdateLog(), this.presenter.isForced));
        AppUpdatePresenter.getUpdateDialog(presenter).setListener(new DialogCloseCallback(this, callback));
        if (AppUpdatePresenter.getUpdateDialog(this.presenter) != null) {
            AppUpdatePresenter.getUpdateDialog(this.presenter).show();
        }
    }

    @Override
    public UpdateAppBean parseBean(String json) {
        String newVersion = "";
        String contentInfo = "";
        String newApkUrl = "";
        String version_size = "";
        String md5 = "";

        boolean isNeedUpdate = false;

        LogUtils.logInfo("AppUpdatePresenter", "App update json = " + json);

        UpdateAppBean updateAppBean = new UpdateAppBean();

        try {
            JSONObject jsonObject = new JSONObject(json);

            int code = jsonObject.optInt("code");
            if (code == 200) {
                JSONObject result = jsonObject.getJSONObject("result");
                if (result != null) {
                    newVersion = result.optString("versionname");
                    contentInfo = result.optString("message");
                    String is_force = result.optString("is_force");
                    if ("0".equals(is_force)) {
                        this.presenter.isForced = false;
                    } else if ("1".equals(is_force)) {
                        this.presenter.isForced = true;
                    }
                    version_size = result.optString("fileSize");
                    newApkUrl = result.optString("link");
                    md5 = result.optString("md5");


                    AppUpdatePresenter.cachedUpdateTag = md5;
                    AppUpdatePresenter.cachedUpdateUrl = newVersion + File.separator + ApkUpdateUtil.fileNameOf(newApkUrl);

                    isNeedUpdate = true;
                }
            }

            updateAppBean
                    .setUpdate(isNeedUpdate ? "Yes" : "No")
                    .setNewVersion(newVersion)
                    .setApkFileUrl(newApkUrl)
                    .setUpdateLog(contentInfo)
                    .setTargetSize(version_size)
                    .setConstraint(this.presenter.isForced)
                    .setNewMd5(md5);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return updateAppBean;
    }

    @Override
    public void check() {
        if (AppUpdatePresenter.getActivity(this.presenter) != null) {
            if (AppUpdatePresenter.isChecking(this.presenter)) {
                LoadingDialogHelper.showLoading(AppUpdatePresenter.getActivity(this.presenter));
            }
        }
    }

    @Override
    public void download(String url) {
        Context ctx = AppUpdatePresenter.getActivity(this.presenter);
        if (ctx != null) {
            if (AppUpdatePresenter.isChecking(this.presenter)) {
                Toast.makeText(ctx, "没有新版本", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void cancel() {
        if (AppUpdatePresenter.getActivity(this.presenter) != null) {
            if (AppUpdatePresenter.isChecking(this.presenter)) {
                LoadingDialogHelper.hideLoading(AppUpdatePresenter.getActivity(this.presenter));
            }
        }
    }
}
