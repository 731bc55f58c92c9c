/*
 * Delegates to the stack and checks the status itself, so callers get a NetworkResponse only for a
 * 2xx status.
 */
package unnamed;

import com.bytedance.sdk.adnet.core.Request;
import com.bytedance.sdk.adnet.err.VAdError;

import java.io.IOException;

/** The queue's network over an HttpStack: an I/O failure or a status outside 2xx becomes a VAdError. */
public class StackNetwork implements Network {
    public final HttpStack stack;

    public StackNetwork(HttpStack stack) {
        this.stack = stack;
    }

    @Override
    public NetworkResponse performRequest(Request<?> request) throws VAdError {
        NetworkResponse response;
        try {
            response = stack.performRequest(request);
        } catch (IOException e) {
            throw new VAdError(e);
        }
        // Bounds are inclusive: 200 and 299 pass, while 199 or 304 throw with the code and URL in
        // the message.
        if (response.statusCode < 200 || response.statusCode > 299) {
            throw new VAdError("HTTP " + response.statusCode + " for " + request.getUrl());
        }
        return response;
    }
}
