/*
 * Writes an OkHttp response body to a file on disk and returns that file, reporting download
 * progress to an optional okgo Callback as bytes arrive. convertResponse settles the destination
 * folder and name, then recreates the target file. It streams the body through an 8 KB buffer and
 * updates a single Progress object after every chunk. Each update goes through
 * Progress.changeProgress, whose action calls postProgress, which wraps the callback call in a
 * Runnable handed to HttpHelper.post. The callback field is read at every chunk, so setCallback
 * must run before conversion starts for progress to be reported.
 */
package unnamed;

import android.os.Environment;
import android.text.TextUtils;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class FileResponseConverter implements ResponseConverter<File> {
    /**
     * Appended to the external storage root when no folder is given, so the file lands in
     * <root>/download/.
     */
    public static final String DOWNLOAD_DIR = File.separator + "download" + File.separator;

    public String destFileDir;
    public String destFileName;

    public Callback<File> callback;

    public FileResponseConverter(String folder, String fileName) {
        this.destFileDir = folder;
        this.destFileName = fileName;
    }

    public final void postProgress(final Progress progress) {
        HttpHelper.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.onProgress(progress);
            }
        });
    }

    @Override
    public File convertResponse(Response response) throws Throwable {
        String url = response.request().url().toString();

        // Empty or null values are replaced and stored back into the fields, so a later call on
        // the same instance reuses the folder and name derived here.
        if (TextUtils.isEmpty(destFileDir))
            destFileDir = Environment.getExternalStorageDirectory() + DOWNLOAD_DIR;
        if (TextUtils.isEmpty(destFileName)) {
            destFileName = HttpHelper.getFileName(response, url);
        }

        File dir = new File(destFileDir);
        FileUtils.makeDirs(destFileDir);  //创建文件夹
        File file = new File(dir, destFileName);
        // Any existing file with that name is removed before writing. If the body is then null,
        // the method returns null after this deletion.
        FileUtils3.deleteFile(file);  //删文件

        InputStream is = null;
        byte[] buf = new byte[8192];
        FileOutputStream fos = null;
        try {
            ResponseBody body = response.body();
            if (body == null) return null;
            is = body.byteStream();
            final Progress progress = new Progress();
            // OkHttp reports -1 here when the response carries no length.
            progress.totalSize = body.contentLength();
            progress.fileName = destFileName;
            progress.filePath = file.getAbsolutePath();
            progress.status = 2;
            progress.url = url;
            progress.tag = url;
            fos = new FileOutputStream(file);
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                if (callback != null) {
                    Progress.changeProgress(progress, len, new Progress.Action() {
                        @Override
                        public void call(Progress progress) {
                            postProgress(progress);
                        }
                    });
                }
            }
            fos.flush();
            return file;
        } finally {
            // Both streams are closed whether copying succeeds or throws, and any exception still
            // propagates to the caller.
            FileUtils.closeQuietly(is);
            FileUtils.closeQuietly(fos);
        }
    }

    public void setCallback(Callback<File> callback) {
        this.callback = callback;
    }

}
