/*
 * showDialog stores the guess result and resets the per-show flags before showing. onViewReady
 * then finds the views and bindData fills them from that result. isContinueMode decides whether
 * the main button just closes the dialog or runs the reward step chosen by the result type. A
 * countdown kept in countdownSeconds, advanced through TaskRunnable2 and the static helpers, keeps
 * that button hidden at first. A failed gold fetch and the three event handlers end in
 * closeAd(true), while a successful fetch turns the dialog into its continue state.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrilix.yundong.Bean.CloseFullScreenVideoEvent;
import com.garrilix.yundong.Bean.GoldEvent;
import com.garrilix.yundong.Bean.GuessSizeGoData;
import com.garrilix.yundong.Bean.RewardVideoParam;
import com.garrilix.yundong.Bean.TaskContinueEvent;
import com.garrilix.yundong.R;
import com.garrilix.yundong.Utils.AppApplication;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Result dialog for the guess-size game. It shows the gold won or a lose message, and offers a
 * double-reward video, a collect button or continue. It listens on EventBus from onViewReady until
 * onDestroy.
 */
public class GuessSizeGoldDialogFragment extends RewardAdDialogFragment implements View.OnClickListener{

    public RelativeLayout tipsLayout;
    public TextView titleText;
    public LinearLayout coinLayout;
    public TextView coinText;
    public TextView doubleButton;
    public TextView getButton;
    public ImageView closeButton;
    public TextView errorHintText;

    public GuessSizeGoData guessData;
    /**
     * Starts at 3 in onViewReady; decreaseTimer lowers it and startCountdown shows the main button
     * once it is below 0.
     */
    public int countdownSeconds;

    public FullScreenAdPresenter fullScreenAd;
    /**
     * True only for the lose layout when the continue path did not override it; handleRewardByType
     * reads it.
     */
    public boolean isLoseState;
    /**
     * When true, tapping the main button only closes the dialog instead of running the reward
     * step.
     */
    public boolean isContinueMode;

    public static GuessSizeGoldDialogFragment newInstance() {
        GuessSizeGoldDialogFragment dialogFragment = new GuessSizeGoldDialogFragment();
        Bundle bundle = new Bundle();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gold_size;
    }


    @Override
    public void onViewReady(View contentView) {
        logTag = "GSGoldDialogFragment";
        // Registering here lets the @Subscribe handlers below receive events. It is paired with
        // EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
        tipsLayout = (RelativeLayout) contentView.findViewById(R.id.coin_tips_lay);
        titleText = (TextView) contentView.findViewById(R.id.coin_title);
        coinLayout = (LinearLayout) contentView.findViewById(R.id.coin_lay);
        coinText = (TextView) contentView.findViewById(R.id.coin_tv);
        doubleButton = (TextView) contentView.findViewById(R.id.click_double_btn);
        getButton = (TextView) contentView.findViewById(R.id.get_btn);
        errorHintText = (TextView) contentView.findViewById(R.id.errorHintTv);
        closeButton = (ImageView) contentView.findViewById(R.id.dialog_close);
        doubleButton.setOnClickListener(this);
        getButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // AppApplication.flagH alone decides whether the close button can be tapped.
        if (AppApplication.flagH) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
        // Must be set before bindData, because bindData may start the countdown at once.
        countdownSeconds = 3;
        bindData();
    }

