/*
 * Presenter that loads circle-lottery page data through an AdManager and passes the result to a
 * LotteryCallback view. loadLottery hands the sid and this presenter, as callback, to the model.
 * onSuccess and onFailure then report to the view, always with 1 as the second argument.
 */
package unnamed;

import android.os.Bundle;

import com.garrilix.yundong.Bean.CircleLotteryPageData;

public class CircleLotteryPresenter implements AdEventListener, AdManager.AdManagerCallback<CircleLotteryPageData> {

    public LotteryCallback view;
    public AdManager model;

    public CircleLotteryPresenter(LotteryCallback view) {
        this.view = view;
        model = new AdManager();
    }


    public void loadLottery(String sid) {
        if (model != null) {
            model.loadCircleLotteryData(sid, this);
        }
    }

    @Override
    public void cancelRequest() {
        if (model != null) {
            model.cancel();
        }

    }


    @Override
    public void onSuccess(CircleLotteryPageData data, int what, String msg) {
        // A null result is dropped silently, so the view gets neither a loaded nor an error
        // callback.
        if (data != null && view != null)
            view.onLotteryDataLoaded(data, 1);
    }

    @Override
    public void onFailure(boolean rfb, int what, String errorMsg) {
        if (view != null)
            view.onLotteryDataError(errorMsg, 1);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {

    }
}
