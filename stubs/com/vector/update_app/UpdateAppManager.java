// Stand-in for the update-app library's UpdateAppManager (com.vector:update-app, not served by any registry): runs an update check and its download.
package com.vector.update_app;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.vector.update_app.service.DownloadService;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * start(callback) posts the params to the update URL through the HttpManager, hands the body to the
 * callback's parseBean and, when the bean says "Yes", to showUpdate. execute(listener) downloads the
 * bean's APK into its version's folder of the APK folder through the same HttpManager (see DownloadService).
 */
public class UpdateAppManager {

    /** Told when the check request fails. */
    public interface CheckListener {
        void onError(String message);
    }

    private final Activity activity;
    private final HttpManager httpManager;
    private final String url;
    private final CheckListener checkListener;
    private final boolean forced;
    private final Map<String, String> params;
    private final String apkPath;
    private UpdateAppBean bean;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        httpManager = builder.httpManager;
        url = builder.url;
        checkListener = builder.checkListener;
        forced = builder.forced;
        params = builder.params != null ? builder.params : new HashMap<String, String>();
        apkPath = builder.apkPath;
    }

    /**
     * Runs the check. A forced check marks the update it finds as one the user must take.
     */
    public void start(final UpdateCallback callback) {
        callback.check();
        // This always sends a POST, while the library's manager sends a GET unless its builder was
        // set to POST.
        httpManager.asyncPost(url, params, new HttpManager.Callback() {
            @Override
            public void a(String result) {
                callback.cancel();
                UpdateAppBean parsed = callback.parseBean(result);
                if (parsed != null && parsed.isUpdate()) {
                    if (forced) {
                        parsed.setConstraint(true);
                    }
                    bean = parsed;
                    callback.showUpdate(parsed, UpdateAppManager.this);
                } else {
                    callback.download("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.cancel();
                if (checkListener != null) {
                    checkListener.onError(error);
                }
                callback.download(error);
            }
        });
    }

    /**
     * Downloads the APK of the update that start found, telling listener how it goes.
     */
    public void execute(DownloadService.b listener) {
        if (bean == null || TextUtils.isEmpty(bean.getApkFileUrl())) {
            listener.onError("no update to download");
            return;
        }
        String apkUrl = bean.getApkFileUrl();
        String fileName = Uri.parse(apkUrl).getLastPathSegment();
        if (TextUtils.isEmpty(fileName)) {
            fileName = "update.apk";
        }
        String dir = TextUtils.isEmpty(apkPath) ? activity.getCacheDir().getAbsolutePath() : apkPath;
        if (!TextUtils.isEmpty(bean.getNewVersion())) {
            dir = dir + File.separator + bean.getNewVersion();
        }
        new File(dir).mkdirs();
        DownloadService.download(activity, httpManager, apkUrl, dir, fileName, listener);
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String url;
        private CheckListener checkListener;
        private boolean forced;
        private Map<String, String> params;
        private String apkPath;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpUtil(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setCallback(CheckListener checkListener) {
            this.checkListener = checkListener;
            return this;
        }

        public Builder setForced(boolean forced) {
            this.forced = forced;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /** The folder that the APK is saved in. */
        public Builder setApkPath(String apkPath) {
            this.apkPath = apkPath;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
