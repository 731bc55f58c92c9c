/*
 * Runs one task tab. onCreate must run first, because it creates the loader and the view that
 * later calls check for null. loadData reads the session id and asks the loader for this tab's
 * tasks. The loader answers through onDataLoaded or onDataError, and these reach the view only
 * while the activity is alive. Gold claims go through a GoldRewardModel that is made on first use
 * and bound to the current listener.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garrilix.yundong.home.view.HomeMainView;

import java.util.List;

/**
 * Presenter of the task tabs (高额赚 / 任务赚). It builds the HomeMainView list, loads the tab's
 * tasks through HomeDataLoader and hands the result to the view. It also claims the gold of a
 * watched ad task; the result goes to the listener.
 */
public class H5TaskPresenter {
    public Activity activity;
    public GoldFetchListener goldListener;
    public AdCallback2 adCallback;
    // 1 = 高额赚, 2 = 任务赚
    public int type = 2;
    public HomeMainView view;
    public HomeDataLoader dataLoader;
    public GoldRewardModel goldModel;

    public H5TaskPresenter(Activity activity, GoldFetchListener goldListener, AdCallback2 adCallback) {
        this.activity = activity;
        this.goldListener = goldListener;
        this.adCallback = adCallback;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setListener(GoldFetchListener listener) {
        this.goldListener = listener;
        // The model gets its listener only when it is constructed, so clearing it makes the next
        // loadAd build one with the new listener.
        goldModel = null;
    }

    public void onCreate(Bundle savedInstanceState) {
        dataLoader = new HomeDataLoader(this);
        dataLoader.restoreState(savedInstanceState);
        view = new HomeMainView(activity, this, adCallback);
        // The view's high-profit mode is set from type only here, while loadData reads type again
        // on every call.
        view.setHighProfits(type == 1);
        view.onCreate(savedInstanceState);
    }

    public View getView() {
        return view == null ? null : view.getView();
    }

    public void onResume() {
        if (view != null) {
            view.onResume();
        }
    }

    public void onPause() {
        if (view != null) {
            view.onPause();
        }
    }

    public void onDestroy() {
        if (dataLoader != null) {
            dataLoader.cancel();
            dataLoader.release();
        }
        if (goldModel != null) {
            goldModel.cancelRequest();
        }
        if (view != null) {
            view.onDestroy();
        }
    }

    public void refresh(int requestType) {
        loadData(requestType);
    }

    /**
     * requestType 1 is a pull-to-refresh, 2 an automatic load; it comes back with the result.
     */
    public void loadData(int requestType) {
        // Before onCreate, or once the activity is gone, there is nothing to load into, so the
        // call is ignored.
        if (dataLoader == null || activity == null) {
            return;
        }
        String sid = PrefsKeyValueStore.getString("sid", activity);
        // type (1 or 2) selects which tab's tasks the loader fetches; the session id comes from
        // stored preferences on each call.
        dataLoader.loadData(sid, "1", requestType, type);
    }

    public void onDataLoaded(List<Object> items, int requestType) {
        // A result that arrives after the activity is finishing or destroyed is dropped rather
        // than given to the view.
        if (view != null && !isActivityGone()) {
            view.onLoadDataSuccess(items);
        }
    }

    public void onDataError(String msg, int requestType) {
        if (view != null && !isActivityGone()) {
            view.onLoadDataFail(msg);
        }
    }

    /**
     * Claims the gold of the ad task adCode once its ad was watched.
     */
    public void loadAd(String adCode) {
        if (activity == null) {
            return;
        }
        // The model is made once and reused; setListener clears it so that the next claim binds
        // the new listener.
        if (goldModel == null) {
            goldModel = new GoldRewardModel(goldListener);
        }
        goldModel.requestGold(PrefsKeyValueStore.getString("sid", activity), adCode);
    }

    private boolean isActivityGone() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
