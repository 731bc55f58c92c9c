// Stand-in for the OkGo HTTP library (com.lzy.net:okgo, not served by any registry): what a request answers to.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * convertResponse turns the OkHttp response into T on a worker thread; the other methods run on the main
 * thread.
 */
public interface Callback<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;

    /** Before the request is sent. */
    default void onStart(Request<T, ? extends Request> request) {
    }

    void onSuccess(Response<T> response);

    /** A cached answer, where a cache policy has one (before the network's answer). */
    default void onCacheSuccess(Response<T> response) {
    }

    default void onError(Response<T> response) {
        Log.w("OkGo", "request failed", response.getException());
    }

    /** Download progress, where the callback reports it. */
    default void onProgress(Progress progress) {
    }

    /** Upload progress, where the request reports it (the stand-in's form posts do not). */
    default void onUploadProgress(Progress progress) {
    }

    default void onFinish() {
    }
}
