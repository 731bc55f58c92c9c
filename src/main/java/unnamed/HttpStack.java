/*
 * One call per request that returns the answer or throws. IOException is its only checked failure,
 * and the caller decides what a status means.
 */
package unnamed;

import com.bytedance.sdk.adnet.core.Request;

import java.io.IOException;

/** Sends one request of the ad network's queue over HTTP and returns the raw answer, whatever its status. */
public interface HttpStack {
    NetworkResponse performRequest(Request<?> request) throws IOException;
}
