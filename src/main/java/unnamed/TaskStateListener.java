/*
 * Callbacks for download task state: per-task start, progress, pause, retry, finish, and a result
 * with optional reports, plus one call when all tasks complete.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface TaskStateListener {

    void onResult(@NonNull DownloadTask task, @Nullable ConfigReader reports);

    void onAllCompleted();

    void onStart(DownloadTaskKey taskKey);

    void onProgress(DownloadTaskKey taskKey, int progress);

    void onPause(DownloadTaskKey downloadTaskKey);

    void onRetry(DownloadTaskKey downloadTaskKey, int tag);

    void onFinish(DownloadTaskKey taskKey);

}
