/*
 * Abstraction over one HTTP exchange. A factory opens a connection for a URI, and the caller sets
 * the method and adds headers. execute sends the request and returns a response with the status,
 * content type, headers and a body stream, and disconnect releases the connection.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

/**
 * 网络连接
 */
public interface HttpConnection {
    boolean setRequestMethod(@NonNull String method) throws ProtocolException;

    Map<String, List<String>> getRequestHeaders();

    HttpResponse execute() throws IOException;

    void disconnect();

    void addHeader(String name, String value);

    /**
     * 响应
     */
    interface HttpResponse {
        String getContentType();

        /**
         * Both header getters may return null, so callers must check before use.
         */
        @Nullable
        String getHeader(String name);

        @Nullable
        Map<String, List<String>> getHeaders();

        InputStream getInputStream() throws IOException;

        int getResponseCode() throws IOException;
    }

    interface HttpConnectionFactory {
        HttpConnection open(String uri) throws IOException;
    }
}