    public final void bindData() {
        if (isActivityGone()) {
            return;
        }
        // If the dialog was shown without showDialog, guessData is null and the layout keeps its
        // defaults.
        if(guessData != null) {
            coinText.setText("+" + guessData.getGold());
            // Keeps the double-reward id; an empty value later changes which random draw
            // handleRewardByType uses.
            multipleText = guessData.getDid();
            // Type "1" is the won layout; any other value, including null, takes the lose layout.
            if ("1".equals(guessData.getType())) {
                isLoseState = false;
                titleText.setText("恭喜猜对啦");
                coinText.setVisibility(View.VISIBLE);
                // The double button appears only with a non-empty did, its text built from the
                // string resource with the wtimes value.
                if (!TextUtils.isEmpty(guessData.getDid())) {
                    doubleButton.setVisibility(View.VISIBLE);
                    doubleButton.setText(Html.fromHtml(activity.getString(R.string.lucky_flop_reward,guessData.getWtimes())));
                } else {
                    doubleButton.setVisibility(View.GONE);
                    adjustLayout();
                }
            } else {
                isLoseState = true;
                titleText.setText("很遗憾");
                titleText.setTextSize(19f);
                coinLayout.setVisibility(View.INVISIBLE);
                doubleButton.setVisibility(View.GONE);
                errorHintText.setVisibility(View.VISIBLE);
                adjustLayout();
            }
            // grt 1 overrides the result type. For example, type "2" with grt 1 shows the lose
            // layout, but the button reads continue, counts down and only closes when tapped.
            if (guessData.getGrt() == 1) {
                getButton.setText("继续竞猜");
                startCountdown();
                isLoseState = false;
                isContinueMode = true;
            } else {
                if ("1".equals(guessData.getType())) {
                    // For a won result, adSource 162 takes the same countdown and close-only path
                    // as grt 1.
                    if (adSource == 162) {
                        getButton.setText("立即领取");
                        startCountdown();
                        isLoseState = false;
                        isContinueMode = true;
                    } else {
                        getButton.setText("立即领取");
                        isContinueMode = false;
                    }
                } else {
                    // On a lose result with grt other than 1, the button reads continue but
                    // isContinueMode is false, so a tap runs handleRewardByType.
                    getButton.setText("继续竞猜");
                    isContinueMode = false;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.get_btn:
                handleGetClick();
                break;
            case R.id.click_double_btn:
                // Builds a type-2000 reward request carrying the did and task id, then passes it
                // to reportReward.
                if (guessData != null) {
                    RewardVideoParam param = new RewardVideoParam();
                    param.setType(2000);
                    param.setPosition(GoldEvent.POSITION_GUESS_SIZE);
                    param.setDid(guessData.getDid());
                    param.setTaskId(guessData.getTaskid());
                    reportReward(param);
                    StatisticsManager.getInstance().reportEvent(activity, "count_click_cdx_double");
                }
                break;
            case R.id.dialog_close:
                closeAd(true);
                break;
        }
    }

    public final void startCountdown() {
        // While the counter is 0 or more, the button is hidden and TaskRunnable2 is scheduled one
        // second later.
        if (countdownSeconds < 0) {
            getButton.setVisibility(View.VISIBLE);
            return;
        }
        getButton.setVisibility(View.INVISIBLE);
        ThreadUtil.runDelayed(new TaskRunnable2(this), 1000);
    }

    public final void handleGetClick() {
        if (guessData == null || isActivityGone()) {
            return;
        }
        // Rechecking grt covers onFetchGoldSuccess setting it to 1 after bindData, so the next tap
        // just closes.
        if (isContinueMode || guessData.getGrt() == 1) {
            closeAd(true);
        } else {
            handleRewardByType();
            StatisticsManager.getInstance().reportEvent(activity, "count_click_cdx_ljlq");
        }
    }

    /**
     * Sets the tips block to 498dp high and the title's top margin to 118dp; used whenever the
     * double button is hidden or the lose layout shows.
     */
    public final void adjustLayout() {
        if (tipsLayout == null || titleText == null || isActivityGone()) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tipsLayout.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = DeviceUtils.dp2px(activity, 498f);
            tipsLayout.setLayoutParams(layoutParams);
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
        if (params != null) {
            params.topMargin = DeviceUtils.dp2px(activity, 118f);
            titleText.setLayoutParams(params);
        }
    }

    public final void handleRewardByType() {
        // Type "1" acts only when grt is 2. Type "2" plays a video, and any other type closes the
        // dialog.
        switch (guessData.getType()) {
            case "1":
                if (guessData.getGrt() == 2) {
                    if (adSource == 162) {
                        closeAd(true);
                    } else if (!isLoseState && (TextUtils.isEmpty(multipleText) ? RewardRateUtils.randomXshbType() : RewardRateUtils.randomRewardType()) != 181 || isVisible) {
                        closeAd(true);
                    } else {
                        reportMisclick();
                        // FlagSetTask runs after TimeGate.FAST_CLICK_DELAY_MILLIS.
                        ThreadUtil.runDelayed(new FlagSetTask(this), TimeGate.FAST_CLICK_DELAY_MILLIS);
                    }
                }
                break;
            case "2":
                showVideoAd();
                break;
            default:
                closeAd(true);
                break;
        }
    }

    public final void showVideoAd() {
        // A second call while isLoading is set returns at once, so only one video is requested.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // A draw of 191 requests a type-5000 reward video. Any other draw uses a full-screen
        // presenter, created on first use and reused after that.
        if (RewardRateUtils.randomFullscreenType() == 191) {
            LogUtils.logError(logTag, "--showVideoAd--调用激励视频");
            RewardVideoParam param = new RewardVideoParam();
            param.setType(5000);
            param.setPosition(GoldEvent.POSITION_GUESS_SIZE);
            reportReward(param);
        } else {
            LogUtils.logError(logTag, "--showVideoAd--调用全屏视频");
            if (fullScreenAd == null) {
                fullScreenAd = new FullScreenAdPresenter(activity);
            }
            fullScreenAd.startShow();
        }
    }

    /**
     * Static entry so a scheduled task can advance the countdown on this dialog.
     */
    public static void countdownStep(GuessSizeGoldDialogFragment guessSizeGoldDialogFragment) {
        guessSizeGoldDialogFragment.startCountdown();
    }

    /**
     * Post-decrement returns the old value: with the field at 0 it returns 0 and leaves -1.
     */
    public static int decreaseTimer(GuessSizeGoldDialogFragment guessSizeGoldDialogFragment) {
        return guessSizeGoldDialogFragment.countdownSeconds--;
    }

    /** The callback hears the dialog close; the guess's gold is credited by then. */
    public void setDismissCallback(GoldDialogFragment.OnDismissCallback callback) {
        // The wrapped callback always receives true.
        setListener(() -> callback.onDismiss(true));
    }

    /**
     * Static entry so another class can close this dialog.
     */
    public static void closeDialog(GuessSizeGoldDialogFragment guessSizeGoldDialogFragment, boolean flag) {
        guessSizeGoldDialogFragment.closeAd(flag);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFetchGoldSuccess(int gold,String msg) {
        if (isActivityGone()) {
            return;
        }
        // Only updates the view while showing and added. It hides the double button, shows the new
        // gold and sets grt to 1, so the next tap of the main button just closes.
        if (isShowing && isAdded()) {
            if (doubleButton != null) {
                doubleButton.setVisibility(View.GONE);
                adjustLayout();
            }
            if (coinText != null) {
                coinText.setText("+" + gold);
            }
            if (getButton != null) {
                guessData.setGrt(1);
                getButton.setText("继续竞猜");
                getButton.setVisibility(View.VISIBLE);
            }
            LogUtils.logError(logTag, "onDoubleSuccess gold = " + gold);
        }
    }

    @Override
    public void onFetchGoldFail(String message) {
        if (isActivityGone()) {
            return;
        }
        // Closes only while showing, then always passes the message on to the base handling.
        if (isShowing) {
            closeAd(true);
        }
        LogUtils.logError(logTag, "onDoubleFail errMsg = " + message);
        super.onFetchGoldFail(message);
    }

    public void showDialog(FragmentManager manager,String moduleType, GuessSizeGoData data) {
        this.guessData = data;
        // Clears flags left by an earlier show, in case the same instance is shown again.
        this.isPaused = false;
        this.isVisible = false;
        this.isContinueMode = false;
        this.moduleType = moduleType;
        LogUtils.logDebug(moduleType,"===上报模块===");
        super.show(manager, moduleType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(CloseFullScreenVideoEvent event) {
        if (event == null) {
            return;
        }
        if (isActivityGone()) {
            return;
        }
        closeAd(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldEventEvent(GoldEvent event) {
        // Only a showing event for the guess-size position closes the dialog.
        if (event == null || !event.isShow() || event.getPosition() != GoldEvent.POSITION_GUESS_SIZE) {
            return;
        }
        if (isActivityGone()) {
            return;
        }
        closeAd(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(TaskContinueEvent event) {
        // Only type 5000, the type that showVideoAd requests, at the guess-size position closes
        // the dialog.
        if (event == null || event.getPosition() != GoldEvent.POSITION_GUESS_SIZE || event.getType() != 5000) {
            return;
        }
        if (isActivityGone())
            return;
        closeAd(true);
    }


}
