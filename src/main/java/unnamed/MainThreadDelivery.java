/*
 * Implements ResponseDelivery by posting each answer to the given Handler. On the handler's thread
 * a success goes to the request's a method and a failure to its deliverError, and then the request
 * is finished. deliverError wraps the VAdError in an error NetResponse and takes the same path.
 */
package unnamed;

import android.os.Handler;

import com.bytedance.sdk.adnet.core.Request;
import com.bytedance.sdk.adnet.err.VAdError;

/**
 * Hands the ad network queue's answers to their requests on the handler's thread, then finishes them.
 */
public class MainThreadDelivery implements ResponseDelivery {
    public final Handler handler;

    public MainThreadDelivery(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void deliverResponse(Request<?> request, NetResponse<?> response) {
        deliverResponseThen(request, response, null);
    }

    @Override
    public void deliverResponseThen(final Request<?> request, final NetResponse<?> response, final Runnable runnable) {
        handler.post(new Runnable() {
            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public void run() {
                // Cancellation is checked on the handler's thread at delivery time, so a request
                // cancelled after its network call still gets no result callback.
                if (request.isCanceled()) {
                    request.finish("canceled-at-delivery");
                    return;
                }
                // Success means the error field is null; raw types let the wildcard response be
                // handed to the request's a method.
                if (response.isSuccess()) {
                    ((Request) request).a((NetResponse) response);
                } else {
                    request.deliverError(response.error);
                }
                // finish runs before the optional runnable, so the runnable always sees a finished
                // request.
                request.finish("done");
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
    }

    @Override
    public void deliverError(Request<?> request, VAdError error) {
        deliverResponse(request, NetResponse.error(error));
    }
}
