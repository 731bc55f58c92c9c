/*
 * Hosts the guess-size page: onCreateView registers on the EventBus and builds a
 * GuessSizeController, whose view fills the frame layout, plus an H5TaskPresenter used to load
 * ads. Guess results reach onGuessSizeData, and gold events for the guess-size position reach
 * onGoldEventEvent. When either arrives after onSaveInstanceState, it is parked in pendingResult
 * or hasPendingGoldEvent and replayed in onResume. Each dialog is created once, kept in a field
 * and shown again only when it is not already showing. Most of them refresh the presenter 300 ms
 * after a successful dismissal, checking isUnavailable first.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garrilix.yundong.Bean.BoxBean;
import com.garrilix.yundong.Bean.GoldEvent;
import com.garrilix.yundong.Bean.GuessSizeGoData;
import com.garrilix.yundong.Bean.JLLoadEvent;
import com.garrilix.yundong.Bean.RefreshHomeEvent;
import com.garrilix.yundong.R;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.gyf.immersionbar.ImmersionBar;

public class GuessSizeFragment extends VisibilityFragment implements PageConfig, GoldFetchListener {
    /**
     * Used as the fragment tag for every dialog this page shows and as the log tag of gold events.
     */
    public String TAG = "GuessSizeFragment";
    public FragmentActivity activity;
    public GuessSizeController presenter;
    public GuessSizeGoData guessSizeData;
    public GiftTipsDialog guessDialog;
    public BoxDialogFragment cardPresenter;
    public H5TaskPresenter adPresenter;
    public String adCode;
    /**
     * Art value of the last guess result; in the onResume replay, 1 picks the tips dialog and any
     * other value picks the result dialog.
     */
    public int artType;
    /**
     * stopped is set in onStop and cleared in onResume, and makes isUnavailable true;
     * pendingResult and pendingDialog mark a guess result or gold dialogs deferred because state
     * was saved.
     */
    public boolean stopped, pendingResult, pendingDialog;
    public GoldDialogFragment signDialog;
    public GoldDialogFragment homeGoldDialog;
    /**
     * pendingType and lastType both take the event type; lastType is blanked once a sdkAppInstall
     * dialog is shown, so onResume does not show it again.
     */
    public String pendingType, lastType, sdkType, taskId;
    public String pkgName = "";
    public String goldEventAction;
    public boolean hasPendingGoldEvent;
    public GoldDialogFragment playAppDialog;
    public GuessSizeGoldDialogFragment resultDialog;
    /**
     * True from onSaveInstanceState until onViewStateRestored or onResume; while set, guess
     * results are held for onResume.
     */
    public boolean stateSaved;

    /** Accessors for the dialog listeners of this page: the type of the last gold event, and the page presenter. */
    public static String getPendingType(GuessSizeFragment f) {
        return f.pendingType;
    }

    /**
     * Returns the same field as getPendingType; getInstallHelper below likewise returns the
     * presenter.
     */
    public static String getTaskType(GuessSizeFragment f) {
        return f.pendingType;
    }

    public static GuessSizeController getPresenter(GuessSizeFragment f) {
        return f.presenter;
    }

    public static GuessSizeController getInstallHelper(GuessSizeFragment f) {
        return f.presenter;
    }

    /**
     * A failed ad load for the guess-size position resubmits the presenter data after 150 ms;
     * events for other positions, or events arriving while the page is unavailable, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdLoadEvent(JLLoadEvent event) {
        if (isUnavailable())
            return;
        if (event != null && event.isFail() && event.getPosition() == GoldEvent.POSITION_GUESS_SIZE) {
            ThreadUtil.postDelayed(() -> refreshPresenter(), 150);
            LogUtils.logInfo("CircleLotteryFragment", "AdLoadEvent");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so events are received only between those
        // two calls.
        EventBus.getDefault().register(this);
        activity = getActivity();
        FrameLayout frameLayout = (FrameLayout) inflater.inflate(R.layout.fragment_frame_layout, container, false);
        // Applies this page's system-bar styling while the view is being created.
        onPause2();
        adPresenter = new H5TaskPresenter(activity, this, null);
        presenter = new GuessSizeController(activity, this);
        // The controller gets its saved state before its view is requested; a null view leaves the
        // frame layout empty.
        presenter.onCreate(savedInstanceState);
        View view = presenter.getView();
        if (view != null)
            frameLayout.addView(view);
        return frameLayout;
    }

    @Override
    public void onPause2() {
        ImmersionBar builder = ImmersionBar.with(this);
        builder.navigationBarDarkIcon(false);
        builder.fullScreen(false);
        builder.fitsSystemWindows(true);
        builder.navigationBarColor("#ffffff");
        builder.titleBarColor("#ffffff");
        builder.init();
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops events from reaching this fragment while the controller is
        // torn down.
        EventBus.getDefault().unregister(this);
        if (presenter != null)
            presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null)
            presenter.onResume();
        // The flags are cleared before the replay below because isUnavailable checks stopped and
        // showSignGoldDialog returns while pendingDialog is set.
        stopped = false;
        stateSaved = false;
        pendingDialog = false;
        // Replays a result held by onGuessSizeData: artType 1 shows the tips dialog, and any other
        // value shows the result dialog.
        if (pendingResult) {
            if (artType == 1) {
                showGuessSizeDialog();
            } else showGuessSizeResult();
            pendingResult = false;
        }
        // Replays a deferred gold event with the first two checks of onGoldEventEvent in reverse
        // order: lastType sdkAppInstall first, then an ad with a non-empty adCode, else the sign
        // dialog after 200 ms. Example: type "ad" with an empty adCode falls through to the sign
        // dialog with type "ad".
        if (hasPendingGoldEvent) {
            if ("sdkAppInstall".equals(lastType)) {
                showPlayAppGoldDialog("sdkAppInstall", sdkType, taskId, pkgName);
                lastType = "";//用完赋空
            } else if ("ad".equals(pendingType) && !TextUtils.isEmpty(adCode)) {
                if (adPresenter != null) adPresenter.loadAd(adCode);
            } else {
                ThreadUtil.postDelayed(() -> {
                    if (isUnavailable())
                        return;
                    showSignGoldDialog(pendingType, taskId, pkgName);
                }, 200);
            }
            // Cleared whichever branch ran, so one deferred event is replayed at most once.
            hasPendingGoldEvent = false;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // From here until onViewStateRestored or onResume, guess results and gold events are held
        // for replay instead of shown.
        stateSaved = true;
        pendingDialog = true;
    }

    @Override
    public void onStop() {
        // Delayed tasks posted earlier check isUnavailable and do nothing once this is set.
        stopped = true;
        super.onStop();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        stateSaved = false;
        pendingDialog = false;
    }

    @Override
    public void onFetchGoldFail(String msg) {
        LogUtils.logError("CircleLotteryFragment", "errMsg = " + msg);
    }

    @Override
    public void onFetchGoldSuccess(int gold, String action) {
        showGoldDialog(gold);
        // Clearing adCode keeps the next "ad" gold event from loading the same ad again.
        adCode = "";
        LogUtils.logError("CircleLotteryFragment", "msg = " + action + " gold = " + gold);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldEventEvent(GoldEvent event) {
        // Every field is stored before the branch, so a deferred event can be replayed from them
        // in onResume.
        if (event != null && event.isShow() && event.getPosition() == GoldEvent.POSITION_GUESS_SIZE) {
            pendingType = event.getType();
            sdkType = event.getSdkType();
            lastType = event.getType();
            taskId = event.getTaskId();
            goldEventAction = event.getAction();
            pkgName = event.getPkgName();
            // While pendingDialog is set, the event is only recorded; onResume shows it.
            if (pendingDialog) {
                hasPendingGoldEvent = true;
            } else {
                // An "ad" event loads the ad when setAdCode has supplied a code; sdkAppInstall
                // opens the play-app dialog; other types go to GoldEventTask3 after 200 ms.
                if ("ad".equals(event.getType()) && adCode != null && !TextUtils.isEmpty(adCode)) {
                    if (adPresenter != null) adPresenter.loadAd(adCode);
                } else if ("sdkAppInstall".equals(pendingType)) {
                    showPlayAppGoldDialog("sdkAppInstall", event.getSdkType(), event.getTaskId(), event.getPkgName());
                    lastType = "";//用完赋空
                } else {
                    ThreadUtil.postDelayed(new GoldEventTask3(this, event), 200);
                }
            }
            LogUtils.logInfo(TAG, "onGoldEventEvent Position = " + event.getPosition());
        }
    }

    /**
     * Guard for delayed and deferred work: true once stopped, when the activity is null, finishing
     * or destroyed, or when the fragment is not added.
     */
    public final boolean isUnavailable() {
        return stopped || activity == null || activity.isFinishing() || activity.isDestroyed() || !isAdded();
    }

    public void refreshPresenter() {
        // Does nothing before onCreateView has created the presenter.
        if (presenter == null) return;
        presenter.submitData();
    }

    @Override
    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    @Override
    public void onGuessSizeData(@Nullable GuessSizeGoData data) {
        if (data == null) return;
        // While state is saved, the data is stored and the flag is set for onResume.
        this.guessSizeData = data;
        this.artType = data.getArt();
        // The direct path always uses the result dialog whatever artType is; only the onResume
        // replay looks at artType.
        if (stateSaved) {
            pendingResult = true;
        } else {
            showGuessSizeResult();
        }
    }

    @Override
    public void onBoxData(BoxBean boxBean) {
        // Box data is dropped when the page is unavailable, the data is null or the time gate
        // refuses; no dismiss callback is set for this dialog.
        if (isUnavailable() || boxBean == null || !TimeGate.canShowDialogTwoAndHalf())
            return;
        if (cardPresenter == null) {
            cardPresenter = BoxDialogFragment.newInstance();
            cardPresenter.showDialog(getChildFragmentManager(), TAG, boxBean);
        } else if (!cardPresenter.isShowing()) {
            cardPresenter.showDialog(getChildFragmentManager(), TAG, boxBean);
        }
    }

    public final void showGoldDialog(int gold) {
        // Unlike showGuessSizeResult, this does not check stopped; it checks only the activity,
        // attachment and the H5 time gate.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && isAdded()
                && !isDetached() && TimeGate.canShowH5AdDialogF()) {
            if (homeGoldDialog == null) {
                homeGoldDialog = GoldDialogFragment.newInstance();
                homeGoldDialog.showDialog(getChildFragmentManager(), TAG, gold, RefreshHomeEvent.POSITION_HOME_OTHER);
            } else if (!homeGoldDialog.isShowing()) {
                homeGoldDialog.showDialog(getChildFragmentManager(), TAG, gold, RefreshHomeEvent.POSITION_HOME_OTHER);
            }
            // Set on every call, also when the dialog was already showing; only a successful
            // dismissal refreshes, 300 ms later and only if the page is still available.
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

    public final void showGuessSizeResult() {
        if (isUnavailable())
            return;
        // Shows the last guessSizeData stored by onGuessSizeData.
        if (TimeGate.canShowDialogTwoAndHalf()) {
            if (resultDialog == null) {
                resultDialog = GuessSizeGoldDialogFragment.newInstance();
                resultDialog.showDialog(getChildFragmentManager(), TAG, guessSizeData);
            } else if (!resultDialog.isShowing()) {
                resultDialog.showDialog(getChildFragmentManager(), TAG, guessSizeData);
            }
            resultDialog.setDismissCallback(success -> {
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

    public final void showGuessSizeDialog() {
        if (isUnavailable())
            return;
        if (TimeGate.canShowDialogTwoAndHalf()) {
            if (guessDialog == null) {
                guessDialog = GiftTipsDialog.newInstance();
                guessDialog.showDialog(getChildFragmentManager(), TAG, 1);
            } else if (!guessDialog.isShowing()) {
                guessDialog.showDialog(getChildFragmentManager(), TAG, 1);
            }
            // Unlike the other dialogs, this listener resubmits on any dismissal, with no success
            // flag, after 300 ms.
            guessDialog.setListener(new DialogDismissListener() {
                @Override
                public void onDismiss() {
                    ThreadUtil.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isUnavailable())
                                return;
                            presenter.submitData();
                        }
                    }, 300);
                }
            });
        }
    }

    public final void showSignGoldDialog(String type, String taskId, String pkgName) {
        // Checked here too because this can run 200 ms after it was scheduled, when state may have
        // been saved in the meantime.
        if (pendingDialog)
            return;
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && isAdded()
                && !isDetached() && TimeGate.canShowTagDialog()) {
            if (signDialog == null) {
                signDialog = GoldDialogFragment.newInstance();
                signDialog.showDialog(getChildFragmentManager(), TAG, type, taskId, GoldEvent.POSITION_LOTTERY, "", pkgName);
            } else if (!signDialog.isShowing()) {
                signDialog.showDialog(getChildFragmentManager(), TAG, type, taskId, GoldEvent.POSITION_LOTTERY, "", pkgName);
            }
            signDialog.setDismissCallback(success -> {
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

    public final void showPlayAppGoldDialog(String type, String sdkType, String taskId, String pkgName) {
        LogUtils.logError("CircleLotteryFragment", "showPlayAppGoldDialog isVisible = " + userVisible);
        // Same guard as showSignGoldDialog, but gated by canShowDialogTwoAndHalfE.
        if (pendingDialog)
            return;
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && isAdded()
                && !isDetached() && TimeGate.canShowDialogTwoAndHalfE()) {
            if (playAppDialog == null) {
                playAppDialog = GoldDialogFragment.newInstance();
                // goldEventAction holds the action of the last guess-size gold event.
                playAppDialog.showDialogWithExtra(getChildFragmentManager(), TAG, type, sdkType, goldEventAction, GoldEvent.POSITION_LOTTERY, taskId, pkgName, RefreshHomeEvent.POSITION_HOME_MAIN);
            } else if (!playAppDialog.isShowing()) {
                playAppDialog.showDialogWithExtra(getChildFragmentManager(), TAG, type, sdkType, goldEventAction, GoldEvent.POSITION_LOTTERY, taskId, pkgName, RefreshHomeEvent.POSITION_HOME_MAIN);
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
