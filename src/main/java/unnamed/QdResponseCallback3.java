/*
 * Retrofit callback for game center requests. It looks up the listener registered on the host
 * model for this call and turns the outcome into onSuccess or onFailure. The first argument to
 * onFailure says whether the server sent a body: true when the body reports failure, false for
 * network or HTTP errors.
 */
package unnamed;

import com.garrilix.yundong.R;
import com.garrilix.yundong.Utils.AppApplication;
import com.garrilix.yundong.network.QdResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QdResponseCallback3 implements Callback<QdResponse> {
    public final GameCenterModel host;

    public QdResponseCallback3(GameCenterModel host) {
        this.host = host;
    }

    @Override
    public void onFailure(Call<QdResponse> call, Throwable t) {
        // The listener is looked up for each call, so a failed call that has no listener is only
        // logged.
        GameCenterModel.GameListListener requestListener = GameCenterModel.getListener(this.host, call);
        LogUtils.logInfo("QdRequest", "onFailure: " + t.getLocalizedMessage());
        if (requestListener == null) {
            return;
        }
        // Network failures pass status -1 with the localized network error text.
        requestListener.onFailure(false, -1, AppApplication.getAppContext().getString(R.string.network_error));
    }

    @Override
    public void onResponse(Call<QdResponse> call, Response<QdResponse> response) {
        GameCenterModel.GameListListener requestListener = GameCenterModel.getListener(this.host, call);
        if (requestListener == null) {
            return;
        }
        if (response.isSuccessful() && response.body() != null) {
            QdResponse body = response.body();
            if (body.isSuccess()) {
                requestListener.onSuccess(body.getData(), body.getStatus(), body.getMsg());
                return;
            } else {
                requestListener.onFailure(true, body.getStatus(), body.getMsg());
                return;
            }
        }
        // Responses that are not 2xx, or that have an empty body, end up here with the HTTP code
        // and message, for example 500 and its reason phrase.
        requestListener.onFailure(false, response.code(), response.message());
    }
}
