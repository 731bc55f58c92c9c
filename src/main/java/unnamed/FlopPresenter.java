/*
 * Connects a lucky card-flip page's view (LuckyFlopView) with its model (LuckyFlopModel) and
 * passes page lifecycle calls on to the view. requestData and onViewClick read the "sid"
 * preference and ask the model to load page data or to flip a card. Results come back through
 * onDataLoaded: a LuckyFlopData fills the view, while a LuckyFlopInfoData is revealed on the card
 * and then triggers a new load, so the page reflects the flip. Failures reach onMessage and are
 * passed to the view.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garrilix.yundong.Bean.LuckyFlopData;
import com.garrilix.yundong.Bean.LuckyFlopInfoData;

/**
 *
 * 幸运翻牌控制类
 */
public class FlopPresenter implements PageLifecycle2, TypeTag<Object> {

    public Activity activity;
    public LuckyFlopView presenter;
    public final LuckyFlopModel helper;

    public FlopPresenter(Activity activity, LuckyFlopCallback flopCallback) {
        this.activity = activity;
        // Both the view and the model receive this presenter, and the view also receives the
        // caller's flip callback.
        presenter = new LuckyFlopView(this.activity, this, flopCallback);
        helper = new LuckyFlopModel(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view builds its own state from the saved bundle; the presenter keeps none.
        presenter.onCreate(savedInstanceState);
    }

    public View getView() {
        if (presenter != null) {
            return presenter.getRootView();
        }
        return null;
    }

    /** Fresh ads for the page, as after a task dialog closed. */
    public void reset() {
        if (presenter != null) {
            presenter.resetState();
        }
    }

    public void requestData() {
        // The activity is the context for reading "sid"; without one, nothing is requested.
        if (activity == null) {
            return;
        }
        String sid = PrefsKeyValueStore.getString("sid", activity);
        helper.loadFlopData(sid);
    }

    @Override
    public void onDestroy() {

        if (presenter != null) {
            presenter.release();
        }
        // Both collaborators are released on destroy. After that, presenter still refers to a
        // released view, so the other methods' null checks no longer protect against it.
        if (helper != null)   helper.release();
    }

    @Override
    public void onPause() {
        if (presenter != null) {
            // The view is stopped when the page pauses, not when onStop runs.
            presenter.onStop();
        }
    }

    @Override
    public void onStop() {
        if (presenter != null) {
        }
    }

    public void onViewClick(View view) {
        // As with requestData, a missing activity means no sid can be read, so the click is
        // ignored.
        if (activity == null) {
            return;
        }
        String sid = PrefsKeyValueStore.getString("sid", activity);
        helper.flop(sid);
    }

    @Override
    public void onDataLoaded(Object data, int tag) {

        // Results that arrive when there is no view are dropped.
        if (presenter == null) {
            return;
        }


        if (data instanceof LuckyFlopData) {
            presenter.setFlopData((LuckyFlopData) data);
        } else if (data instanceof LuckyFlopInfoData) {
            // The flip result is shown first, then page data is loaded again through the model.
            presenter.revealCard((LuckyFlopInfoData) data);
            requestData();
        }

    }

    @Override
    public void onMessage(String msg, int tag) {

        if (presenter == null) {
            return;
        }
        // Only the message text reaches the view; the tag is not used.
        presenter.onRequestFailed(msg);
    }

    public void showInfo(LuckyFlopInfoData searchInfoData) {
        if (presenter == null) {
            return;
        }
        presenter.setFlopInfo(searchInfoData);
    }

    public void refreshData() {
        if (presenter != null) {
            presenter.requestData();
        }
    }
}
