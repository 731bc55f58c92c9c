/*
 * Loads lottery box data for an id through an AdModelLoader and passes the outcome to a
 * LotteryCallback, tagging both success and error with the value 1. The presenter registers itself
 * as the loader's callback, so results arrive through onSuccess and onFailure, and cancel forwards
 * to the loader.
 */
package unnamed;

import com.garrilix.yundong.Bean.CircleLotteryBoxData;

public class CircleLotteryBoxPresenter implements AdEventListener, AdModelLoader.AdLoadCallback<CircleLotteryBoxData> {
    public LotteryCallback view;

    public AdModelLoader request;

    public CircleLotteryBoxPresenter(LotteryCallback view) {
        this.view = view;
        request = new AdModelLoader();
    }

    public void requestBoxData(String examId) {
        if (request != null) {
            request.load(examId, this);
        }
    }

    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void onSuccess(CircleLotteryBoxData data, int code, String msg) {
        // A null data object is dropped silently, so the view receives neither a result nor an
        // error.
        if (data != null && view != null) {
            view.onBoxDataLoaded(data, 1);
        }
    }

    @Override
    public void onFailure(boolean isAuthError, int code, String msg) {
        if (view != null) {
            view.onError(msg, 1);
        }
    }

    public void release() {

    }
}
