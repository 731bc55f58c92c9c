/*
 * Retrofit callback that looks up the AdManagerCallback registered for the call on the owning
 * AdManager and turns the outcome into onSuccess or onFailure. Nothing is reported when no
 * callback is found for the call.
 */
package unnamed;

import android.text.TextUtils;

import com.garrilix.yundong.R;
import com.garrilix.yundong.Utils.AppApplication;
import com.garrilix.yundong.network.QdResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QdResponseCallback2 implements Callback<QdResponse> {
  public final AdManager owner;

  public QdResponseCallback2(AdManager owner) {
    this.owner = owner;
  }

  public void onFailure(Call<QdResponse> call, Throwable t) {
    AdManager.AdManagerCallback findCallback = AdManager.findCallback(owner, call);
    LogUtils.logInfo("QdRequest", "onFailure: " + t.getLocalizedMessage());
    if (findCallback != null) {
      // Transport failures pass false and code -1, with the app's network_error string as message.
      findCallback.onFailure(false, -1, AppApplication.getAppContext().getString(R.string.network_error));
    }
  }

  public void onResponse(Call<QdResponse> call, Response<QdResponse> response) {
    String msg;
    AdManager.AdManagerCallback findCallback = AdManager.findCallback(owner, call);
    if (findCallback != null) {
      if (!response.isSuccessful() || response.body() == null) {
        // HTTP errors and empty bodies also pass false, with the HTTP code and message; true is
        // used only when the server's body reports failure.
        findCallback.onFailure(false, response.code(), response.message());
        return;
      }
      QdResponse qdResponse = response.body();
      if (qdResponse.isSuccess()) {
        findCallback.onSuccess(qdResponse.getResult(), qdResponse.getStatus(), qdResponse.getMsg());
        return;
      }
      // With no top-level msg, the result is turned into a string and parsed as JSON for its msg
      // field; a parse error leaves the message empty.
      if (TextUtils.isEmpty(qdResponse.getMsg())) {
        msg = "";
        try {
          msg = new JSONObject(String.valueOf(qdResponse.getResult())).optString("msg");
        } catch (Exception e) {
        }
      } else {
        msg = qdResponse.getMsg();
      }
      findCallback.onFailure(true, qdResponse.getStatus(), msg);
    }
  }

}
