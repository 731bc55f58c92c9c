/*
 * Creates a Request2 for a URL and formats a request as a string parameter.
 */
package unnamed;

public interface ParamBuilder {
    Request2 createRequest(String url);

    <T> String formatParam(String cacheKey, T request);
}
