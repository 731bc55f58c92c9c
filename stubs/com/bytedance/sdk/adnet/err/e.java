// Stand-in for the Pangle SDK's internal request library (not served by any registry): a response that
// could not be parsed.
package com.bytedance.sdk.adnet.err;

import unnamed.NetworkResponse;

public class e extends VAdError {
    public e(Throwable cause) {
        super(cause);
    }

    public e(NetworkResponse response) {
        super("response could not be parsed");
    }
}
