/*
 * Adds to DownloadListener2 one callback that receives the download info c of an intercepted
 * download.
 */
package unnamed;

import com.ss.android.socialbase.downloader.f.c;

/**
 * A download listener that is also told when a download is intercepted.
 */
public interface InterceptableDownloadListener extends DownloadListener2 {
    void onIntercept(c info);
}
