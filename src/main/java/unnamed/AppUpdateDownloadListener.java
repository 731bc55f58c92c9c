/*
 * Relays the update download's progress to the update dialog's progress bar. When the download
 * finishes, it closes that dialog and installs the downloaded APK. The dialog belongs to the
 * presenter reached through callback.owner.presenter and may be null at any moment, so each
 * callback looks it up through AppUpdatePresenter and checks it before touching it.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.garrilix.yundong.Utils.AppApplication;
import com.vector.update_app.service.DownloadService;

import java.io.File;

public class AppUpdateDownloadListener implements DownloadService.b {
    public final DialogCloseCallback callback;
    public AppUpdateDownloadListener(DialogCloseCallback callback){
        this.callback=callback;
    }
    /**
     * Returns early when there is no dialog or progress bar. The fraction is multiplied by 100 and
     * truncated to an int, so a progress of 0.456 sets the bar to 45.
     */
    @Override
    public void a(float progress, long totalSize) {
        LogUtils.logError("AppUpdatePresenter","progress = "+progress+" " +
                "totalSize = "+totalSize);
        if( AppUpdatePresenter.getUpdateDialog(callback.owner.presenter) == null){return;}
        ProgressBar progressBar =  AppUpdatePresenter.getUpdateDialog(callback.owner.presenter).getProgressBar();
        if(progressBar ==null){
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress((int) (progress*100));
    }

    @Override
    public void a(long totalSize) {

    }

    /**
     * Returns false without acting on the file.
     */
    @Override
    public boolean a(File file) {
        return false;
    }

    /**
     * Fills the bar to 100 and dismisses the dialog, then installs the file only when it is
     * non-null and exists on disk. Returns true whether or not a dialog or file was present.
     */
    @Override
    public boolean b(File file) {
        LogUtils.logError("AppUpdatePresenter","onFinish ");
        if(AppUpdatePresenter.getUpdateDialog(callback.owner.presenter) != null) {
            ProgressBar mProgressBar = AppUpdatePresenter.getUpdateDialog(callback.owner.presenter).getProgressBar();
            if (mProgressBar != null) {
                mProgressBar.setProgress(100);
            }
            AppUpdatePresenter.getUpdateDialog(callback.owner.presenter).dismiss();
            // Dropping the presenter's reference means any later progress or start callback finds
            // no dialog and returns early, instead of touching a dismissed one.
            AppUpdatePresenter.setUpdateDialog(callback.owner.presenter, null);
            LogUtils.logInfo("AppUpdatePresenter","mUpdateDialog dismiss");
        }

        if (file != null && file.exists()){
            ApkUpdateUtil.installApk(AppApplication.getAppContext(),file.getAbsolutePath());
            LogUtils.logInfo("AppUpdatePresenter","installApk");
        }

        return true;
    }

    /**
     * Only makes the progress bar visible; the values arrive later through the progress callback.
     */
    @Override
    public void onStart() {
        LogUtils.logError("AppUpdatePresenter","onStart ");
        if( AppUpdatePresenter.getUpdateDialog(callback.owner.presenter) == null){return;}
        ProgressBar progressBar =  AppUpdatePresenter.getUpdateDialog(callback.owner.presenter).getProgressBar();
        if(progressBar ==null){
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String msg) {
        LogUtils.logError("AppUpdatePresenter","onError = "+msg);
    }
}
