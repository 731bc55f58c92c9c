/*
 * Sends a request as a plain HTTP GET, the HttpURLConnection default, and builds a NetworkResponse
 * from the status code, the first value of each header and the whole body. Only the request's URL
 * is read; its method, headers and body are not sent.
 */
package unnamed;

import com.bytedance.sdk.adnet.core.Request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The queue's default stack: a GET of the request's URL through HttpURLConnection. */
public class DefaultHttpStack implements HttpStack {
    @Override
    public NetworkResponse performRequest(Request<?> request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            // Ten-second limits on connecting and on each read; a timeout comes out of
            // performRequest as an IOException.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int status = connection.getResponseCode();
            Map<String, String> headers = new HashMap<>();
            // The status line sits under a null key in getHeaderFields and is skipped; for a
            // header sent several times only its first value is kept.
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    headers.put(header.getKey(), header.getValue().get(0));
                }
            }
            // From status 400 up the body comes from the error stream, which can be null when the
            // server sent none; the response body is then empty.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
                in.close();
            }
            return new NetworkResponse(status, body.toByteArray(), headers);
        } finally {
            // Runs on every path, including when reading the body throws.
            connection.disconnect();
        }
    }
}
