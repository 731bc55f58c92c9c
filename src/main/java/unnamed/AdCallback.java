/*
 * Sits between the lottery screen's host and its view and request model. The host forwards its
 * lifecycle calls here. onCreate builds the view, restores the model and asks for the page, and
 * later user actions become model requests carrying AppApplication.getSessionId(). Every answer
 * lands in onResult, which picks the view method by the result's type.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garrilix.yundong.Bean.SquaerLotteryGo;
import com.garrilix.yundong.Bean.SquaerLotteryPage;
import com.garrilix.yundong.Utils.AppApplication;

/**
 * Presenter of the square (nine-cell) lottery: builds SquareLotteryView and sends its requests
 * through AdLoadController, whose results come back to onResult (a String is an error message).
 */
public class AdCallback {
    public Activity activity;
    public SquareLotteryView view;
    public AdLoadController model;

    public AdCallback(Activity activity, SquareLotteryListener listener) {
        this.activity = activity;
        view = new SquareLotteryView(activity, this, listener);
        model = new AdLoadController(this);
    }

    public void onCreate(Bundle savedInstanceState) {
        view.onCreateView(savedInstanceState);
        // The page request goes out only after the view exists and the model has its saved state
        // back.
        model.restoreState(savedInstanceState);
        fetchLotteryInfo();
    }

    public View getView() {
        return view.getView();
    }

    public void onVisible() {
        view.onShow();
    }

    public void onResume() {
    }

    /**
     * Hides the view and pauses the model's ad while the screen is away. onResume does nothing, so
     * nothing here undoes the pause.
     */
    public void onPause() {
        view.onHide();
        model.pauseAd();
    }

    public void onDestroy() {
        view.onDismiss();
        view.releaseResources();
        model.destroyAd();
    }

    public void reload() {
        view.reloadLottery();
    }

    /** The page: prizes, draws left, gold and phone shards. */
    public void fetchLotteryInfo() {
        model.loadBanner(AppApplication.getSessionId());
    }

    /** One draw. */
    public void requestLottery() {
        model.loadInterstitial(AppApplication.getSessionId());
    }

    /** Exchanges the phone shards for a phone sent to this name, mobile number and address. */
    public void onEvent(String name, String mobile, String address) {
        model.loadFeed(AppApplication.getSessionId(), name, mobile, address);
    }

    public void onResult(Object result, int code) {
        if (result instanceof SquaerLotteryPage) {
            view.bindLotteryInfo((SquaerLotteryPage) result);
        } else if (result instanceof SquaerLotteryGo) {
            view.onWinResult((SquaerLotteryGo) result);
        } else if (result instanceof String) {
            view.onLotteryError((String) result);
        } else {
            view.onExchangeSuccess();
        }
    }
}
