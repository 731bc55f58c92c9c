/*
 * Drives one app download from a URL-encoded request. handleRequest parses url, pkg_name, md5 and
 * name into fields, then either shows a DownloadDialog or switches to toast mode. prepareTask then
 * builds or reuses an OkDownload task. onClick checks the task's status and either enqueues a
 * download with a listener, reports that one is running, or installs or opens the app when it is
 * done. All state lives in the public fields, so parseParams must run before showDialog and
 * prepareTask, and prepareTask before onClick.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.garrilix.yundong.Utils.AppApplication;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;

import java.io.File;
import java.net.URLDecoder;

public class AppDownloadPresenter {

    public Activity activity;

    public DownloadDialog dialog;
    public DownloadTask task;
    public final String tag = "AppDownloadPresenter";
    public String url;
    public String md5;
    public String title;
    public String packageName;
    public int retryCount;
    public int position;
    /**
     * True in toast mode and false when a dialog shows progress; it also decides whether
     * handleRequest starts the download itself.
     */
    public boolean showProgressToast;
    public AppDownloadPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * True when there is no activity or it is finishing or destroyed; installApk and handleRequest
     * then do nothing.
     */
    public final boolean isInvalid( ) {
        return null == this.activity
                || this.activity.isFinishing()
                || this.activity.isDestroyed();
    }

    public final void installApk(String path) {
        if ( isInvalid() ) {
            return;
        }
        ApkUpdateUtil.openApkFile(AppApplication.getAppContext(), path, title, 0);
    }


    /**
     * Resets retryCount, then acts on the status. IDLE, UNKNOWN and PENDING enqueue with the
     * stored md5, and RUNNING only toasts. COMPLETED opens the app if the package is already
     * installed, and otherwise installs the downloaded file.
     */
    public final void onClick() {
        retryCount=0;
        if (task == null) {
            return;
        }
        StatusUtil.Status status = StatusUtil.getStatus(task);
        LogUtils.logDebug("XDownloadUtil", "onClick status = " + status.toString());
        switch (status) {
            case IDLE:
            case UNKNOWN:
            case PENDING:
                startDownload(md5);
                break;
            case RUNNING:
                if ( showProgressToast ) {
                    ToastUtils.showToast("正在下载...");
                }
                break;
            case COMPLETED:
                if(dialog != null){
                    dialog.showInstallReady();
                }
                if (AppLaunchUtils.isAppInstalled(AppApplication.getAppContext(), packageName)) {

                    AppLaunchUtils.openAppOrFallback(AppApplication.getAppContext(),packageName, "");
                } else if (task.getFile() != null) {
                    installApk(task.getFile().getPath());
                }
                break;
        }
    }

    /**
     * Dismisses any previous dialog first so only one stays on screen, then builds a new one from
     * the parsed title and package name; its listener receives this presenter.
     */
    public final void showDialog(String value) {
        if (dialog != null) {
            dialog.dismiss();
            LogUtils.logError(tag,"Dialog  isShowing");
        }
        LogUtils.logError(tag,"Dialog  showDialog");
        dialog = new DownloadDialog(activity, value, title,packageName);
        dialog.setDownloadListener(new DialogDismissListener3(this));
        if(dialog!=null){
            dialog.show();
        }
    }

    /**
     * An empty md5 returns before any toast or enqueue. The toast comes before the task check, so
     * it can appear even when no task exists.
     */
    public final void startDownload(String md5) {
        if (TextUtils.isEmpty(md5)) {
            return;
        }
        if (this.showProgressToast) {
            ToastUtils.showToast("正在下载...");
        }
        if (this.task == null) {
            return;
        }
        this.task.enqueue(createListener(md5));
    }

    public final void parseParams(String paramString) {
        if (TextUtils.isEmpty(paramString)) {
            return;
        }
        String value = URLDecoder.decode(paramString);

        if (TextUtils.isEmpty(value)) {
            return;
        }
        String[] params = value.split("&");
        if (params == null) {
            return;
        }
        for (String tmp : params) {
            if (!TextUtils.isEmpty(tmp)) {
                if (tmp.startsWith("url=")) {
                    url = tmp.substring("url=".length());
                } else if (tmp.startsWith("pkg_name=")) {
                    packageName = tmp.substring("pkg_name=".length());
                } else if (tmp.startsWith("md5=")) {
                    md5 = tmp.substring("md5=".length());
                } else if (tmp.startsWith("name=")) {
                    title = tmp.substring("name=".length());
                }
            }
        }
    }

    /**
     * Builds the task only once, and a URL that is not http or https after normalising leaves task
     * null. If the dispatcher already holds the same task, that instance replaces ours so the
     * listener attaches to the running download.
     */
    public final void prepareTask() {
        if (task == null) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            String fileName = ApkUpdateUtil.fileNameOf(url);
            String downloadUrl = ApkUpdateUtil.normalizeUrl(url);
            if (!downloadUrl.startsWith("http://") && !downloadUrl.startsWith("https://")) {
                return;
            }
            File file = ApkUpdateUtil.getDownloadDir(activity);
            LogUtils.logDebug("XDownloadUtil", "fileName = " + fileName + " path = " + file.getAbsolutePath());
            DownloadTask.Builder builder = new DownloadTask.Builder(downloadUrl, file);
            builder.setFilename(fileName);
            builder.setMinIntervalMillisCallbackProcess(30);
            // An already completed file finishes at once instead of downloading again; progress
            // callbacks arrive at most every 30 ms.
            builder.setPassIfAlreadyCompleted(true);
            task = builder.build();
        }
        DownloadDispatcher dispatcher = OkDownload.with().downloadDispatcher();
        if (dispatcher != null && task != null) {
            DownloadTask tmp = dispatcher.findSameTask(task);
            if (tmp != null) {
                task = tmp;
                LogUtils.logDebug("XDownloadUtil", "find last task hashcode = " + System.identityHashCode(task));
            }
        }
        if (task != null) {
            // Tagged with the raw parsed url, not the normalised one.
            task.setTag(url);
        }
    }


    public final DownloadListener4WithSpeed createListener(String md5) {
        return new AppDownloadTaskListener(this, md5);
    }
    public void handleRequest(String params, String dialogValue, int position) {
        if (!isInvalid() && !TextUtils.isEmpty(params)) {
            this.position = position;
            // A flag above 0 means dialog mode: the dialog shows progress, so there is no toast
            // and the download waits for the user. Otherwise toast mode starts the download at
            // once through onClick.
            int dialogFlag = NumberParser.parseInt(dialogValue, 0);

            parseParams(params);
            if (dialogFlag > 0) {
                this.showProgressToast = false;
                showDialog(dialogValue);
            } else {
                this.showProgressToast = true;
            }
            prepareTask();
            if (this.showProgressToast) {
                onClick();
            }
        }
    }

}
