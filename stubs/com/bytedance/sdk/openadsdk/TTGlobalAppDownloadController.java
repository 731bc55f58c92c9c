// Stand-in for the Pangle ad SDK (not served by any registry): the stand-in starts no app downloads, so there is none to change.
package com.bytedance.sdk.openadsdk;

public class TTGlobalAppDownloadController {
    public void removeDownloadTask(long id) {
    }

    public void changeDownloadStatus(int status, long id) {
    }
}
