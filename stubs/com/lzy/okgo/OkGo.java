// Stand-in for the OkGo HTTP library (com.lzy.net:okgo, not served by any registry): requests on okhttp3.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

/**
 * Entry point: get(url) and post(url) make requests that run on one shared OkHttpClient and answer their
 * callback on the main thread.
 */
public final class OkGo {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private OkGo() {
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }

    public static void runOnUiThread(Runnable runnable) {
        MAIN.post(runnable);
    }
}
