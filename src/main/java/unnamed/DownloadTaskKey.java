/*
 * Snapshot of a download task's fields, with equality defined over the fields that identify a
 * state.
 */
package unnamed;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.f.c;

import java.util.Arrays;

/**
 * 下载任务状态的key
 */
public class DownloadTaskKey {

    /**
     * Every field stays -1 or null until copyFrom receives a non-null task; a null task leaves the
     * snapshot unchanged.
     */
    public long downloadId = -1;
    public int status = -1;
    public long currentBytes = -1;
    public long totalBytes = -1;
    public String url;

    public void copyFrom(c downloadInfo) {
        if (downloadInfo == null) {
            return;
        }

        downloadId = downloadInfo.ra();
        status = downloadInfo.Ba();
        currentBytes = downloadInfo.q();
        totalBytes = downloadInfo.s();
        url = downloadInfo.ya();
    }


    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DownloadTaskKey) || obj == null) return super.equals(obj);
        DownloadTaskKey key = (DownloadTaskKey) obj;
        boolean downloadIdEqual = downloadId == key.downloadId;
        boolean statusIdEqual = status == key.status;
        boolean totalBytesEqual = totalBytes == key.totalBytes;
        // Null and empty urls count as equal to each other.
        boolean urlEqual = (TextUtils.isEmpty(url) && TextUtils.isEmpty(key.url)) || (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key.url) && url.equals(key.url));
        // currentBytes is left out, so two snapshots that differ only in bytes done compare equal;
        // hashCode uses the same four fields to stay consistent.
        return downloadIdEqual && statusIdEqual && totalBytesEqual && urlEqual;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{downloadId, status, totalBytes, url});
    }
}
