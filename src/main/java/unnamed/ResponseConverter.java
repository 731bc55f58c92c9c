package unnamed;

import okhttp3.Response;

/**
 * Turns an OkHttp Response into T. Implementations may throw any Throwable, so callers must catch
 * Throwable.
 */
public interface ResponseConverter<T> {
    /**
     * Converter control the way to convert source of the response to the target data type.
     *
     * @param response the callback from that the OkHttp put the source of the response.
     * @return the target data type which this converter intent to.
     * @throws Throwable Any exception maight be thrown during this method invoked.
     */
    T convertResponse(Response response) throws Throwable;
}
