/*
 * Implements AdRequester with two request overloads, one with an error code and one without, that
 * both ignore their arguments and return at once. It has no fields, so one instance can serve
 * wherever an AdRequester is required but no work should be done.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * @description 空实现
 */
public final class NoOpDownloadHandler implements AdRequester {
    @Override
    public void request(@Nullable Context context,
                        @NonNull DownloadTask downloadTask,
                        @Nullable ConfigReader downloadInfo,
                        @Nullable DownloadError downloadError) {
        // Do nothing, it's a no-op handler
    }

    @Override
    public void request(@Nullable Context context,
                        @NonNull DownloadTask downloadTask,
                        @Nullable ConfigReader downloadInfo,
                        @Nullable DownloadError downloadError,
                        String errCode) {
        // Do nothing, it's a no-op handler
    }
}
