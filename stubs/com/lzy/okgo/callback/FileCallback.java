// Stand-in for the OkGo HTTP library (com.lzy.net:okgo, not served by any registry): a callback that saves the body to a file.
package com.lzy.okgo.callback;

import android.net.Uri;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * Saves the body as destFileName (or the URL's last path segment) in destFileDir, replacing any file there,
 * and reports onProgress on the main thread as it writes.
 */
public abstract class FileCallback implements Callback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String url = response.request().url().toString();
        String fileName = destFileName;
        if (TextUtils.isEmpty(fileName)) {
            fileName = Uri.parse(url).getLastPathSegment();
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = "download";
        }
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, fileName);
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot replace " + file);
        }
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty body");
        }
        Progress progress = new Progress();
        progress.url = url;
        progress.tag = url;
        progress.fileName = fileName;
        progress.filePath = file.getAbsolutePath();
        progress.totalSize = body.contentLength();
        progress.status = Progress.LOADING;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                Progress.changeProgress(progress, len, new Progress.Action() {
                    @Override
                    public void call(Progress changed) {
                        postProgress(changed);
                    }
                });
            }
        }
        progress.status = Progress.FINISH;
        postProgress(progress);
        return file;
    }

    private void postProgress(Progress progress) {
        final Progress copy = progress.copy();
        OkGo.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onProgress(copy);
            }
        });
    }
}
