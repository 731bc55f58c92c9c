/*
 * Controller for the guess-size page that links a GuessSizeView, which draws it, to a
 * RewardPresenter, which requests its data. Each request method reads the sid saved in preferences
 * and hands it to a different presenter call: loadData to requestData, reloadData to fetch,
 * submitData to load. Results come back through onDataLoaded, which picks the view method by the
 * runtime class of the data, and messages go to the view's log. onDestroy releases the view and
 * cancels the presenter.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garrilix.yundong.Bean.BoxBean;
import com.garrilix.yundong.Bean.GuessSizeGoData;
import com.garrilix.yundong.Bean.GuessSizePageBean;

//竞猜大小

public class GuessSizeController implements PageLifecycle2,TypeTag<Object> {
    public Activity activity;
    public GuessSizeView presenter;
    public RewardPresenter sidManager;

    public GuessSizeController(Activity activity, PageConfig config) {
        this.activity = activity;
        // Both collaborators are built here with this controller passed in, so they exist before
        // onCreate forwards to the view.
        this.presenter = new GuessSizeView(activity,this, config);
        this.sidManager = new RewardPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        presenter.onCreate(savedInstanceState);
    }

    public View getView() {
        if (presenter != null) {
            return presenter.getRootView();
        }
        return null;
    }

    @Override
    public void loadData() {
        // Without an activity there are no preferences to read the sid from, so the request is
        // skipped.
        if (activity == null) return;
        String sid = PrefsKeyValueStore.getString("sid", activity);
        sidManager.requestData(sid);
    }

    public void reloadData() {
        if (activity == null) return;
        String sid = PrefsKeyValueStore.getString("sid", activity);
        sidManager.fetch(sid);
    }

    public void submitData() {
        if (activity == null) return;
        String sid = PrefsKeyValueStore.getString("sid", activity);
        sidManager.load(sid);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.release();
        }
        if (sidManager != null) {
            sidManager.cancel();
        }
    }

    @Override
    public void onResume() {
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onDataLoaded(Object data, int type) {
        if (presenter == null) return;
        // Data of any other type, including null, is ignored, because null fails every instanceof
        // check.
        if (data instanceof GuessSizePageBean) {
            presenter.bindPage((GuessSizePageBean) data);
        } else if (data instanceof GuessSizeGoData) {
            presenter.startFlip((GuessSizeGoData) data);
        } else if (data instanceof BoxBean) {
            presenter.onBoxOpened((BoxBean) data);
        }
    }

    @Override
    public void onMessage(String s, int type) {
        if (presenter == null) return;
        presenter.logInfo(s);
    }

    @Override
    public void onRetry() {
        if (presenter != null) {
            presenter.requestConfig();
        }
    }
}
