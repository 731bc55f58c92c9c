/*
 * Connects the circle lottery screen to three presenters: one for page data, one for a draw and
 * one for a box. The constructor builds the view and the presenters and gives each of them this
 * object. loadPageData, startLottery and openBox each read the session id "sid" from
 * PrefsKeyValueStore and pass it to one presenter. The on... methods hand results and errors to
 * the view. The host's lifecycle calls go to the view, and onDestroy cancels all three requests
 * before the view is destroyed.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garrilix.yundong.Bean.CircleLotteryBoxData;
import com.garrilix.yundong.Bean.CircleLotteryPageData;
import com.garrilix.yundong.Bean.CircleLotteryResultData;

/**
 * Presenter of the circle lottery: owns CircleLotteryView and the three requests (page data, one draw,
 * one box) and hands their results to the view.
 */
public class LotteryCallback {
    public Activity activity;
    public CircleLotteryView view;
    public CircleLotteryPresenter pagePresenter;
    public LotteryPresenter lotteryPresenter;
    public CircleLotteryBoxPresenter boxPresenter;

    public LotteryCallback(Activity activity, boolean fromHome, CircleLotteryCallback listener) {
        this.activity = activity;
        // The view gets this object and the host's listener, and fromHome is passed through
        // unchanged.
        view = new CircleLotteryView(activity, fromHome, this, listener);
        pagePresenter = new CircleLotteryPresenter(this);
        lotteryPresenter = new LotteryPresenter(this);
        boxPresenter = new CircleLotteryBoxPresenter(this);
    }

    public void init(Bundle savedInstanceState) {
        view.onCreateView(savedInstanceState);
    }

    public View getContentView() {
        return view.getRootLayout();
    }

    public void onResume() {
        view.onResume();
    }

    /** The page is shown again (home tab selected). */
    public void onResume2() {
        // Only markVisible runs here; the view's onResume is not called again.
        view.markVisible();
    }

    public void onPause() {
        // Pausing also marks the view hidden, so onPause covers both calls.
        view.onPause();
        view.onHidden();
    }

    public void onDestroy() {
        // All three requests are cancelled before the view's onDestroy; the box presenter's method
        // is named cancel, not cancelRequest.
        pagePresenter.cancelRequest();
        lotteryPresenter.cancelRequest();
        boxPresenter.cancel();
        view.onDestroy();
    }

    public void onReload() {
        loadPageData();
    }

    public void reset() {
        view.reset();
    }

    /** After a result dialog closes: fresh page data, and the next draw in automatic mode. */
    public void refreshLottery() {
        // The page data request is sent first, then the view decides whether to start an automatic
        // draw.
        loadPageData();
        view.tryAutoLottery();
    }

    public void handleDialogDismiss() {
        refreshLottery();
    }

    public void loadPageData() {
        pagePresenter.loadLottery(PrefsKeyValueStore.getString("sid", activity));
    }

    public void openBox() {
        boxPresenter.requestBoxData(PrefsKeyValueStore.getString("sid", activity));
    }

    public void startLottery() {
        lotteryPresenter.requestLottery(PrefsKeyValueStore.getString("sid", activity));
    }

    public void onLotteryDataLoaded(CircleLotteryPageData data, int type) {
        // data must not be null: applyPageData always runs, and data is read again on the next
        // line.
        view.applyPageData(data);
        // The wheel gets the prizes only when the view has a wheel and the data has a draws list;
        // otherwise the wheel keeps its old prizes.
        if (view.wheelSurfView != null && data.getDraws_list() != null) {
            view.wheelSurfView.setPrizes(data.getDraws_list());
        }
    }

    public void onLotteryDataError(String msg, int type) {
        view.printLog(msg);
        ToastUtils.showToast(msg);
    }

    public void onLotteryResult(CircleLotteryResultData data, int type) {
        view.onLotteryResult(data);
    }

    /** The server refuses the draw: no draws are left today. */
    public void onLotteryUnavailable() {
        view.showNoMoreDraws();
    }

    public void onLotteryFailed(String msg, int type) {
        // The flag is cleared before logging. Unlike onLotteryDataError and onError, no toast is
        // shown here.
        view.isDrawing = false;
        view.printLog(msg);
    }

    public void onBoxDataLoaded(CircleLotteryBoxData data, int type) {
        view.onBoxOpened(data);
    }

    public void onError(String msg, int type) {
        view.printLog(msg);
        ToastUtils.showToast(msg);
    }
}
