/*
 * Adapts an OkGo string request to the given HttpManager.a callback. A successful response passes
 * its body to updateCallback.a. An error first runs the StringCallback default handling and then
 * reports a fixed message through updateCallback.onError.
 */
package unnamed;

import com.garrilix.yundong.update.utils.OkGoUpdateHttpUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vector.update_app.HttpManager;

public class UpdateRequestCallback extends StringCallback {
    public final OkGoUpdateHttpUtil httpUtil;
    public final HttpManager.a updateCallback;

    public UpdateRequestCallback(OkGoUpdateHttpUtil httpUtil, HttpManager.a updateCallback) {
        this.httpUtil = httpUtil;
        this.updateCallback = updateCallback;
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        updateCallback.onError("异常");
    }

    @Override
    public void onSuccess(Response<String> cacheResponse) {
        updateCallback.a(cacheResponse.getBody());
    }
}
