/*
 * Hosts the lottery screen: the content view comes from a LotteryCallback presenter, and the
 * fragment turns presenter callbacks and EventBus events into dialogs. Lottery results, box
 * rewards and gold events that arrive after onSaveInstanceState are parked in fields and replayed
 * in onResume, so no dialog is shown while state is saved. Each show method checks the activity
 * and fragment state, then a TimeGate throttle, and keeps one reused instance per dialog kind,
 * showing it again only when it is not already showing. Static accessors give helper runnables and
 * listeners access to fields and show methods.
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
import android.widget.LinearLayout;

import com.garrilix.yundong.Bean.BoxBean;
import com.garrilix.yundong.Bean.CircleLotteryBoxData;
import com.garrilix.yundong.Bean.CircleLotteryResultData;
import com.garrilix.yundong.Bean.GoldEvent;
import com.garrilix.yundong.Bean.JLLoadEvent;
import com.garrilix.yundong.Bean.RefreshHomeEvent;
import com.garrilix.yundong.R;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.gyf.immersionbar.ImmersionBar;

public class CircleLotteryFragment extends VisibilityFragment implements CircleLotteryCallback, GoldFetchListener {
    public Activity activity;
    public View rootView;
    public LinearLayout rootLayout;
    /**
     * Read from the "fromHome" argument; it selects which GoldEvent position
     * (POSITION_HOME_TAB_LOTTERY or POSITION_LOTTERY) this fragment reacts to.
     */
    public boolean fromHome;
    public LotteryCallback mVideoPresenter;
    /**
     * Set in onStop and cleared in onResume; cannotShowDialog refuses to show anything while it is
     * set.
     */
    public boolean mStopped;
    /**
     * These three flags are set together in onSaveInstanceState and cleared together in
     * onViewStateRestored and onResume. mStateSaved gates lottery results, needSave gates box
     * rewards, and mStateSaving gates gold events and the SDK dialogs.
     */
    public boolean mStateSaved;
    public boolean mStateSaving;
    public BoxDialogFragment mBoxDialog;
    /**
     * Last result and its art value, kept so onResume can replay it; art 1 shows the gift tips
     * dialog, any other value shows the result dialog.
     */
    public CircleLotteryResultData mCircleLotteryResultData;
    public int mArt;
    /**
     * Box data parked while needSave is set; the flag makes onResume post CloseDelayRunnable after
     * 300 ms.
     */
    public CircleLotteryBoxData mCircleLotteryBoxData;
    public boolean isBoxNeedDownDelayedToShowing = false;
    public boolean needSave = false;
    /**
     * Dialogs are created lazily on first use and reused afterwards.
     */
    public GiftTipsDialog lotteryDialog;
    public CircleLotteryDialog resultDialog;
    public GoldDialogFragment3 goldDialog;
    public GoldDialogFragment adDialog;
    public GoldDialogFragment appGoldDialog;
    public String TAG = "CircleLotteryFragment";
    public String eventType = "";
    /**
     * Copied from the last matching GoldEvent so onResume can replay it; type is reset to "" after
     * the sdkAppInstall dialog is shown.
     */
    public String sdkType;
    public String type;
    public String taskId;
    public boolean needAd = false;
    // A gold event arrived while the state was being saved; handled in onResume
    public boolean needShowGoldEvent = false;
    /**
     * Set by onLotteryError, used by onGoldEventEvent to load an ad for "ad" events, and cleared
     * after a successful gold fetch.
     */
    public String pendingAdPath;
    public H5TaskPresenter adLoader;
    public String action = "";
    public String pkgName = "";

    /**
     * Static accessors used by helper classes that hold a reference to this fragment.
     */
    public static LotteryCallback getPresenter(CircleLotteryFragment fragment) {
        return fragment.mVideoPresenter;
    }

    public static String getEventType(CircleLotteryFragment fragment) {
        return fragment.eventType;
    }

    public static String getAction(CircleLotteryFragment fragment) {
        return fragment.action;
    }

    public static String getPkgName(CircleLotteryFragment fragment) {
        return fragment.pkgName;
    }

    public static CircleLotteryBoxData getBoxData(CircleLotteryFragment fragment) {
        return fragment.mCircleLotteryBoxData;
    }

    public static void callShowLotteryDialog(CircleLotteryFragment fragment) {
        fragment.showLotteryDialog();
    }

    public static void callShowSdkInstallDialog(CircleLotteryFragment fragment, String eventType, String sdk, String taskId) {
        fragment.showSdkInstallDialog(eventType, sdk, taskId);
    }

    public static void callShowBoxDialog(CircleLotteryFragment fragment, CircleLotteryBoxData circleLotteryBoxData) {
        fragment.showBoxDialog(circleLotteryBoxData);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, not only the view lifetime, and unregistered
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        rootView = inflater.inflate(R.layout.circle_lottery_fragment, container, false);
        if (getArguments() != null) {
            // Defaults to false when the argument is missing, and stays false when there are no
            // arguments at all.
            fromHome = getArguments().getBoolean("fromHome", false);
        }
        // Applies the white status and navigation bar style every time the view is created.
        onPause2();
        rootLayout = rootView.findViewById(R.id.layout_root);
        adLoader = new H5TaskPresenter(activity, this, null);
        mVideoPresenter = new LotteryCallback(activity, fromHome, this);
        // The presenter gets the saved state; its content view is added to layout_root only if it
        // is non-null.
        mVideoPresenter.init(savedInstanceState);
        View view = mVideoPresenter.getContentView();
        if (view != null) {
            rootLayout.addView(view);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoPresenter != null) {
            // The presenter is torn down before unregistering, and only if onCreateView created
            // it.
            mVideoPresenter.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // State is usable again, so the parked-event flags are cleared.
        mStateSaved = false;
        needSave = false;
        mStateSaving = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        mStopped = false;
        if (mVideoPresenter != null) {
            mVideoPresenter.onResume();
        }
        mStateSaved = false;
        needSave = false;
        mStateSaving = false;
        // Replays a result parked by onLotteryResult. For example, a result with art 1 that
        // arrived after onSaveInstanceState shows the gift tips dialog here.
        if (needAd) {
            if (mArt == 1) {
                showLotteryDialog();
            } else {
                showResultDialog(mCircleLotteryResultData);
            }
            needAd = false;
        }
        // Replays a gold event parked while state was being saved: sdkAppInstall uses the stored
        // sdkType, taskId and pkgName, and any other type posts ViewRefreshTask after 200 ms.
        if (needShowGoldEvent) {
            if ("sdkAppInstall".equals(type)) {
                showPlayAppGoldDialog("sdkAppInstall", sdkType, taskId, pkgName);
                type = "";
            } else {
                ThreadUtil.postDelayed(new ViewRefreshTask(this), 200L);
            }
            needShowGoldEvent = false;
        }
        // A box reward parked by onLotteryBox is handled 300 ms after resume, and the flag is
        // cleared so it is not posted again.
        if (isBoxNeedDownDelayedToShowing) {
            ThreadUtil.postDelayed(new CloseDelayRunnable(this), 300L);
            isBoxNeedDownDelayedToShowing = false;
        }
    }

    @Override
    public void onResume2() {
        if (mVideoPresenter != null) {
            mVideoPresenter.onResume2();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoPresenter != null) {
            mVideoPresenter.onPause();
        }
    }

    @Override
    public void onPause2() {
        // White bars with dark status icons, not full screen or translucent.
        ImmersionBar statusBarConfig = ImmersionBar.with(this);
        statusBarConfig.setFullScreen(false);
        statusBarConfig.setTranslucent(false);
        statusBarConfig.setDarkFont(true);
        statusBarConfig.setStatusBarColor("#ffffff");
        statusBarConfig.setNavigationBarColor("#ffffff");
        statusBarConfig.apply();
    }


    @Override
    public void onStop() {
        // The flag is set before super.onStop so that dialog requests arriving from then on are
        // dropped by cannotShowDialog.
        mStopped = true;
        super.onStop();
    }

    @Override
    public void onReload() {
        if (mVideoPresenter != null) {
            mVideoPresenter.onReload();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // From here until onResume or onViewStateRestored, results, boxes and gold events are
        // parked instead of shown.
        mStateSaved = true;
        needSave = true;
        mStateSaving = true;
    }

    /**
     * 广告加载成功或失败监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdLoadEvent(JLLoadEvent finishVideoEvent) {
        // Events are ignored while a dialog cannot be shown. Only failed loads for this fragment's
        // position post RefreshRunnable after 150 ms; for example, with fromHome true, only
        // failures at POSITION_HOME_TAB_LOTTERY count.
        if (cannotShowDialog()) {
            return;
        }
        int position = fromHome ? GoldEvent.POSITION_HOME_TAB_LOTTERY : GoldEvent.POSITION_LOTTERY;

        if (finishVideoEvent != null) {
            if (finishVideoEvent.isFail() && finishVideoEvent.getPosition() == position) {
                ThreadUtil.postDelayed(new RefreshRunnable(this), 150L);
                LogUtils.logInfo("CircleLotteryFragment", "AdLoadEvent");
            }
        }
    }


    @Override
    public void onFetchGoldSuccess(int num, String extra) {
        // pendingAdPath is cleared so a later "ad" gold event does not load the same path again.
        showGoldDialog(num);
        pendingAdPath = "";
        LogUtils.logError("CircleLotteryFragment", "msg = " + extra + " gold = " + num);
    }

    @Override
    public void onFetchGoldFail(String errMsg) {
        LogUtils.logError("CircleLotteryFragment", "errMsg = " + errMsg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldEventEvent(GoldEvent event) {
        if (event != null) {
            int position = fromHome ? GoldEvent.POSITION_HOME_TAB_LOTTERY : GoldEvent.POSITION_LOTTERY;
            // Only shown events for this fragment's position are acted on; the log line below runs
            // for every non-null event.
            if (event.isShow() && event.getPosition() == position) {
                eventType = event.getType();
                sdkType = event.getSdkType();
                type = event.getType();
                taskId = event.getTaskId();
                action = event.getAction();
                pkgName = event.getPkgName();

                // The checks run in order: parking while saving, then "ad" with a pending path,
                // then sdkAppInstall. Anything else, including "ad" with an empty path, posts
                // GoldEventRunnable after 200 ms.
                if (mStateSaving) {
                    needShowGoldEvent = true;
                } else if ("ad".equals(event.getType()) && pendingAdPath != null && !TextUtils.isEmpty(pendingAdPath)) {
                    if (adLoader != null) {
                        adLoader.loadAd(pendingAdPath);
                    }
                } else if ("sdkAppInstall".equals(eventType)) {
                    showPlayAppGoldDialog("sdkAppInstall", event.getSdkType(), event.getTaskId(), event.getPkgName());
                    type = "";
                } else {
                    ThreadUtil.postDelayed(new GoldEventRunnable(this, event), 200L);
                }
            }
            LogUtils.logInfo("CircleLotteryFragment", "onGoldEventEvent Position = " + event.getPosition() + " from home = " + fromHome);
        }
    }

    @Override
    public void onLotteryBox(CircleLotteryBoxData circleLotteryBoxData) {
        // Without saved state the box dialog is shown at once; otherwise it is parked for
        // onResume.
        if (needSave) {
            mCircleLotteryBoxData = circleLotteryBoxData;
            isBoxNeedDownDelayedToShowing = true;
        } else {
            showBoxDialog(circleLotteryBoxData);
        }
    }

    @Override
    public void onLotteryResult(CircleLotteryResultData circleLotteryResultData) {
        // A null result is dropped and leaves the previous stored result in place.
        if (circleLotteryResultData == null) {
            return;
        }
        mCircleLotteryResultData = circleLotteryResultData;
        mArt = circleLotteryResultData.getArt();
        // While state is saved only needAd is set; onResume then picks the dialog from mArt and
        // mCircleLotteryResultData.
        if (mStateSaved) {
            needAd = true;
            return;
        }
        if (mArt == 1) {
            showLotteryDialog();
        } else {
            showResultDialog(circleLotteryResultData);
        }
    }

    @Override
    public void onLotteryError(String pendingAdPath) {
        // The path is only stored here; it is used when a matching "ad" gold event arrives.
        this.pendingAdPath = pendingAdPath;
    }

    public final void showResultDialog(CircleLotteryResultData circleLotteryResultData) {
        // Even when the dialog is already showing and is not shown again, the listener is replaced
        // on each call.
        if (cannotShowDialog()) {
            return;
        }
        if (!TimeGate.canShowDialogTwoAndHalf()) {
            return;
        }
        if (resultDialog == null) {
            resultDialog = CircleLotteryDialog.newInstance();
            resultDialog.showDialog(getChildFragmentManager(), TAG, circleLotteryResultData, fromHome);
        } else {
            if (!resultDialog.isShowing()) {
                resultDialog.showDialog(getChildFragmentManager(), TAG, circleLotteryResultData, fromHome);
            }
        }
        resultDialog.setListener(new CircleLotteryDialogListener(this));
    }


    public final boolean cannotShowDialog() {
        // True if the fragment is stopped, the activity is missing, finishing or destroyed, or the
        // fragment is not added.
        return mStopped || activity == null || activity.isFinishing() || activity.isDestroyed() || !isAdded();
    }

    public final void showLotteryDialog() {
        if (cannotShowDialog()) return;
        if (!TimeGate.canShowDialogTwoAndHalf()) return;
        if (lotteryDialog == null) {
            lotteryDialog = GiftTipsDialog.newInstance();
            // The gift tips dialog is shown with the fixed argument 1.
            lotteryDialog.showDialog(getChildFragmentManager(), TAG, 1);
        } else {
            if (!lotteryDialog.isShowing()) {
                lotteryDialog.showDialog(getChildFragmentManager(), TAG, 1);
            }
        }
        lotteryDialog.setListener(new LotteryDismissListener(this));
    }


    public final void showBoxDialog(CircleLotteryBoxData circleLotteryBoxData) {
        if (cannotShowDialog()) {
            return;
        }
        // Null box data is dropped after the state check; otherwise a BoxBean is built from its
        // box, gold and num values.
        if (circleLotteryBoxData == null) {
            return;
        }
        BoxBean boxBean = new BoxBean(circleLotteryBoxData.getBox(), circleLotteryBoxData.getGold(), circleLotteryBoxData.getNum());
        if (!TimeGate.canShowDialogTwoAndHalf()) {
            return;
        }
        if (mBoxDialog == null) {
            mBoxDialog = BoxDialogFragment.newInstance();
            mBoxDialog.showDialog(getChildFragmentManager(), TAG, boxBean);
        } else {
            if (!mBoxDialog.isShowing()) {
                mBoxDialog.showDialog(getChildFragmentManager(), TAG, boxBean);
            }
        }
    }


    /**
     * Does nothing before onCreateView has created the presenter.
     */
    public void resetPresenter() {
        if (mVideoPresenter == null) return;
        mVideoPresenter.reset();
    }

    public final void showSdkInstallDialog(String eventType, String sdk, String taskId) {
        // This checks mStateSaving but not mStopped, and uses the canShowTagDialog throttle; the
        // position passed is always POSITION_LOTTERY, even when fromHome is set.
        if (mStateSaving) return;
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && isAdded() && TimeGate.canShowTagDialog()) {
            if (adDialog == null) {
                adDialog = GoldDialogFragment.newInstance();
                adDialog.showDialog(getChildFragmentManager(), TAG, eventType, sdk, GoldEvent.POSITION_LOTTERY, "", taskId);
            } else {
                if (!adDialog.isShowing()) {
                    adDialog.showDialog(getChildFragmentManager(), TAG, eventType, sdk, GoldEvent.POSITION_LOTTERY, "", taskId);
                }
            }
            adDialog.setDismissCallback(new SdkDialogListener(this));
        }
    }

    public final void showGoldDialog(int num) {
        // There is no state-saving check here; it also requires the fragment not to be detached,
        // and it is throttled by canShowH5AdDialogF.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && isAdded() && !isDetached()) {
            if (!TimeGate.canShowH5AdDialogF()) {
                return;
            }
            if (goldDialog == null) {
                goldDialog = GoldDialogFragment3.newInstance();
                goldDialog.showDialog(getChildFragmentManager(), TAG, num, RefreshHomeEvent.POSITION_HOME_OTHER);
            } else {
                if (!goldDialog.isShowing()) {
                    goldDialog.showDialog(getChildFragmentManager(), TAG, num, RefreshHomeEvent.POSITION_HOME_OTHER);
                }
            }
            goldDialog.setListener(new GoldDialogListener2(this));
        }
    }

    public final void showPlayAppGoldDialog(String eventType, String sdk, String taskId, String pkgName) {
        // Like showSdkInstallDialog, but it passes the stored action and pkgName and uses the
        // canShowDialogTwoAndHalfE throttle.
        LogUtils.logError("CircleLotteryFragment", "showPlayAppGoldDialog isVisible = " + this.userVisible);
        if (mStateSaving) return;
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && isAdded() && TimeGate.canShowDialogTwoAndHalfE()) {
            if (appGoldDialog == null) {
                appGoldDialog = GoldDialogFragment.newInstance();
                appGoldDialog.showDialogWithExtra(getChildFragmentManager(), TAG, eventType, sdk, action, GoldEvent.POSITION_LOTTERY, taskId, pkgName, RefreshHomeEvent.POSITION_HOME_MAIN);
            } else {
                if (!appGoldDialog.isShowing()) {
                    appGoldDialog.showDialogWithExtra(getChildFragmentManager(), TAG, eventType, sdk, action, GoldEvent.POSITION_LOTTERY, taskId, pkgName, RefreshHomeEvent.POSITION_HOME_MAIN);
                }
            }
            // The dismiss callback ignores its success value and always runs
            // CountdownFinishListener.onDismiss.
            appGoldDialog.setDismissCallback(success -> new CountdownFinishListener(this).onDismiss());
        }
    }

}
