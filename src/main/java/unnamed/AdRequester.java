/*
 * Contract for issuing an ad request for a download task, in two forms: the second adds a string
 * type.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface AdRequester {

    /**
     * Only the task must be non-null; context, config reader and error may be null and are left to
     * the implementation to handle.
     */
    void request(@Nullable Context context, @NonNull DownloadTask downloadTask, @Nullable ConfigReader requestInfo, @Nullable DownloadError respMethod);
    void request(@Nullable Context context, @NonNull DownloadTask downloadTask, @Nullable ConfigReader commParams, @Nullable DownloadError downloadTarget,String type);
}
