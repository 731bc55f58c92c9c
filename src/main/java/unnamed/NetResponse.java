/*
 * Built only through success or error. A success has a body and a cache entry and no error, while
 * an error has only the error. isSuccess tests the error field alone.
 */
package unnamed;

import com.bytedance.sdk.adnet.err.VAdError;

/**
 * A parsed answer of the ad network's request queue: the body and its cache entry, or the error.
 */
public class NetResponse<T> {
    public final T body;
    public final Cache2.Entry cacheEntry;
    public final VAdError error;

    /** Hears a request's answer: onResponse with a parsed body, onCompleted with a failure. */
    public interface Listener<T> {
        void onResponse(NetResponse<T> response);

        void onCompleted(NetResponse<T> response);
    }

    private NetResponse(T body, Cache2.Entry cacheEntry, VAdError error) {
        this.body = body;
        this.cacheEntry = cacheEntry;
        this.error = error;
    }

    /**
     * A success with a null body still counts as a success, because only the error field is
     * checked.
     */
    public static <T> NetResponse<T> success(T body, Cache2.Entry cacheEntry) {
        return new NetResponse<T>(body, cacheEntry, null);
    }

    public static <T> NetResponse<T> error(VAdError error) {
        return new NetResponse<T>(null, null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}
