/*
 * Callback for a network request that receives either the response or the exception.
 */
package unnamed;

import com.bytedance.sdk.adnet.core.Request;

public interface RequestCallback2 {
    void onSuccess(Request request,  NetResponse response);

    void onFailure(Request request, Exception error);
}
