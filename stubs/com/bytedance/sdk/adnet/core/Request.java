// Stand-in for the Pangle SDK's internal request library (not served by any registry): the base of a request
// that the app's copied request queue (unnamed.RequestQueue) runs. Its response, network-response and
// retry-policy types are the app's own copies in package unnamed.
package com.bytedance.sdk.adnet.core;

import com.bytedance.sdk.adnet.err.VAdError;

import unnamed.NetResponse;
import unnamed.NetworkResponse;
import unnamed.RequestQueue;
import unnamed.RequestRetryPolicy;

public abstract class Request<T> implements Comparable<Request<T>> {
    private String url;
    private final NetResponse.Listener<T> listener;
    private boolean shouldCache = true;
    private volatile boolean canceled;
    private int sequence;
    private RequestQueue requestQueue;

    public Request(int method, String url, NetResponse.Listener<T> listener) {
        this.url = url;
        this.listener = listener;
    }

    /** Turns the raw network answer into a parsed response. */
    public abstract NetResponse<T> a(NetworkResponse response);

    /** Hands a parsed response to the listener. */
    public abstract void a(NetResponse<T> response);

    /** Hands a failure to the listener as an error response. */
    public void deliverError(VAdError error) {
        if (listener != null) {
            listener.onCompleted(NetResponse.<T>error(error));
        }
    }

    /** Tells the queue this request is done. */
    public void finish(String tag) {
        addMarker(tag);
        if (requestQueue != null) {
            requestQueue.finish(this);
        }
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCacheKey() {
        return url;
    }

    public void addMarker(String tag) {
    }

    public void setStartTime() {
    }

    public void setRequestQueue(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setRetryPolicy(RequestRetryPolicy retryPolicy) {
    }

    public void setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
    }

    public boolean shouldCache() {
        return shouldCache;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public b getPriority() {
        return b.NORMAL;
    }

    /** Higher priority first, then first in, first out. */
    @Override
    public int compareTo(Request<T> other) {
        int byPriority = other.getPriority().ordinal() - getPriority().ordinal();
        return byPriority != 0 ? byPriority : sequence - other.sequence;
    }

    /** Request priority. */
    public enum b {
        LOW, NORMAL
    }
}
