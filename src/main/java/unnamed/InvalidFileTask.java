/*
 * A Runnable that shows a short toast asking the user to download again, with info.sa() appended
 * to the message; the guard is only stored.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.ss.android.socialbase.downloader.f.c;

/**
 * Runs on the main thread once an invalid download file was deleted: tells the user to download it
 * again.
 */
public class InvalidFileTask implements Runnable {
    public final InstallGuard guard;
    public final c info;

    public InvalidFileTask(InstallGuard guard, c info) {
        this.guard = guard;
        this.info = info;
    }

    @Override
    public void run() {
        // When the app context is not available, nothing is shown and the task ends quietly.
        Context context = ThreadPools2.getAppContext();
        if (context != null) {
            Toast.makeText(context, "安装包已失效，请重新下载：" + info.sa(), Toast.LENGTH_SHORT).show();
        }
    }
}
