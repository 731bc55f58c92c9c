/*
 * Hosts the home battery screen. onCreateView builds a BatteryChangePresenter and adds its view to
 * the layout. The fragment then turns presenter callbacks, reward-video results and EventBus
 * events into reward, countdown, ad, flow-exchange and box dialogs. Each dialog is kept in a
 * field, created on first use and shown again only when it is not already showing. The stateSaved
 * flag is set in onSaveInstanceState and cleared in onResume and onViewStateRestored; it decides
 * whether a gold request is shown now or stored with pendingPlay for onResume to replay. EventBus
 * registration spans onCreate to onDestroy, so handlers can run before onCreateView or after the
 * view is gone.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garrilix.yundong.Bean.BatteryChangeEvent;
import com.garrilix.yundong.Bean.FlowExchangeBean;
import com.garrilix.yundong.Bean.GoldEvent;
import com.garrilix.yundong.Bean.JLLoadEvent;
import com.garrilix.yundong.Bean.RefreshHomeEvent;
import com.garrilix.yundong.Bean.ShowAdDialogEvent;
import com.garrilix.yundong.Bean.ShowCountDownDialogEvent;
import com.garrilix.yundong.Bean.TaskContinueEvent;
import com.garrilix.yundong.R;
import com.garrilix.yundong.battery.view.BatteryView3D;
import com.garrilix.yundong.home.activity.HomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Passed as the callback to the presenter, the H5 task helper, the reward-video presenter and
 * several dialogs, so the interface methods below are entered from those objects.
 */
