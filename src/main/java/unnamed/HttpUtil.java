/*
 * Builds OkHttp requests for the game SDK and sends them asynchronously on the shared client. Each
 * public send method parses the URL first and reports an unparseable one straight to the callback
 * on the caller's thread. The login helpers belong together: buildRequestBody makes the JSON text,
 * and buildHeaders must get that same text so the MD5 header matches the body sent.
 */
package unnamed;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.ByteString;

/**
 * The game SDK's HTTP calls on the shared client: the answer reaches the callback on OkHttp's thread.
 */
public class HttpUtil {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    /** The type of the login requests' body, which buildRequestBody makes. */
    public static final MediaType MEDIA_TYPE = JSON_MEDIA_TYPE;

    /** GET url with params added to the query (params may be null). */
    public static void get(String url, Map<String, String> params, HttpClient.HttpCallback callback) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            // A bad URL fails synchronously, before any request exists, so the callback runs
            // before get returns.
            callback.onFailure(new IllegalArgumentException("bad url: " + url));
            return;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        send(new Request.Builder().url(builder.build()).get().build(), callback);
    }

    public static void post(String url, RequestBody body, HttpClient.HttpCallback callback) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            callback.onFailure(new IllegalArgumentException("bad url: " + url));
            return;
        }
        send(new Request.Builder().url(parsed).post(body).build(), callback);
    }

    public static void post(String url, Headers headers, RequestBody body, HttpClient.HttpCallback callback) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            callback.onFailure(new IllegalArgumentException("bad url: " + url));
            return;
        }
        // headers() replaces every header already on the builder. The content type still comes
        // from the RequestBody.
        send(new Request.Builder().url(parsed).headers(headers).post(body).build(), callback);
    }

    /** The login requests' body: the common params with the account's restore payload and token. */
    public static String buildRequestBody() {
        JSONObject body = new JSONObject();
        try {
            // If a put fails, the error is logged and the fields put so far are still returned, so
            // the body can lack later keys.
            body.put("common", new CommonParams().build());
            body.put("restore_payload", LoginManager.getInstance().resolveRestorePayload());
            body.put("token", LoginManager.getInstance().getToken());
        } catch (JSONException e) {
            LogUtils.error("HttpUtil", "build body failed", e);
        }
        return body.toString();
    }

    /** The login requests' headers: the app, the SDK version and the body's digest. */
    public static Headers buildHeaders(String body) {
        return new Headers.Builder()
                .add("X-App-Id", AppContextHolder.getAppId())
                .add("X-Sdk-Ver", AdConfigHolder.getSdkVersion())
                .add("X-Body-Md5", ByteString.encodeUtf8(body).md5().hex())
                .build();
    }

    private static void send(Request request, HttpClient.HttpCallback callback) {
        // Every request, whatever its method, goes out through the one shared client instance.
        OkHttpClientHolder.getInstance().getClient().newCall(request).enqueue(new OkHttpCallbackAdapter(callback));
    }
}
