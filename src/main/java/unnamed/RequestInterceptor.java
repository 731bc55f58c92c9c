/*
 * OkHttp interceptor that times each call around chain.proceed and logs the method, path, status
 * code and milliseconds, passing the response on unchanged.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request of the WeChat sign-in calls with its status and time.
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        // If proceed throws, nothing is logged and the IOException goes to the caller.
        Response response = chain.proceed(request);
        LogUtils.logInfo("RequestInterceptor", request.method() + " " + request.url().encodedPath() + " -> "
                + response.code() + " in " + (System.nanoTime() - start) / 1000000 + " ms");
        return response;
    }
}
