/*
 * NetworkDispatcher calls performRequest on its own thread, and a failure comes back as a thrown
 * VAdError.
 */
package unnamed;

import com.bytedance.sdk.adnet.core.Request;
import com.bytedance.sdk.adnet.err.VAdError;

/** Sends a request of the ad network's queue and returns the raw answer. */
public interface Network {
    NetworkResponse performRequest(Request<?> request) throws VAdError;
}
