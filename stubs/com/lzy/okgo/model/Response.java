// Stand-in for the OkGo HTTP library (com.lzy.net:okgo, not served by any registry): the outcome of a request.
package com.lzy.okgo.model;

import okhttp3.Call;

/**
 * Either a converted body or the exception that ended the request.
 */
public final class Response<T> {

    private final T body;
    private final Throwable exception;

    private Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public static <T> Response<T> success(T body) {
        return new Response<>(body, null);
    }

    public static <T> Response<T> error(Throwable exception) {
        return new Response<>(null, exception);
    }

    /**
     * The answer of a cache policy: from the cache or the network (the flag, raw call and raw response are what
     * the policies pass; this stand-in keeps the body).
     */
    public static <T> Response<T> success(boolean isFromCache, T body, Call rawCall, okhttp3.Response rawResponse) {
        return new Response<>(body, null);
    }

    public static <T> Response<T> error(boolean isFromCache, Call rawCall, okhttp3.Response rawResponse, Throwable exception) {
        return new Response<>(null, exception);
    }

    public T getBody() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
