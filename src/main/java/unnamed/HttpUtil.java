package unnamed;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The game SDK's HTTP calls on the shared client: the answer reaches the callback on OkHttp's thread.
 */
public class HttpUtil {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    /** GET url with params added to the query (params may be null). */
    public static void get(String url, Map<String, String> params, HttpClient.HttpCallback callback) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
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

    private static void send(Request request, HttpClient.HttpCallback callback) {
        OkHttpClientHolder.getInstance().getClient().newCall(request).enqueue(new OkHttpCallbackAdapter(callback));
    }
}
