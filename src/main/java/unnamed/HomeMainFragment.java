/*
 * Hosts the home task page: onCreate registers on the EventBus, and onCreateView builds an
 * H5TaskPresenter with this fragment as its listener and callbacks and adds its view to the root
 * layout. EventBus events for the home positions open gold, ad or step-count dialogs. A gold
 * event, or a zero countdown result, that arrives after onSaveInstanceState sets pendingRefresh so
 * that onResume shows it. The presenter reports a countdown time through onResult(Long, int), an
 * ad code through onResult(String) and errors through onFailure. Each dialog is created once, kept
 * in a field and shown again only when it is not already showing.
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

import com.garrilix.yundong.Bean.GoldEvent;
import com.garrilix.yundong.Bean.JLLoadEvent;
import com.garrilix.yundong.Bean.RefreshHomeEvent;
import com.garrilix.yundong.Bean.ShowAdDialogEvent;
import com.garrilix.yundong.Bean.StepCountEvent;
import com.garrilix.yundong.R;
import com.garrilix.yundong.home.activity.HomeActivity;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.gyf.immersionbar.ImmersionBar;

public class HomeMainFragment extends VisibilityFragment implements ResultCallback4<Long>, ErrorCallback,
        GoldFetchListener, AdCallback2 {
    /**
     * Fragment tag of every dialog here except the countdown dialog, and the log tag.
     */
    public String TAG = "HomeMainFragment";
    public H5TaskPresenter presenter;
    public String title;
    public View rootView;
    public FrameLayout container;
    public Activity activity;
    /**
     * Set when a gold event or a zero countdown arrives while state is saved; onResume shows one
     * dialog from the stored fields and clears it.
     */
    public boolean pendingRefresh;
    /**
     * Fields from the last stored gold event; action is passed to the sign and play-app dialogs in
     * place of a parameter.
     */
    public String action, taskId, pkgName;
    public String pendingType, lastType, sdkType;
    public String adCode;
    public GoldDialogFragment homeGoldDialog;
    public GoldDialogFragment goldDialog;
    public GoldDialogFragment playAppDialog;
    public GiftTipsDialog adDialog;
    public StepRedDialogFragment stepCountDialog;
    /**
     * Read from the high_profits argument; true sets presenter type 1.
     */
    public boolean highProfits;
    public CountDownDialogFragment countDownDialog;
    /**
     * True from onSaveInstanceState until onViewStateRestored or onResume; dialogs are deferred or
     * skipped while it is set.
     */
    public boolean stateSaved;

    public static HomeMainFragment newInstance(String title, boolean highProfits) {
        // The values go into the arguments Bundle, which onCreateView reads back; the framework
        // keeps arguments when it recreates the fragment.
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putBoolean("high_profits", highProfits);
        HomeMainFragment fragment = new HomeMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdLoadEvent(JLLoadEvent event) {
        if (isUnavailable())
            return;
        // A failed ad load for the home position refreshes the presenter after 150 ms.
        if (event != null && event.isFail() && event.getPosition() == GoldEvent.POSITION_HOME) {
            ThreadUtil.postDelayed(() -> refreshPresenter(), 150);
            LogUtils.logInfo(TAG, "AdLoadEvent");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHomeEvent(RefreshHomeEvent event) {
        // Refreshes at once, without the availability check that the other handlers use.
        if (event != null && event.isRefresh() && event.getPosition() == RefreshHomeEvent.POSITION_HOME_FOUND) {
            refreshPresenter();
            LogUtils.logInfo(TAG, "RefreshHomeEvent");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowAdDialogEvent(ShowAdDialogEvent event) {
        if (event != null && event.isShow() && !stateSaved) {
            // Both branches show the same dialog, so the type appears only in the log.
            if (event.getType() == ShowAdDialogEvent.TT_DIALOG) {
                showAdDialog();
            } else {
                showAdDialog();
            }
            LogUtils.logInfo(TAG, "ShowAdDialogEvent type = " + event.getType() + " task id = " + event.getTaskId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStepCountEvent(StepCountEvent event) {
        // Like ad-dialog events, step-count events arriving while state is saved are dropped
        // rather than deferred.
        if (event != null && event.isShow() && !stateSaved) {
            showStepCountDialog(event.getStepCount());
            LogUtils.logInfo(TAG, "onStepCountEventEvent StepCount = " + event.getStepCount());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldEventEvent(GoldEvent event) {
        if (event != null) {
            // Example of the guard below: an index_videoInstall event stored while state is saved
            // stays in the fields when a second event comes, and onResume shows it.
            if (event.isShow() && (event.getPosition() == GoldEvent.POSITION_HOME ||
                    event.getPosition() == GoldEvent.POSITION_HOME_TASK ||
                    event.getPosition() == GoldEvent.POSITION_HOME_FOUND)) {
                // a pending index_videoInstall event keeps its stored values
                if (!"index_videoInstall".equals(pendingType)) {
                    pendingType = event.getType();
                    sdkType = event.getSdkType();
                    lastType = event.getType();
                    taskId = event.getTaskId();
                    action = event.getAction();
                    pkgName = event.getPkgName();
                }
                // Only this branch sets pendingRefresh, so the fields stay for onResume.
                if (stateSaved) {
                    pendingRefresh = true;
                } else {
                    // An "ad" event with a non-empty adCode loads that ad instead of opening a
                    // dialog. onResult(String) fills adCode and a successful gold fetch clears it.
                    if ("ad".equals(event.getType()) && adCode != null && !TextUtils.isEmpty(adCode)) {
                        if (presenter != null) presenter.loadAd(adCode);
                    } else if ("sdkAppInstall".equals(pendingType)) {
                        showPlayAppGoldDialog("sdkAppInstall", event.getSdkType(), event.getTaskId(), event.getPkgName());
                        lastType = "";//用完赋空
                    } else {
                        showSignGoldDialog(event.getType(), event.getTaskId(), event.getPkgName());
                    }
                    // Cleared after a direct show unless a deferred replay is waiting, so the
                    // index_videoInstall guard above does not block later events.
                    if (!pendingRefresh) pendingType = "";
                }
            }
            LogUtils.logInfo(TAG, "onGoldEventEvent Position = " + event.getPosition());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, matching the fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Cached here and read by every availability check.
        activity = getActivity();
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
            highProfits = args.getBoolean("high_profits");
        }
        rootView = inflater.inflate(R.layout.home_main_fragment, container, false);
        this.container = (FrameLayout) rootView.findViewById(R.id.fragment_root);
        // This fragment is passed as both listeners; the type and listener are set before
        // presenter.onCreate and getView.
        presenter = new H5TaskPresenter(activity, this, this);
        if (highProfits) presenter.setType(1);
        presenter.setListener(this);
        presenter.onCreate(savedInstanceState);
        View view = presenter.getView();
        if (view != null)
            this.container.addView(view);
        return rootView;
    }

    @Override
    public void onPause2() {
        ImmersionBar builder = ImmersionBar.with(this);
        builder.statusBarColor("#ffffff");
        builder.statusBarDarkFont(true);
        builder.fitsSystemWindows(true);
        builder.navigationBarColor("#ffffff");
        builder.titleBarColor("#ffffff");
        builder.statusBarAlpha(true, 0.2f);
        builder.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null)
            presenter.onResume();
        stateSaved = false;
        // Replays the stored event: lastType sdkAppInstall opens the play-app dialog, and anything
        // else opens the sign dialog with pendingType, including limitSignVideo from onResult.
        if (pendingRefresh) {
            if ("sdkAppInstall".equals(lastType)) {
                showPlayAppGoldDialog("sdkAppInstall", sdkType, taskId, pkgName);
                lastType = "";//用完赋空
            } else {
                showSignGoldDialog(pendingType, taskId, pkgName);
            }
            // Both fields are cleared even when the dialog method's own checks, such as
            // userVisible, kept it from showing.
            pendingType = "";
            pendingRefresh = false;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        stateSaved = true;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        stateSaved = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null)
            presenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (presenter != null)
            presenter.onDestroy();
    }

    @Override
    public void onFetchGoldFail(String msg) {
        LogUtils.logError(TAG, "errMsg = " + msg);
    }

    @Override
    public void onResult(Long leftTime, int requestSource) {
        // Example: requestSource 2 with leftTime 30 only logs; requestSource 1 with leftTime 30
        // for a new user shows a 30 countdown; leftTime 0 shows the limitSignVideo sign dialog, or
        // defers it while state is saved.
        if (requestSource == 2 && leftTime > 0) {
            LogUtils.logInfo(TAG, "requestType REQUEST_AUTO");
            return;
        }
        // Only new users, as flagged by HomeActivity.isNewUser, get the countdown or sign dialog.
        if (!HomeActivity.isNewUser) {
            return;
        }
        // A positive leftTime while state is saved, or a negative one, shows nothing.
        if (leftTime > 0 && !stateSaved) {
            showCountDownDialog(leftTime, "limitSignVideo");
        } else if (leftTime == 0) {
            if (stateSaved) {
                pendingType = "limitSignVideo";
                pendingRefresh = true;
            } else showSignGoldDialog("limitSignVideo", "", "");
        }
    }

    @Override
    public void onFetchGoldSuccess(int gold, String action) {
        showGoldDialog(gold);
        // Cleared so the next "ad" gold event opens the sign dialog instead of reloading the same
        // ad.
        adCode = "";
        LogUtils.logError(TAG, "msg = " + action + " gold = " + gold);
    }

    public final void showGoldDialog(int gold) {
        LogUtils.logError(TAG, "showGoldDialog isVisible = " + userVisible);
        // Also requires userVisible, so no gold dialog appears while the page is not visible.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && isAdded()
                && userVisible && !isDetached() && TimeGate.canShowH5AdDialogF()) {
            if (homeGoldDialog == null) {
                homeGoldDialog = GoldDialogFragment.newInstance();
                homeGoldDialog.showDialog(getChildFragmentManager(), TAG, gold, RefreshHomeEvent.POSITION_HOME_FOUND);
            } else if (!homeGoldDialog.isShowing())
                homeGoldDialog.showDialog(getChildFragmentManager(), TAG, gold, RefreshHomeEvent.POSITION_HOME_FOUND);
            // Set again on each call; a successful dismissal refreshes after 300 ms if the page is
            // still available.
            homeGoldDialog.setDismissCallback(success -> {
                if (success) {
                    ThreadUtil.postDelayed(() -> {
                        if (isUnavailable())
                            return;
                        refreshPresenter();
                    }, 300);
                }
            });
        }
    }

    @Override
    public void onFailure(int requestCode, String errMsg) {
        // Request codes 1 and 2 both show the ad dialog; other codes are ignored.
        if (requestCode == 2) {
            showAdDialog();
        } else if (requestCode == 1) {
            showAdDialog();
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onResult(String adCode) {
        // Stored for onGoldEventEvent, where an "ad" event with a non-empty code loads the ad.
        this.adCode = adCode;
    }

    public final void showStepCountDialog(int stepCount) {
        // Has no stateSaved check of its own; onStepCountEvent checks it before calling.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && isAdded()
                && TimeGate.canShowDialogTwoAndHalf()) {
            if (stepCountDialog == null) {
                stepCountDialog = StepRedDialogFragment.newInstance();
                stepCountDialog.showForSteps(getChildFragmentManager(), TAG, stepCount);
            } else if (!stepCountDialog.isShowing())
                stepCountDialog.showForSteps(getChildFragmentManager(), TAG, stepCount);
        }
    }

    public final void showAdDialog() {
        // Checks stateSaved itself because onFailure calls it without that check.
        if (activity != null && !stateSaved && !activity.isFinishing() && !activity.isDestroyed() && isAdded()
                && !isDetached() && TimeGate.canShowDialogTwoAndHalf()) {
            if (adDialog == null) {
                adDialog = GiftTipsDialog.newInstance();
                adDialog.showDialog(getChildFragmentManager(), TAG, 0);
            } else if (!adDialog.isShowing())
                adDialog.showDialog(getChildFragmentManager(), TAG, 0);
        }
    }

    public final void showSignGoldDialog(String type, String taskId, String pkgName) {
        LogUtils.logError(TAG, "showGoldDialog isVisible = " + userVisible);
        // No dismiss callback is set here, so closing this dialog does not refresh the presenter.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && isAdded() && userVisible
                && TimeGate.canShowDialogTwoAndHalf()) {
            if (goldDialog == null) {
                goldDialog = GoldDialogFragment.newInstance();
                goldDialog.showDialogWithValue(getChildFragmentManager(), TAG, type, action, GoldEvent.POSITION_HOME, taskId, pkgName, RefreshHomeEvent.POSITION_HOME_FOUND);
            } else if (!goldDialog.isShowing()) {
                goldDialog.showDialogWithValue(getChildFragmentManager(), TAG, type, action, GoldEvent.POSITION_HOME, taskId, pkgName, RefreshHomeEvent.POSITION_HOME_FOUND);
            }
        }
    }

    public final void showCountDownDialog(long leftTime, String type) {
        // Uses canShowStepDialog and the separate tag CountDownFragment, and shows again when
        // isReady is false rather than checking isShowing.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && isAdded() && TimeGate.canShowStepDialog()) {
            if (countDownDialog == null) {
                countDownDialog = CountDownDialogFragment.newInstance();
                countDownDialog.showCountDown(getChildFragmentManager(), "CountDownFragment", leftTime, type);
            } else if (!countDownDialog.isReady())
                countDownDialog.showCountDown(getChildFragmentManager(), "CountDownFragment", leftTime, type);
            // Registers this fragment as the dialog's callback on every call.
            countDownDialog.setCallback(this);
        }
    }

    public final boolean isUnavailable() {
        // Unlike the guess-size page there is no stopped flag; detachment is checked instead.
        return activity == null || activity.isFinishing() || activity.isDestroyed()
                || !isAdded() || isDetached();
    }

    public void refreshPresenter() {
        if (presenter == null) return;
        // Passes request type 2 to the presenter's refresh.
        presenter.refresh(2);
    }

    public final void showPlayAppGoldDialog(String type, String sdkType, String taskId, String pkgName) {
        LogUtils.logError(TAG, "showPlayAppGoldDialog isVisible = " + userVisible);
        // Needs userVisible and the canShowDialogTwoAndHalfE gate; action comes from the last
        // stored gold event.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && isAdded() && userVisible
                && TimeGate.canShowDialogTwoAndHalfE()) {
            if (playAppDialog == null) {
                playAppDialog = GoldDialogFragment.newInstance();
                playAppDialog.showDialogWithExtra(getChildFragmentManager(), TAG, type, sdkType,
                        action, GoldEvent.POSITION_HOME, taskId, pkgName, RefreshHomeEvent.POSITION_HOME_MAIN);
            } else if (!playAppDialog.isShowing()) {
                playAppDialog.showDialogWithExtra(getChildFragmentManager(), TAG, type, sdkType,
                        action, GoldEvent.POSITION_HOME, taskId, pkgName, RefreshHomeEvent.POSITION_HOME_MAIN);
            }
            playAppDialog.setDismissCallback(success -> {
                if (success) {
                    ThreadUtil.postDelayed(() -> {
                        if (isUnavailable())
                            return;
                        refreshPresenter();
                    }, 300);
                }
            });
        }
    }
}
