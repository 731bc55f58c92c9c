// Stand-in for the OkGo HTTP library (com.lzy.net:okgo, not served by any registry): what a request answers to.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

/**
 * convertResponse turns the OkHttp response into T on a worker thread; the other methods run on the main
 * thread.
 */
public interface Callback<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    default void onError(Response<T> response) {
        Log.w("OkGo", "request failed", response.getException());
    }

    /** Download progress, where the callback reports it. */
    default void onProgress(Progress progress) {
    }

    default void onFinish() {
    }
}
