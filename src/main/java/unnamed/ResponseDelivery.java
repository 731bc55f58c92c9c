package unnamed;

import com.bytedance.sdk.adnet.core.Request;
import com.bytedance.sdk.adnet.err.VAdError;

/**
 * 响应传递
 */
public interface ResponseDelivery {
    /**
     * 传递响应，并在响应后执行给定的runnable。
     *
     * @param request  the request being serviced
     * @param response the parsed {@link NetResponse}
     * @param runnable a {@link Runnable} to be executed after delivery.
     */
    void deliverResponseThen(Request<?> request, NetResponse<?> response, Runnable runnable);

    /**
     * Delivers the response with no follow-up work; use deliverResponseThen when something must
     * run after delivery.
     */
    void deliverResponse(Request<?> request, NetResponse<?> response);

    /**
     * error传递
     *
     * @param request the request being serviced
     * @param error   the error from the network
     */
    void deliverError(Request<?> request, VAdError error);
}
