/*
 * Fetches the header task list for a session id and passes the parsed list to both the presenter
 * and the battery view. requestData starts the AdManager request with this object as the callback.
 * onSuccess converts the untyped result into MainBatteryHeaderTaskBeanList and forwards its list
 * with the battery level string. Failures are only logged, and cancelRequest stops an in-flight
 * request.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.yundong.Bean.MainBatteryHeaderTaskBeanList;

public class HomeMainHeaderTaskModel implements AdEventListener, AdManager.Callback {

    public PlaceholderCallback presenter;
    public BatteryChangePresenter view;
    public AdManager httpRequest;

    public HomeMainHeaderTaskModel(PlaceholderCallback presenter, BatteryChangePresenter view) {
        this.presenter = presenter;
        this.view = view;
        // The AdManager is created here, so requestData and cancelRequest only act on a model
        // built by this constructor.
        httpRequest = new AdManager();

    }

    public void requestData(String sid) {

        // TextUtils.isEmpty covers both null and "", so no request is sent without a session id.
        if (httpRequest != null && !TextUtils.isEmpty(sid)) {
            httpRequest.requestHeaderTasks(sid, this);
        }

    }

    public void cancelRequest() {
        if (httpRequest != null) {
            httpRequest.cancel();
        }
    }

    public void onRestore(Bundle mSavedState) {

    }

    @Override
    public void onSuccess(Object obj, int requestType, String batlevel) {
        if (obj == null) {
            return;
        }
        // The result is written to JSON and read back as the bean class, which turns whatever
        // shape the request layer produced (for example a generic map) into typed beans.
        Gson gson = new Gson();
        String json = gson.toJson(obj);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        MainBatteryHeaderTaskBeanList mainBatterHeaderList = gson.fromJson(json, MainBatteryHeaderTaskBeanList.class);

        // A missing wrapper or a missing list ends handling quietly, so neither receiver is called
        // on a partial result.
        if (mainBatterHeaderList == null || mainBatterHeaderList.getList() == null) {
            return;
        }

        if (presenter != null) {
            // The presenter and the view get the same list instance and battery level; each is
            // skipped only if it is null.
            presenter.onHeaderTasksLoaded(mainBatterHeaderList.getList(), batlevel);
        }
        if (view != null) {
            view.onHeaderTasksLoaded(mainBatterHeaderList.getList(), batlevel);
        }

    }

    @Override
    public void onFailure(boolean isNetError, int errType, String errMsg) {
        LogUtils.logError("HomeMainHeaderTaskModel", "errMsg = " + errMsg);
    }

    public void onDestroy() {

    }
}
