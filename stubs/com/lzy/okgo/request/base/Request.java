// Stand-in for the OkGo HTTP library (com.lzy.net:okgo, not served by any registry): the base of a request.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * A request to url with form params. execute(callback) tells the callback onStart and sends it on OkHttp's
 * threads; the callback converts the body there and hears onSuccess or onError, then onFinish, on the main thread.
 */
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return (R) this;
    }

    /** The OkHttp request that this request sends. */
    protected abstract okhttp3.Request buildRequest();

    /** The OkHttp call that sends this request (throws IllegalArgumentException where it can't be built). */
    public Call getRawCall() {
        return OkGo.getOkHttpClient().newCall(buildRequest());
    }

    public void execute(Callback<? extends T> callback) {
        send(callback);
    }

    @SuppressWarnings("unchecked")
    private <X> void send(final Callback<X> callback) {
        callback.onStart((Request<X, ? extends Request>) (Request) this);
        okhttp3.Request request;
        try {
            request = buildRequest();
        } catch (IllegalArgumentException e) {
            deliver(callback, Response.<X>error(e));
            return;
        }
        OkGo.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.<X>error(e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliver(callback, Response.<X>error(new IOException("HTTP " + response.code())));
                        return;
                    }
                    deliver(callback, Response.success(callback.convertResponse(response)));
                } catch (Throwable t) {
                    deliver(callback, Response.<X>error(t));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <X> void deliver(final Callback<X> callback, final Response<X> response) {
        OkGo.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (response.getException() == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
