/*
 * Coordinates a battery-charging screen by owning one BatteryChangeView and four request models,
 * each built with this presenter as its callback. Their results come back through onDataLoaded,
 * onDataFail and onHeaderTasksLoaded and are passed on to the view. Host lifecycle calls are
 * forwarded to the view and the models, and onResume also starts the recharge timer. Each request
 * reads the session id stored under "sid" again at call time. onDataLoaded, onDataFail and the
 * view setters drop their work once the context is null or its Activity is finishing or destroyed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.garrilix.yundong.Bean.HomeMainUserInfo;
import com.garrilix.yundong.Bean.MainHeaderTaskBean;
import com.garrilix.yundong.Bean.RechargeGoldBean;
import com.garrilix.yundong.home.view.BatteryChangeView;

import java.util.List;

/**
 * 换电模块
 */
public class BatteryChangePresenter implements DataCallback2<Object> {

    /**
     * Used for preference reads, battery queries and isActivityGone; while it is null every
     * request method does nothing.
     */
    public Context context;
    public BatteryChangeView batteryView;
    public final HomeMainHeaderTaskModel taskPresenter;
    public HomeMainPresenter pagePresenter;
    public HomeBatteryAddGoldModel rewardPresenter;
    public BatteryInfoModel rechargePresenter;
    /**
     * Static, so it is shared by every instance, and only loadPageData overwrites it;
     * requestTaskData declares a local variable of the same name and leaves this field unchanged.
     */
    public static String sessionId = "";
    /**
     * Stays null until setTimerCallback is called, and startCountdown is a no-op until then.
     */
    public ResultCallback4<Long> timerCallback;

    /**
     * The view is built first, with this presenter and the listener; each model gets null as its
     * first argument and this presenter as the callback for its results.
     */
    public BatteryChangePresenter(Context context, BatteryListener bean) {
        this.context = context;
        batteryView = new BatteryChangeView(this.context, this, bean);
        pagePresenter = new HomeMainPresenter(null, this);
        rewardPresenter = new HomeBatteryAddGoldModel(null, this);
        taskPresenter = new HomeMainHeaderTaskModel(null, this);
        rechargePresenter = new BatteryInfoModel(null, this);
    }

    public static Context getContext(BatteryChangePresenter presenter) {
        return presenter.context;
    }

    public static HomeBatteryAddGoldModel getRewardPresenter(BatteryChangePresenter presenter) {
        return presenter.rewardPresenter;
    }

    /**
     * Each member is null-checked before it is torn down, so this tolerates a partly built
     * presenter.
     */
    public void onDestroy() {
        if (batteryView != null) {
            batteryView.onDestroy();
        }
        if (pagePresenter != null) {
            pagePresenter.cancel();
        }
        if (rechargePresenter != null) {
            rechargePresenter.cancelRequest();
        }

        if (rewardPresenter != null) {
            rewardPresenter.cancelRequests();
        }

        if (taskPresenter != null) {
            taskPresenter.cancelRequest();
        }
    }

    /**
     * Unlike onDestroy, this calls release on the page and recharge models but onDestroy on the
     * reward and task models.
     */
    public void onPause() {
        if (batteryView != null) {
            batteryView.onPause();
        }
        if (pagePresenter != null) {
            pagePresenter.release();
        }
        if (rechargePresenter != null) {
            rechargePresenter.release();
        }
        if (rewardPresenter != null) {
            rewardPresenter.onDestroy();
        }
        if (taskPresenter != null) {
            taskPresenter.onDestroy();
        }
    }

    /**
     * Runs the view first, then re-enters startRechargeTimer, so each resume can post another
     * delayed check if the gate allows it.
     */
    public void onResume() {
        if (batteryView != null) {
            batteryView.onResume();
        }
        startRechargeTimer();
    }

    public void onVisible() {
        if (batteryView != null) {
            batteryView.onVisible();
        }
    }

    public void onInvisible() {

        if (batteryView != null) {
            batteryView.onInvisible();
        }
    }

    public void setOpenBox() {
        if (batteryView == null || isActivityGone()) {
            return;
        }
        batteryView.setOpenBox();
    }

    /**
     * Has no null checks and relies on the constructor having set all five members; the same
     * Bundle, possibly null, goes to each of them.
     */
    public void onCreate(Bundle state) {
        batteryView.onCreate(state);
        pagePresenter.onRestoreState(state);
        rewardPresenter.onCreate(state);
        taskPresenter.onRestore(state);
        rechargePresenter.restoreState(state);
    }


    /**
     * A context that is not an Activity, such as an application context, counts as alive and gives
     * false.
     */
    public final boolean isActivityGone() {

        return context == null || (context instanceof Activity && ((((Activity) context).isFinishing() || ((Activity) context).isDestroyed())));
    }

    public void setAdStatus(final int status) {
        if (batteryView == null || isActivityGone()) {
            return;
        }
        batteryView.setAdStatus(status);

    }

