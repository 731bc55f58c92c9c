// Stand-in for the update-app library's HttpManager (com.vector:update-app, not served by any registry): the network hook the app implements.
package com.vector.update_app;

import java.util.Map;

/**
 * The app's network layer for update checks and downloads. UpdateAppManager calls it; the app implements it.
 */
public interface HttpManager {

    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    void download(String url, String path, String fileName, FileCallback callback);

    /**
     * The answer to a check request: a(String) gets the response body, onError a message. Some callers name
     * this type by its short name a, others by Callback; every Callback is an a.
     */
    interface a {
        void a(String result);

        void onError(String error);
    }

    /**
     * The answer to asyncGet and asyncPost.
     */
    interface Callback extends a {
    }

    /**
     * The answer to download: onBefore when it starts, onProgress with the fraction done (0..1) and the total
     * size in bytes, onResponse with the saved file, onError with a message.
     */
    interface FileCallback {
        void onBefore();

        void onProgress(float progress, long total);

        void onResponse(java.io.File file);

        void onError(String error);
    }
}
