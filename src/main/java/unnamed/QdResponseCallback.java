/*
 * Retrofit callback that turns the outcome of a QdResponse request into calls on the
 * AdLoadCallback that AdModelLoader finds for that Call. If no callback is found, the result is
 * dropped. The boolean passed to onFailure is true only when the server sent a readable body that
 * reports failure, and false for transport or HTTP-level failures.
 */
package unnamed;

import com.garrilix.yundong.R;
import com.garrilix.yundong.Utils.AppApplication;
import com.garrilix.yundong.network.QdResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QdResponseCallback implements Callback<QdResponse> {
    public final AdModelLoader requester;

    public QdResponseCallback(AdModelLoader adModelLoader) {
        this.requester = adModelLoader;
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<QdResponse> call, Throwable throwable) {
        AdModelLoader.AdLoadCallback callback = AdModelLoader.getCallback(this.requester, call);
        // Logging comes before the null check, so transport failures are logged even when no
        // callback is waiting.
        LogUtils.logInfo("QdRequest", "onFailure: " + throwable.getLocalizedMessage());
        if (callback == null) {
            return;
        }
        // No HTTP response exists on this path, so -1 is passed as the status along with the app's
        // generic network-error string.
        callback.onFailure(false, -1, AppApplication.getAppContext().getString(R.string.network_error));
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<QdResponse> call, Response<QdResponse> response) {
        AdModelLoader.AdLoadCallback callback = AdModelLoader.getCallback(this.requester, call);
        if (callback == null) {
            return;
        }
        // isSuccessful is true for HTTP codes 200 to 299, and a body is still needed before the
        // server's own success flag can be read.
        if (response.isSuccessful() && response.body() != null) {
            QdResponse body = response.body();
            if (body.isSuccess()) {
                callback.onSuccess(body.getData(), body.getStatus(), body.getMsg());
                return;
            } else {
                callback.onFailure(true, body.getStatus(), body.getMsg());
                return;
            }
        }
        // Reached for non-2xx codes or an empty body. For example, a 200 with a null body arrives
        // here with code 200 and the HTTP reason phrase.
        callback.onFailure(false, response.code(), response.message());
    }
}