    public View getView() {
        if (batteryView != null) {
            return batteryView.getView();
        }

        return null;
    }

    /**
     * The session id read here is also stored in the static field before circular is passed on
     * unchanged.
     */
    public void loadPageData(int circular) {
        if (context != null && pagePresenter != null) {
            LogUtils.logDebug("BatteryChangePresenter", "---loadPageData-----");
            sessionId = PrefsKeyValueStore.getString("sid", context);
            pagePresenter.loadHome(sessionId, circular);
        }
    }

    /**
     * time is in seconds and becomes milliseconds, so 30 gives 30000; num is passed through as
     * given.
     */
    public void startCountdown(int time, int num) {
        if (timerCallback != null) {
            timerCallback.onResult(time * 1000L, num);
        }
    }

    public void setTimerCallback(ResultCallback4<Long> timerCallback) {
        this.timerCallback = timerCallback;
    }

    /**
     * ald and period are forwarded exactly as received, together with the current stored session
     * id.
     */
    public void updateRechargeTime(String ald, String period) {
        if (context != null && rechargePresenter != null) {
            LogUtils.logDebug("BatteryChangePresenter", "---updateRechargeTime----type = " + ald + " level = " + period);
            String sid = PrefsKeyValueStore.getString("sid", context);
            rechargePresenter.requestRechargeInfo(sid, ald, period);
        }

    }

    /**
     * Runs only when the checker allows it. While charging, the view gets 1 at once. In every
     * allowed case a RechargeRewardCheckTask is posted to run 2000 ms later.
     */
    public void startRechargeTimer() {

        if (context != null && rewardPresenter != null) {
            if (TimeGate.canCheckRechargeRewardGoldTime()) {
                boolean isCharging = BatteryUtil.isCharging(context);
                if (batteryView != null && isCharging) {
                    batteryView.updateRechargeTime(1);
                }

                ThreadUtil.postDelayed(new RechargeRewardCheckTask(this), 2 * 1000L);

            }
        }
    }

    public void requestRechargeFinishReward() {
        if (context != null && rechargePresenter != null) {
            LogUtils.logDebug("BatteryChangePresenter", "---requestRechargeFinishReward-----");
            String sid = PrefsKeyValueStore.getString("sid", context);
            rechargePresenter.requestGoldInfo(sid);

        }
    }


    /**
     * The battery level is sent as a decimal string, so a level of 85 becomes "85".
     */
    public void requestRechargeReward() {
        if (context != null && rewardPresenter != null) {
            LogUtils.logDebug("BatteryChangePresenter", "---requestRechargeReward-----");
            String sid = PrefsKeyValueStore.getString("sid", context);
            int batteryLevel = BatteryUtil.getBatteryLevel(context);
            String level = "" + batteryLevel;
            rewardPresenter.requestAddGold(sid, level);

        }
    }

    /**
     * Depends only on the TimeGate and the view being present, not on isActivityGone.
     */
    public void tryRechargeReward() {
        if (TimeGate.canShowGameDialog() && batteryView != null) {
            batteryView.requestRechargeReward();
        }
    }


    public void requestTaskData() {
        if (context == null || taskPresenter == null) {
            return;
        }
        String sessionId = PrefsKeyValueStore.getString("sid", context);
        taskPresenter.requestData(sessionId);
    }

    /**
     * Every successful result, whatever its type, first triggers requestTaskData; other types get
     * only that refresh, and req reaches the view only for gold results.
     */
    @Override
    public void onDataLoaded(Object o, int req) {
        if (batteryView == null || isActivityGone()) {
            return;
        }
        requestTaskData();
        if (o instanceof HomeMainUserInfo) {
            HomeMainUserInfo homeMainUserInfo = (HomeMainUserInfo) o;
            batteryView.showUserInfo(homeMainUserInfo);
        } else if (o instanceof RechargeGoldBean) {

            RechargeGoldBean rechargeGoldBean = (RechargeGoldBean) o;
            batteryView.addGoldCoin(rechargeGoldBean, req);
        }
    }

    @Override
    public void onDataFail(String msg, int req) {
        if (batteryView != null && !isActivityGone()) {
            // Request code 112 goes to the exchange-failure path; every other code goes to the
            // general load failure.
            if (req == 112) {
                batteryView.onExchangeFail(msg);
            } else {
                batteryView.onLoadDataFail(msg);
            }
        }
    }

    /**
     * Checks only that the view exists, not isActivityGone; msg is not used.
     */
    @Override
    public void onHeaderTasksLoaded(List<MainHeaderTaskBean> mainHeaderTaskBeans, String msg) {
        if (batteryView == null) {
            return;
        }
        batteryView.onHeaderTaskSuccess(mainHeaderTaskBeans);
    }

    public void onOpenBoxSuccess(final int type, final int goldNum, final String text) {
        if (batteryView != null && !isActivityGone()) {
            batteryView.onOpenBoxSuccess(type, goldNum, text);
        }
    }
}
