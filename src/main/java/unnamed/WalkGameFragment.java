/*
 * Hosts the walk game screen. onCreateView registers on EventBus, styles the system bars and
 * places the GameCenterPresenter's view in a frame; onDestroy unregisters and destroys the
 * presenter. onEnterResult opens an interaction, reward-video or feed ad by its avt value. Ad
 * close, ad error and continue events send numeric commands to the presenter through
 * dispatchGameCommand. Gold events open a dialog after a delay, or wait while isPaused until
 * onResume.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.garrilix.yundong.Bean.GoldEvent;
import com.garrilix.yundong.Bean.TaskContinueEvent;
import com.garrilix.yundong.Bean.WalkGameEnterBean;
import com.garrilix.yundong.R;
import com.qq.e.comm.util.AdError;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.gyf.immersionbar.ImmersionBar;

public class WalkGameFragment extends VisibilityFragment implements WalkGameListener,
        TTRewardVideoAd.RewardAdInteractionListener, GoldFetchListener2 {

    public String TAG = "WalkGameFragment";

    public RewardVideoController feedAdLoader;

    public String eventType;
    public String eventAction;

    public RewardVideoPresenter interactionAdLoader;

    public SimpleRewardVideoPresenter rewardVideoLoader;
    public FragmentActivity activity;
    public DismissableDialog lotteryDialog;
    public GoldDialogFragment goldDialog;
    public boolean isPaused;
    public boolean hasPendingShow;
    /**
     * Skipped while paused, when the activity is unusable, or when TimeGate refuses. One
     * GoldDialogFragment is reused and shown again only if it is not already showing; each call
     * that passes the checks sets a fresh MdForwarder as its listener.
     */
    public final void showGoldDialog(String eType, String act) {
        if (isPaused || isActivityInvalid() || !TimeGate.canShowTagDialog()) {
            return;
        }
        if (goldDialog == null) {
            goldDialog = GoldDialogFragment.newInstance();
            goldDialog.showDialog(getChildFragmentManager(), TAG, eType, act, GoldEvent.POSITION_LOTTERY, "", "");
        } else {
            if (!goldDialog.isShowing()) {
                goldDialog.showDialog(getChildFragmentManager(), TAG, eType, act, GoldEvent.POSITION_LOTTERY, "", "");
            }
        }
        goldDialog.setListener(new MdForwarder(this));
    }
    /**
     * Styles the system bars through ImmersionBar: white status and navigation bars, dark status
     * text, and no fitting to system windows. onCreateView calls it.
     */
    @Override
    public void onPause2() {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.setFitsSystemWindows(false);
        statusBar.setTransparent(false);
        statusBar.setDarkFont(true);
        statusBar.setStatusBarColor("#ffffff");
        statusBar.setNavigationBarColor("#ffffff");
        statusBar.apply();
    }
    public GameCenterPresenter walkGameHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onReset() {
        if (isActivityInvalid()) {
            return;
        }

        // When TimeGate allows, shows one reused DismissableDialog under the tag WalkGameFragment,
        // and never shows it twice at once.
        if (TimeGate.canShowDialogTwoAndHalf()) {
            if (lotteryDialog == null) {
                lotteryDialog = DismissableDialog.newInstance();
                lotteryDialog.show(getChildFragmentManager(), "WalkGameFragment");
            } else {
                if (!lotteryDialog.isShowing()) {
                    lotteryDialog.show(getChildFragmentManager(), "WalkGameFragment");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(TaskContinueEvent event) {
        // Only continue events for the walk game position with type 5000 send command 3.
        if (event != null && event.getPosition() == GoldEvent.POSITION_WALK_GAME && event.getType() == 5000) {
            dispatchGameCommand(3);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration here is paired with unregistering in onDestroy.
        EventBus.getDefault().register(this);
        activity = getActivity();

        FrameLayout containerView = (FrameLayout) inflater.inflate(R.layout.fragment_frame_layout, container, false);

        onPause2();

        walkGameHelper = new GameCenterPresenter(activity, this);
        // The presenter restores from the saved bundle before its view is taken; a null view
        // leaves the frame empty.
        walkGameHelper.restoreState(savedInstanceState);

        View view = walkGameHelper.getView();
        if (view != null) {
            containerView.addView(view);
        }

        return containerView;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (walkGameHelper != null) {
            walkGameHelper.onDestroyPresenter();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldEventEvent(GoldEvent event) {
        // Only shown gold events for the walk game position count: command 3 is sent and type and
        // action are kept. The dialog task is then posted with a delay of 200, or marked pending
        // if state has already been saved.
        if (event != null && event.isShow() && event.getPosition() == GoldEvent.POSITION_WALK_GAME) {
            dispatchGameCommand(3);
            this.eventType = event.getType();
            this.eventAction = event.getAction();
            if (isPaused) {
                hasPendingShow = true;
            } else {
                ThreadUtil.postDelayed(new GoldShowTask(this, event), 200);
            }

            LogUtils.logInfo(TAG, "onGoldEventEvent Position = " + event.getPosition());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (walkGameHelper != null) {
            walkGameHelper.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (walkGameHelper != null) {
            walkGameHelper.onResume();
        }
        isPaused = false;
        // A gold dialog deferred while paused is posted now with the same delay, and the pending
        // flag is cleared so it runs once.
        if (hasPendingShow) {
            ThreadUtil.postDelayed(new ResumeShowTask(this), 200);
            hasPendingShow = false;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // After state is saved, a DialogFragment show would commit a transaction too late, so
        // isPaused blocks showGoldDialog until onViewStateRestored or onResume clears it.
        isPaused = true;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        isPaused = false;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdExposed() {
    }

    @Override
    public void onRewarded() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onVideoCompleted() {
    }

    @Override
    public void onAdClosed() {
        dispatchGameCommand(3);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes pause and resume the presenter as well as the lifecycle calls do.
        if (isVisibleToUser) {
            if (walkGameHelper != null) {
                walkGameHelper.onResume();
            }
        } else {
            if (walkGameHelper != null) {
                walkGameHelper.onPause();
            }
        }
    }

    /**
     * True when the activity is missing, finishing or destroyed, or when this fragment is not
     * added or is detached; dialogs are not shown then.
     */
    public final boolean isActivityInvalid() {
        Activity activity = this.activity;
        return activity == null
                || activity.isFinishing()
                || this.activity.isDestroyed()
                || !isAdded()
                || isDetached();
    }


    public final void openRewardVideo() {
        if (activity == null) {
            return;
        }
        // The reward video loader is created once, with 0, and reused; each call loads the
        // full-screen code id with this fragment as listener.
        if (rewardVideoLoader != null) {
            rewardVideoLoader.loadRewardAd(AdCodeIdUtils.getFullScreenCodeId(), this);
        } else {
            rewardVideoLoader = new SimpleRewardVideoPresenter(activity, 0);
            rewardVideoLoader.loadRewardAd(AdCodeIdUtils.getFullScreenCodeId(), this);
        }
        LogUtils.logError(TAG, "openRewardVideo  ");
    }


    public void openFeedAd() {
        if (activity == null) {
            return;
        }
        // The feed loader is likewise created once and reused, loading the native unified id with
        // 1000.
        if (feedAdLoader != null) {
            feedAdLoader.loadAd(AdCodeIdUtils.getNativeUnifiedIdS(), 1000, this);
        } else {
            feedAdLoader = new RewardVideoController(activity);
            feedAdLoader.loadAd(AdCodeIdUtils.getNativeUnifiedIdS(), 1000, this);
        }
    }


    public final void openInteractionAd() {
        if (activity == null) {
            return;
        }

        // The interaction presenter is created once; every call resets its position to the walk
        // game and shows with 5000 and 113.
        if (interactionAdLoader == null) {
            interactionAdLoader = new RewardVideoPresenter(activity, 0, "");
        }
        interactionAdLoader.setPosition(GoldEvent.POSITION_WALK_GAME, "");
        interactionAdLoader.showAdByType("", 5000, 113);
    }

    @Override
    public void onAdShow() {
        LogUtils.logError(TAG, " RewardVideoAd onAdShow");
    }

    @Override
    public void onAdVideoBarClick() {
        LogUtils.logError(TAG, " RewardVideoAd onAdVideoBarClick");
    }

    @Override
    public void onAdClose() {
        dispatchGameCommand(3);
        LogUtils.logError(TAG, " RewardVideoAd onAdClose");
    }

    @Override
    public void onVideoComplete() {
        LogUtils.logError(TAG, " RewardVideoAd onVideoComplete");
    }

    @Override
    public void onVideoError() {
        LogUtils.logError(TAG, " RewardVideoAd onVideoError");

        // A video error sends command 0, whereas a close sends 3.
        dispatchGameCommand(0);

    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int amount, String name) {
        LogUtils.logDebug(TAG, "RewardVideoAd verify:" + rewardVerify + " amount:" + amount + " name:" + name);
    }

    @Override
    public void onSkippedVideo() {
        LogUtils.logError(TAG, " RewardVideoAd onSkippedVideo");
    }

    @Override
    public void onEnterResult(WalkGameEnterBean resp) {
        // An avt of 1 opens an interaction ad, 2 a reward video and 3 a feed ad; any other value
        // opens nothing.
        if (resp.getAvt() == 1) {
            openInteractionAd();
        } else if (resp.getAvt() == 2) {
            openRewardVideo();
        } else if (resp.getAvt() == 3) {
            openFeedAd();
        }
    }

    @Override
    public void onAdError(AdError error) {
        // An ad error sends command 0 and falls back to a reward video.
        dispatchGameCommand(0);
        openRewardVideo();
    }
    public final void dispatchGameCommand(int command) {
        // Commands are dropped until onCreateView has created the presenter.
        if (walkGameHelper == null) {
            return;
        }
        walkGameHelper.onAction(command);
    }
}
