/*
 * Hosts a "me" tab: it inflates a root layout, lets HomeMePresenter build the real content view,
 * and forwards lifecycle and visibility changes to that presenter. It listens on EventBus, from
 * onCreate until onDestroy, for GoldEvent and RefreshHomeEvent aimed at the me position. A
 * successful gold fetch shows GoldDialogFragment3, and ad rewards show GoldDialogFragment through
 * showAdGoldDialog. isSaveState and pendingShow hold back a gold event that arrives after state
 * was saved until the next onResume, and pendingAdId carries an ad id from onResult to the next
 * ad-type gold event.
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

import com.garrilix.yundong.Bean.GoldEvent;
import com.garrilix.yundong.Bean.RefreshHomeEvent;
import com.garrilix.yundong.R;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.gyf.immersionbar.ImmersionBar;

public class HomeMeFragment extends VisibilityFragment implements GoldFetchListener, AdCallback2 {

    public Activity activity;
    public LinearLayout rootLayout;
    public View rootView;
    public String title;
    public String TAG = "HomeMeFragment";
    public HomeMePresenter presenter;
    /**
     * The type, action and package name from the last accepted GoldEvent; goldAction is also
     * passed to the ad dialog.
     */
    public String goldType;
    public String goldAction;
    public String goldPkgName;
    public GoldDialogFragment3 goldDialog;
    public GoldDialogFragment adGoldDialog;
    /**
     * True between onSaveInstanceState and the next onViewStateRestored or onResume. While it is
     * set, gold events are deferred, because fragment transactions committed after state is saved
     * throw.
     */
    public boolean isSaveState;
    public boolean pendingShow;
    /**
     * Ad id from onResult; cleared to empty after a successful gold fetch.
     */
    public String pendingAdId;

    public static String getGoldType(HomeMeFragment fragment) {
        return fragment.goldType;
    }

    public static String getGoldAction(HomeMeFragment fragment) {
        return fragment.goldAction;
    }

    public static String getGoldPkgName(HomeMeFragment fragment) {
        return fragment.goldPkgName;
    }

    /**
     * The title goes into the arguments so it survives recreation; onCreateView reads it back.
     */
    public static HomeMeFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        HomeMeFragment fragment = new HomeMeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Restores white status and navigation bars with dark status-bar text.
     */
    @Override
    public void onPause2() {
        ImmersionBar statusBarConfig = ImmersionBar.of(this);
        statusBarConfig.fitsSystemWindows(false);
        statusBarConfig.transparentNavigationBar(false);
        statusBarConfig.statusBarDarkFont(true);
        statusBarConfig.statusBarColor("#ffffff");
        statusBarConfig.navigationBarColor("#ffffff");
        statusBarConfig.init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();

        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString("title");
        }

        rootView = inflater.inflate(R.layout.home_me_fragment, container, false);
        rootLayout = (LinearLayout)rootView.findViewById(R.id.fragment_root);

        // The presenter receives this fragment as both its gold-fetch listener and its ad
        // callback; its view is added only when it built one.
        presenter = new HomeMePresenter(activity, this, this);
        presenter.onCreate(savedInstanceState);
        View meView = presenter.getView();
        if (meView != null) {
            rootLayout.addView(meView);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
    public void onFetchGoldFail(String message) {
        LogUtils.logError(TAG, "errMsg = " + message);
    }

    @Override
    public void onFetchGoldSuccess(int gold, String message) {
        // Clearing pendingAdId afterwards makes a later ad-type event show a dialog instead of
        // saving this id again.
        showGoldDialog(gold);
        pendingAdId = "";
        LogUtils.logError(TAG, "msg = " + message + " gold = " + gold);
    }

    /**
     * Handles only shown events for POSITION_HOME_ME. After a state save, the event is only
     * remembered through pendingShow. Otherwise, an ad-type event with a pending ad id has the
     * presenter save that record, and any other event is handed to GoldEventShowTask 200 ms later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldEventEvent(GoldEvent event) {
        if (event != null) {
            int position = event.getPosition();
            boolean isShow = event.isShow();
            if (isShow && position == GoldEvent.POSITION_HOME_ME) {
                goldType = event.getType();
                goldAction = event.getAction();
                goldPkgName = event.getPkgName();
                if (isSaveState) {
                    pendingShow = true;
                } else {
                    if ("ad".equals(event.getType()) && pendingAdId != null && !TextUtils.isEmpty(pendingAdId)) {
                        if (presenter != null) {
                            presenter.saveRecord(pendingAdId);
                        }
                    } else  {
                        ThreadUtil.postDelayed(new GoldEventShowTask(this, event), 200L);
                    }
                }
            }

            LogUtils.logInfo(TAG, "onGoldEventEvent Position = " + position);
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
    public void onRefreshHomeEvent(RefreshHomeEvent refreshEvent) {
        if (refreshEvent != null && refreshEvent.isRefresh()) {
            int position = refreshEvent.getPosition();
            if (position == RefreshHomeEvent.POSITION_HOME_ME) {
                refreshGold();
                LogUtils.logInfo(TAG, "RefreshHomeMeEvent");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (presenter != null) {
            presenter.onResume();
        }

        isSaveState = false;
        if (pendingShow) {
            // Replays a deferred gold event 200 ms after resuming. Only the type, action and
            // package fields were kept, not the event itself.
            ThreadUtil.postDelayed(new DelayedUpdateTask(this), 200L);
            pendingShow = false;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        isSaveState = true;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        isSaveState = false;
    }

    @Override
    public void onComplete() {
        if (presenter != null) {
            presenter.onSettingClick();
        }
    }

    @Override
    public void onResult(String adId) {
        // Kept until an ad-type gold event asks the presenter to save it.
        pendingAdId = adId;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards visibility changes to the presenter for both true and false.
        if (isVisibleToUser) {
            LogUtils.logDebug(TAG, "isVisibleToUser true");
            if (presenter != null) {
                presenter.onFragmentVisible();
            }
        } else {
            LogUtils.logDebug(TAG, "isVisibleToUser false");
            if (presenter != null) {
                presenter.onFragmentInvisible();
            }
        }
    }

    /**
     * The refresh works by having the presenter select tab 0.
     */
    public void refreshGold() {
        if (presenter == null) return;

        presenter.selectTab(0);
    }

    public static void callShowAdGoldDialog(HomeMeFragment fragment, String awardType, String msg, String content) {
        fragment.showAdGoldDialog(awardType, msg, content);
    }

    /**
     * Skipped when the activity is finishing or destroyed, the fragment is not added or is
     * detached, or TimeGate refuses. Unlike showAdGoldDialog, it does not require userVisible. A
     * single dialog instance is reused and is not shown again while it is already showing.
     */
    public final void showGoldDialog(int gold) {
        LogUtils.logError(TAG, "showGoldDialog isVisible = " + userVisible);
        if (activity == null
            || activity.isFinishing()
            || activity.isDestroyed()
            || !this.isAdded()
            || this.isDetached()
            || !TimeGate.canShowH5AdDialogF()) {
            return;
        }

        if (goldDialog == null) {
            goldDialog = GoldDialogFragment3.newInstance();
            goldDialog.showDialog(getChildFragmentManager(), TAG, gold, RefreshHomeEvent.POSITION_HOME_ME);
        } else {
            if (!goldDialog.isShowing()) {
                goldDialog.showDialog(getChildFragmentManager(), TAG, gold, RefreshHomeEvent.POSITION_HOME_ME);
            }
        }
    }

    /**
     * Requires the tab to be visible to the user in addition to the activity and attachment
     * checks. The listener is set again on every call that passes the checks, even when the dialog
     * was already showing.
     */
    public final void showAdGoldDialog(String awardType, String msg, String content) {
        LogUtils.logError(TAG, "showGoldDialog isVisible = " + userVisible);
        if (activity == null
                || activity.isFinishing()
                || activity.isDestroyed()
                || !this.isAdded() || !userVisible || !TimeGate.canShowDialogTwoAndHalf()) {
            return;
        }

        if (adGoldDialog == null) {
            adGoldDialog = GoldDialogFragment.newInstance();
            adGoldDialog.showDialogWithValue(getChildFragmentManager(), TAG, awardType, goldAction, GoldEvent.POSITION_HOME, msg, content, RefreshHomeEvent.POSITION_HOME_ME);
        } else {
            if (!adGoldDialog.isShowing()) {
                adGoldDialog.showDialogWithValue(getChildFragmentManager(), TAG, awardType, goldAction, GoldEvent.POSITION_HOME, msg, content, RefreshHomeEvent.POSITION_HOME_ME);
            }
        }
        adGoldDialog.setListener(new AdGoldDialogCallback(this));
    }

}
