/*
 * Wraps an AdManager it creates itself and passes the outcomes to a GameController. Failures go to
 * onLoadFailed with their code and message, and successes with non-null data go to onDataLoaded.
 * request, fetch and fetchWithParams forward to the AdManager with this object as the callback.
 */
package unnamed;

public class RequestCallback implements AdEventListener, AdManager.AdManagerCallback<Object> {

    public AdManager requester;
    public GameController listener;

    public RequestCallback(GameController listener) {
        this.listener = listener;
        this.requester = new AdManager();
    }

    public void cancel() {
        if (requester != null) {
            requester.cancel();
        }
    }

    public void request(String url) {
        if (requester == null) {
            return;
        }

        requester.request(url, this);
    }

    @Override
    public void onFailure(boolean isReady, int code, String message) {
        if (listener != null) {
            listener.onLoadFailed(code, message);
        }
    }

    @Override
    public void onSuccess(Object data, int code, String message) {
        // A success with null data is dropped, so the listener gets neither callback.
        if (data != null && listener != null) {
            listener.onDataLoaded(data);
        }
    }


    public void fetchWithParams(String url, String distance, String chapterId) {
        if (requester == null) {
            return;
        }

        requester.fetchWithParams(url, distance, chapterId, this);
    }

    public void fetch(String url) {
        if (requester == null) {
            return;
        }

        requester.fetch(url, this);
    }
}
