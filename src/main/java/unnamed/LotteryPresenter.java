/*
 * Runs the circle lottery request through AdManager and hands the outcome to a LotteryCallback,
 * passing type 1 on both success and failure.
 */
package unnamed;

import com.garrilix.yundong.Bean.CircleLotteryResultData;

public class LotteryPresenter implements AdEventListener, AdManager.AdManagerCallback<CircleLotteryResultData> {

    public LotteryCallback callback;
    public AdManager model;

    public LotteryPresenter(LotteryCallback callback) {
        this.callback = callback;
        model = new AdManager();
    }

    public void onDestroy() {
    }

    public void requestLottery(String sid) {
        if (model != null) {
            model.requestCircleLottery(sid, this);
        }
    }

    public void cancelRequest() {
        if (model != null) {
            model.cancel();
        }

    }


    @Override
    public void onSuccess(CircleLotteryResultData data, int code, String msg) {
        // A null result produces no callback.
        if (data != null && callback != null) {
            callback.onLotteryResult(data, 1);
        }
    }

    @Override
    public void onFailure(boolean isCallError, int e, String eMsg) {
        if (callback != null) {
            // With code 302 the unavailable callback runs first and the general failure callback
            // still follows, so the callback receives both.
            if (e == 302) {
                callback.onLotteryUnavailable();
            }
            callback.onLotteryFailed(eMsg, 1);
        }
    }

}