public class BatteryChangeFragment extends VisibilityFragment
        implements ResultCallback4<Long>, ErrorCallback, BatteryListener, GoldFetchListener {
    /**
     * Used both as the log tag and as the fragment-manager tag for most dialogs; the countdown
     * dialog uses its own tag.
     */
    public String tag = "BatteryChangeFragment";
    public String title;
    public Activity activity;
    public View rootView;
    /**
     * Set through setPendingCount. onResume schedules a PendingRewardTask while it is above zero,
     * and showPendingRewardDialog passes it as the amount shown; nothing in this class resets it.
     */
    public int pendingCount;
    /**
     * Set through setPendingAdId. A GoldEvent of type "ad" loads it only while it is non-empty,
     * and onFetchGoldSuccess blanks it after showing a reward so the same id is not loaded again.
     */
    public String pendingAdId;
    /**
     * True from onSaveInstanceState until the next onResume or onViewStateRestored. While it is
     * true, isNotAlive reports true, some events are dropped and gold requests are deferred
     * through pendingPlay.
     */
    public boolean stateSaved;
    public CountDownDialogFragment countDownDialog;
    public GoldDialogFragment goldDialog;
    public GoldDialogFragment goldDialog2;

    /**
     * Shared by showRewardDialog and showPendingRewardDialog, so whichever ran last decides which
     * listener it holds.
     */
    public GoldDialogFragment3 rewardVideoDialog;
    public FlowExchangeDialog flowExchangeDialog;
    public LoadingDialog loadingDialog;
    public BatteryBoxGoldDialogFragment lotteryDialog;
    public FrameLayout rootLayout;
    public BatteryChangePresenter presenter;
    /**
     * The fields type through pkgName hold the last accepted GoldEvent. While type equals
     * "index_videoInstall", new events do not overwrite them, and onResume clears type after a
     * replay.
     */
    public String type;
    public String sdkType;
    public String playAppType;
    public String taskId;
    public String action;
    public String pkgName;
    /**
     * Set when a gold request arrives while stateSaved is true; onResume replays the stored
     * request and clears this flag.
     */
    public boolean pendingPlay;
    public RewardVideoPresenter rewardVideo;
    /**
     * A fresh id from SignTypeProvider on each openRewardVideo call, passed on to showAdByType.
     */
    public int requestId;
    public GiftTipsDialog adDialog;
    public H5TaskPresenter adHelper;

    /**
     * The title travels in the arguments bundle and is read back in onCreateView.
     */
    public static BatteryChangeFragment newInstance(String title) {

        Bundle args = new Bundle();

        args.putString("title", title);
        BatteryChangeFragment fragment = new BatteryChangeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A no-op until onCreateView has created the presenter; onRefreshHomeEvent calls it with state
     * 2.
     */
    public void forwardToPresenter(int state) {
        if (presenter == null) {
            return;
        }
        presenter.loadPageData(state);
    }


    /**
     * The listener is set after showDialog on every call, even when the dialog was already showing
     * and was not shown again, so a new RewardDialogListener always replaces the previous one.
     */
    public final void showRewardDialog(int gold) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || !isAdded() || isDetached()) {
            return;
        }
        // Returns without showing unless TimeGate.canShowH5AdDialogF allows it; the pending-reward
        // path uses a different gate.
        if (!TimeGate.canShowH5AdDialogF()) {
            return;
        }
        if (null == rewardVideoDialog) {
            rewardVideoDialog = GoldDialogFragment3.newInstance();
            rewardVideoDialog.showDialog(getChildFragmentManager(), tag, gold, RefreshHomeEvent.POSITION_HOME_OTHER);
        } else {
            if (!rewardVideoDialog.isShowing()) {
                rewardVideoDialog.showDialog(getChildFragmentManager(), tag, gold, RefreshHomeEvent.POSITION_HOME_OTHER);
            }
        }
        rewardVideoDialog.setListener(new RewardDialogListener(this));
    }

    /**
     * Unlike showRewardDialog, this also refuses while stateSaved is true, and it sets no listener
     * on the dialog.
     */
    @Override
    public void showAdDialog() {
        if (activity == null || stateSaved || activity.isFinishing()
                || activity.isDestroyed() || !isAdded() || isDetached()) {
            return;
        }
        if (!TimeGate.canShowDialogTwoAndHalf()) {
            return;
        }
        if (null == adDialog) {
            adDialog = GiftTipsDialog.newInstance();
            adDialog.showDialog(getChildFragmentManager(), tag, 0);
        } else {
            if (!adDialog.isShowing()) {
                adDialog.showDialog(getChildFragmentManager(), tag, 0);
            }
        }
    }

    @Override
    public void onInvisible() {
        if (presenter != null) {
            presenter.onInvisible();
        }
    }

    /**
     * Resets the system bars to white with dark status-bar text and turns off full-screen and
     * fitsSystemWindows; init applies the configuration.
     */
    @Override
    public void onPause2() {
        ImmersionBar config = ImmersionBar.with(this);
        config.fullScreen(false);
        config.fitsSystemWindows(false);
        config.statusBarDarkFont(true);
        config.statusBarColor("#ffffff");
        config.navigationBarColor("#ffffff");
        config.init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdLoadEvent(JLLoadEvent event) {
        if (isNotAlive()) {
            return;
        }
        if (event == null) {
            return;
        }
        if (event.isFail() && event.getPosition() == GoldEvent.POSITION_HOME) {
            ThreadUtil.postDelayed(new AdLoadFailTask(this), 150L);
            LogUtils.logInfo(tag, "AdLoadEvent");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(TaskContinueEvent event) {
        if (event != null && event.getPosition() == GoldEvent.POSITION_HOME_FLOW) {
            if (event.getType() == 7000) {
                if (BatteryView3D.totalGold > 0.0 && presenter != null) {
                    presenter.tryRechargeReward();
                } else {
                    FlowExchangeBean flowExchangeBean = new FlowExchangeBean();
                    flowExchangeBean.setType(3);
                    ThreadUtil.postDelayed(new FlowExchangeTask(this, flowExchangeBean), 1000L);
                }
            }
        } else if (event != null && event.getPosition() == GoldEvent.POSITION_CHARGE_BOX) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here rather than in onCreateView, so events arrive for the whole fragment
        // life, including before the presenter exists.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // activity is cached here and used by every lifecycle check below; it stays null until the
        // first onCreateView.
        activity = getActivity();
        Bundle bundle = getArguments();
        if (null != bundle) {
            title = bundle.getString("title");
        }
        rootView = inflater.inflate(R.layout.home_main_fragment, container, false);
        rootLayout = (FrameLayout) rootView.findViewById(R.id.fragment_root);
        // A new presenter is built on each view creation. The timer callback is set before
        // presenter.onCreate, so any callback fired during it already has a target, and getView is
        // read only after onCreate.
        presenter = new BatteryChangePresenter(activity, this);
        adHelper = new H5TaskPresenter(activity, this, null);
        presenter.setTimerCallback(this);
        presenter.onCreate(savedInstanceState);
        View mainView = presenter.getView();
        // A null presenter view leaves rootLayout empty rather than failing.
        if (null != mainView) {
            rootLayout.addView(mainView);
        }
        AdConfigHolder.load();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered before presenter.onDestroy, so no event handler forwards into a presenter
        // that is being torn down.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onFetchGoldFail(String errMsg) {
        LogUtils.logError("CircleLotteryFragment", "errMsg = " + errMsg);
        // RewardVideoPresenter reports a video that failed to load here; onFetchGoldSuccess takes its fallback.
        if ("RewardVideoErrorFull".equals(errMsg)) {
            onFetchGoldSuccess(0, errMsg);
        }
    }

    @Override
    public void onFetchGoldSuccess(int gold, String msg) {
        if (isNotAlive()) {
            return;
        }
        if ("RewardVideoErrorFull".equals(msg)) {
            FlowExchangeBean flowExchangeBean = new FlowExchangeBean();
            flowExchangeBean.setType(3);
            ThreadUtil.postDelayed(new FlowExchangeTask(this, flowExchangeBean), 1000L);
        } else {
            showRewardDialog(gold);
            pendingAdId = "";
            LogUtils.logError("CircleLotteryFragment", "msg = " + msg + " gold = " + gold);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldEventEvent(GoldEvent event) {
        if (event != null) {
            if (event.isShow() && (event.getPosition() == GoldEvent.POSITION_HOME
                    || event.getPosition() == GoldEvent.POSITION_CHARGE_BOX
                    || event.getPosition() == GoldEvent.POSITION_HOME_HEADER_TASK_RIGHT_TOP)) {
                // While type is "index_videoInstall", the stored fields stay as they are, so that
                // request survives later events until onResume clears type.
                if (!"index_videoInstall".equals(type)) {
                    type = event.getType();
                    sdkType = event.getSdkType();
                    playAppType = event.getType();
                    taskId = event.getTaskId();
                    action = event.getAction();
                    pkgName = event.getPkgName();
                }
                // In saved state only pendingPlay is set; the fields above carry the request to
                // onResume.
                if (stateSaved) {
                    pendingPlay = true;
                } else {
                    // The first branch tests the event's type, the second tests the stored type
                    // field. Example: an "ad" event with pendingAdId "" skips loadAd, and with
                    // type now stored as "ad" it falls through to showGoldDialog("ad", ...).
                    if ("ad".equals(event.getType()) && pendingAdId != null && !TextUtils.isEmpty(pendingAdId)) {
                        if (adHelper != null) {
                            adHelper.loadAd(pendingAdId);
                        }
                    } else if ("sdkAppInstall".equals(type)) {
                        // playAppType is blanked after the play-app dialog so a later onResume
                        // replay does not take the play-app path again.
                        showPlayAppGoldDialog("sdkAppInstall", event.getSdkType(), event.getTaskId(), event.getPkgName());
                        playAppType = "";
                    } else {
                        showGoldDialog(event.getType(), event.getTaskId(), event.getPkgName());
                    }
                }
            }
            LogUtils.logInfo(tag, "onGoldEventEvent Position = " + event.getPosition());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHomeEvent(RefreshHomeEvent event) {

        // Only refresh events for POSITION_HOME_MAIN reload the page, with state 2.
        if (event != null && event.isRefresh()
                && event.getPosition() == RefreshHomeEvent.POSITION_HOME_MAIN) {
            forwardToPresenter(2);
            LogUtils.logInfo(tag, "RefreshHomeEvent");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
        // Cleared before the replay so events handled after this resume are shown directly;
        // onViewStateRestored clears it too.
        stateSaved = false;
        // The replay prefers the play-app dialog when playAppType is "sdkAppInstall"; otherwise it
        // shows the gold dialog with the stored type. type and pendingPlay are cleared whether or
        // not the show methods passed their checks, so a request refused then, for example while
        // userVisible is false, is not retried.
        if (pendingPlay) {
            LogUtils.logDebug(tag, "----onResume- mType = " + type + " mPlayAppType = " + playAppType);
            if ("sdkAppInstall".equals(playAppType)) {
                showPlayAppGoldDialog("sdkAppInstall", sdkType, taskId, pkgName);
                playAppType = "";
            } else {
                showGoldDialog(type, taskId, pkgName);
            }
            type = "";
            pendingPlay = false;
        }
        // pendingCount is left unchanged here, so each resume with a positive count posts the task
        // again after 300 ms.
        if (pendingCount > 0) {
            ThreadUtil.postDelayed(new PendingRewardTask(this), 300L);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Set after super has saved state; from here until the flag is cleared, gold requests are
        // deferred and several events are skipped.
        stateSaved = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowAdDialogEvent(ShowAdDialogEvent event) {
        // In saved state the event is dropped rather than deferred.
        if (event != null && event.isShow() && !stateSaved) {
            if (event.getType() == ShowAdDialogEvent.TT_DIALOG) {
                showAdDialog();
            } else {
                showAdDialog();
            }
            LogUtils.logInfo(tag, "ShowAdDialogEvent type = " + event.getType() + " task id = " + event.getTaskId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowCountDownDialogEvent(ShowCountDownDialogEvent event) {
        // Dropped, not deferred, while stateSaved is true.
        if (event != null && event.isShow() && !stateSaved) {
            showCountDownDialog(event.getResidueTime(), event.getType());
            LogUtils.logInfo(tag, "onShowCountDownDialogEvent");
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // Clearing the flag here covers a restore that reaches this callback before onResume.
        super.onViewStateRestored(savedInstanceState);
        stateSaved = false;
    }

    @Override
    public void onVisible() {
        if (presenter != null) {
            presenter.onVisible();
        }
    }

    // True when the state is saved or the host activity/fragment can no longer show UI
    public final boolean isNotAlive() {
        if (!stateSaved) {
            if (activity == null) {
                return true;
            }
            if (activity.isFinishing()) {
                return true;
            }
            if (activity.isDestroyed()) {
                return true;
            }
            if (!isAdded()) {
                return true;
            }
            if (isDetached()) {
                return true;
            }
            return false;
        }
        return true;

    }

    /**
     * A no-op before onCreateView caches activity. The presenter is created once and reused, with
     * position and this fragment as listener reset on each call. The request type 7000 is the one
     * that onContinueEvent checks.
     */
    public final void openRewardVideo() {
        if (activity == null) {
            return;
        }
        requestId = SignTypeProvider.nextSignTypeId();
        if (null == rewardVideo) {
            rewardVideo = new RewardVideoPresenter(activity, 0, "");
        }
        rewardVideo.setPosition(GoldEvent.POSITION_HOME_FLOW, "");
        rewardVideo.setListener(this);
        rewardVideo.showAdByType("", 7000, requestId);
        LogUtils.logError(tag, "openRewardVideo  ");
    }

    /**
     * Uses the same dialog instance as showRewardDialog, but is gated by canShowH5AdDialogG, fed
     * pendingCount as the amount and given a PendingRewardDialogListener.
     */
    public void showPendingRewardDialog() {
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || !isAdded() || isDetached()) {
            return;
        }
        if (!TimeGate.canShowH5AdDialogG()) {
            return;
        }
        if (null == rewardVideoDialog) {
            rewardVideoDialog = GoldDialogFragment3.newInstance();
            rewardVideoDialog.showDialog(getChildFragmentManager(), tag, pendingCount, RefreshHomeEvent.POSITION_HOME_OTHER);
        } else {
            if (!rewardVideoDialog.isShowing()) {
                rewardVideoDialog.showDialog(getChildFragmentManager(), tag, pendingCount, RefreshHomeEvent.POSITION_HOME_OTHER);
            }
        }
        rewardVideoDialog.setListener(new PendingRewardDialogListener(this));
    }

    /**
     * Unlike the other show methods, this skips the isDetached and userVisible checks, re-shows
     * based on isReady instead of isShowing, and uses the fixed tag "CountDownFragment".
     */
    public final void showCountDownDialog(long residueTime, String type) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || !isAdded()) {
            return;
        }
        if (!TimeGate.canShowStepDialog()) {
            return;
        }
        if (null == countDownDialog) {
            countDownDialog = CountDownDialogFragment.newInstance();
            countDownDialog.showCountDown(getChildFragmentManager(), "CountDownFragment", residueTime, type);
        } else if (!countDownDialog.isReady()) {
            countDownDialog.showCountDown(getChildFragmentManager(), "CountDownFragment", residueTime, type);
        }
        countDownDialog.setCallback(this);
    }

    /**
     * The action argument comes from the field set by the last accepted GoldEvent, not from the
     * caller; no listener is attached, unlike the play-app dialog.
     */
    public final void showGoldDialog(String type, String taskId, String pkgName) {
        LogUtils.logError(tag, "showGoldDialog isVisible = " + userVisible);
        // Requires userVisible in addition to the lifecycle checks.
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || !isAdded() || !userVisible) {
            return;
        }
        if (!TimeGate.canShowDialogTwoAndHalf()) {
            return;
        }

        if (null == goldDialog) {
            goldDialog = GoldDialogFragment.newInstance();
            goldDialog.showDialogWithValue(getChildFragmentManager(), tag,
                    type, action,
                    GoldEvent.POSITION_HOME, taskId,
                    pkgName, RefreshHomeEvent.POSITION_HOME_MAIN);
        } else {
            if (!goldDialog.isShowing()) {
                goldDialog.showDialogWithValue(getChildFragmentManager(), tag,
                        type, action,
                        GoldEvent.POSITION_HOME, taskId,
                        pkgName, RefreshHomeEvent.POSITION_HOME_MAIN);
            }
        }

    }

    /**
     * Uses its own goldDialog2 field and the canShowDialogTwoAndHalfE gate, so it never shares an
     * instance with showGoldDialog; its listener is replaced on every call.
     */
    public final void showPlayAppGoldDialog(String type, String sdkType, String taskId, String pkgName) {
        LogUtils.logError(tag, "showPlayAppGoldDialog isVisible = " + userVisible);
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || !isAdded() || !userVisible) {
            return;
        }
        if (!TimeGate.canShowDialogTwoAndHalfE()) {
            return;
        }

        if (null == goldDialog2) {
            goldDialog2 = GoldDialogFragment.newInstance();
            goldDialog2.showDialogWithExtra(getChildFragmentManager(), tag,
                    type, sdkType, action,
                    GoldEvent.POSITION_HOME, taskId,
                    pkgName, RefreshHomeEvent.POSITION_HOME_MAIN);
        } else {
            if (!goldDialog2.isShowing()) {
                goldDialog2.showDialogWithExtra(getChildFragmentManager(), tag,
                        type, sdkType, action,
                        GoldEvent.POSITION_HOME, taskId,
                        pkgName, RefreshHomeEvent.POSITION_HOME_MAIN);
            }
        }
        goldDialog2.setListener(new PlayAppGoldDialogListener(this));
    }


    @Override
    public void onResult(Long residueTime, int requestType) {

        if (requestType == 2 && residueTime > 0) {
            LogUtils.logInfo(tag, "requestType REQUEST_AUTO");
            return;
        }
        if (!HomeActivity.isNewUser) {
            return;
        }
        if (residueTime > 0 && !stateSaved) {
            showCountDownDialog(residueTime, "limitSignVideo");
        } else if (residueTime == 0) {
            if (!stateSaved) {
                showGoldDialog("limitSignVideo", "", "");
            } else {
                // On the deferred path, onResume calls showGoldDialog with this type unless
                // playAppType is "sdkAppInstall"; taskId and pkgName keep whatever an earlier
                // event stored.
                type = "limitSignVideo";
                pendingPlay = true;
            }

        }
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    @Override
    public void setPendingAdId(String pendingAdId) {
        this.pendingAdId = pendingAdId;
    }

    @Override
    public void handleFlowExchange(FlowExchangeBean data) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || !isAdded()) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (TimeGate.canShowDialogAfterSecond()) {
            if (BatteryUtil.isCharging(activity)) {
                EventBus.getDefault().post(new BatteryChangeEvent(true, 1));
            } else {
                EventBus.getDefault().post(new BatteryChangeEvent(true, 3));
            }
            if (data.getType() == 1) {
                openRewardVideo();
            } else {
                if (null == flowExchangeDialog) {
                    flowExchangeDialog = FlowExchangeDialog.newInstance();
                    flowExchangeDialog.showDialog(getChildFragmentManager(), tag, data, this);
                } else {
                    if (!flowExchangeDialog.isShowing()) {
                        flowExchangeDialog.showDialog(getChildFragmentManager(), tag, data, this);
                    }
                }
                flowExchangeDialog.setListener(new FlowExchangeDialogListener(this));
            }
        }
    }

    @Override
    public void onFailure(int requestType, String msg) {

        // Request types 1 and 2 show the ad dialog; any other type is ignored.
        if (requestType == 2) {
            showAdDialog();
        } else if (requestType == 1) {
            showAdDialog();
        }
    }

    @Override
    public void showBoxGold(int adPosition, int gold, String msg) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || !isAdded() || !userVisible) {
            return;
        }
        if (!TimeGate.canShowDialogTwoAndHalf()) {
            return;
        }

        if (null == lotteryDialog) {
            lotteryDialog = BatteryBoxGoldDialogFragment.newInstance();
            lotteryDialog.showGoldDialog(getChildFragmentManager(), tag, String.valueOf(adPosition), gold, msg);
        } else {
            if (!lotteryDialog.isShowing()) {
                lotteryDialog.showGoldDialog(getChildFragmentManager(), tag, String.valueOf(adPosition), gold, msg);
            }
        }
        lotteryDialog.setListener(new BoxGoldDialogListener(this));
    }

}
