/*
 * Adapts an OkGo file download to update-app's HttpManager.FileCallback. OkGo writes the file into
 * the folder and file name given, and each OkGo event is forwarded to the callback.
 */
package unnamed;

import com.garrilix.yundong.update.utils.OkGoUpdateHttpUtil;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.vector.update_app.HttpManager;

import java.io.File;

/**
 * Saves the update APK into the given folder and file, passing progress and the result to update-app's callback.
 */
public class AppDownloadCallback extends FileCallback {
    public final OkGoUpdateHttpUtil httpUtil;
    public final HttpManager.FileCallback callback;

    public AppDownloadCallback(OkGoUpdateHttpUtil httpUtil, String path, String fileName, HttpManager.FileCallback callback) {
        super(path, fileName);
        this.httpUtil = httpUtil;
        this.callback = callback;
        // onBefore fires as soon as the object is built, before any request is sent with it.
        callback.onBefore();
    }

    @Override
    public void onProgress(Progress progress) {
        // Passes OkGo's fraction and total size on unchanged.
        callback.onProgress(progress.fraction, progress.totalSize);
    }

    @Override
    public void onSuccess(Response<File> response) {
        callback.onResponse(response.getBody());
    }

    @Override
    public void onError(Response<File> response) {
        super.onError(response);
        // The base class's handling runs first. The exception is then turned into text, and a
        // missing one becomes the string "null".
        callback.onError(String.valueOf(response.getException()));
    }
}
