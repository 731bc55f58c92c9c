/*
 * retry is the entry point: below MAX_ATTEMPTS it queues a JsonRequest with a RetryCallback that
 * knows its attempt number, otherwise it ends with FAILED. RetryCallback is the path back into the
 * static helpers: handleSuccess passes the body to the listener and finishWith reports the end
 * code. JsonRequest turns the raw bytes into a JSONObject or an error response.
 */
package unnamed;

import com.bytedance.sdk.adnet.core.Request;
import com.bytedance.sdk.adnet.err.VAdError;

import org.json.JSONObject;

/**
 * Loads a JSON answer from url through the ad network's request queue. An error, an answer whose
 * "message" is not "success" or a body the listener refuses is tried again, up to MAX_ATTEMPTS
 * times. The listener hears the end: LOADED (101) or FAILED.
 */
public class RetryLoader {
    public static final int LOADED = 101;
    public static final int FAILED = 102;
    public static final int MAX_ATTEMPTS = 3;

    /** Takes the loaded body (true when it could be used) and hears how the load ended. */
    public interface Listener {
        boolean onBody(JSONObject body);

        void onFinish(int code);
    }

    public final RequestQueue queue;
    public final String url;
    public final Listener listener;

    public RetryLoader(RequestQueue queue, String url, Listener listener) {
        this.queue = queue;
        this.url = url;
        this.listener = listener;
    }

    private void send(int attempt) {
        // Each attempt gets a new request object and a new callback that holds its number.
        queue.add(new JsonRequest(url, new RetryCallback(this, attempt)));
    }

    /** Sends attempt number attempt (counted from 0), or gives up once all were used. */
    public static void retry(RetryLoader loader, int attempt) {
        // With MAX_ATTEMPTS at 3, attempts 0, 1 and 2 are sent and attempt 3 ends with FAILED.
        if (attempt >= MAX_ATTEMPTS) {
            finishWith(loader, FAILED);
        } else {
            loader.send(attempt);
        }
    }

    public static boolean handleSuccess(RetryLoader loader, JSONObject body) {
        // Only forwards the body; the listener's true or false is returned unchanged to the
        // caller.
        return loader.listener.onBody(body);
    }

    public static void finishWith(RetryLoader loader, int code) {
        loader.listener.onFinish(code);
    }

    /** A request whose answer is parsed as a JSON object. */
    public static class JsonRequest extends Request<JSONObject> {
        private final NetResponse.Listener<JSONObject> callback;

        public JsonRequest(String url, NetResponse.Listener<JSONObject> callback) {
            super(0, url, callback);
            // The callback is kept here so that the parsed result can be delivered to it in
            // a(NetResponse).
            this.callback = callback;
        }

        @Override
        public NetResponse<JSONObject> a(NetworkResponse response) {
            try {
                // Decodes the bytes as UTF-8 and parses one object; no cache entry is attached,
                // hence the null.
                return NetResponse.success(new JSONObject(new String(response.data, "UTF-8")), null);
            } catch (Exception e) {
                // Any decode or parse failure, including a body that is not an object, becomes an
                // error response.
                return NetResponse.error(new VAdError(e));
            }
        }

        @Override
        public void a(NetResponse<JSONObject> response) {
            // Every delivered response, success or error, goes to the same callback.
            callback.onResponse(response);
        }
    }
}
