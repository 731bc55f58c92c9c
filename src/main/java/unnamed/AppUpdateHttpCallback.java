/*
 * Adapts an OkGo string request to the update library's HttpManager callback: a successful
 * response hands its body string to the callback's a method, and an error is reported to the
 * callback as a fixed message.
 */
package unnamed;

import com.garrilix.yundong.update.utils.OkGoUpdateHttpUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vector.update_app.HttpManager;

public class AppUpdateHttpCallback extends StringCallback {
    public final OkGoUpdateHttpUtil httpUtil;
    public final HttpManager.a callback;

    public AppUpdateHttpCallback(OkGoUpdateHttpUtil httpUtil, HttpManager.a callback) {
        this.httpUtil = httpUtil;
        this.callback = callback;
    }

    @Override
    public void onError(Response<String> stringCacheResponse) {
        // The parent handler runs first, and the response's own error detail is not forwarded,
        // only the fixed message.
        super.onError(stringCacheResponse);
        callback.onError("异常");
    }

    @Override
    public void onSuccess(Response<String> stringCacheResponse) {
        callback.a(stringCacheResponse.getBody());
    }
}
