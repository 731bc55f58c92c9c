package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.garrilix.yundong.Bean.GoldEvent;
import com.garrilix.yundong.Bean.JLLoadEvent;
import com.garrilix.yundong.Bean.SquaerLotteryGo;
import com.garrilix.yundong.Bean.SquaerLotteryPage;
import com.garrilix.yundong.Bean.TaskContinueEvent;
import com.garrilix.yundong.R;
import com.qq.e.comm.util.AdError;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.gyf.immersionbar.ImmersionBar;

public class SquareLotteryFragment extends VisibilityFragment implements SquareLotteryListener, TTRewardVideoAd.RewardAdInteractionListener, GoldFetchListener2 {

    public Activity activity;
    public String fragmentTag = "SquareLotteryFragment";

    public AdCallback lotteryPresenter;
    public boolean isStopped;
    public int adType;
    public SquaerLotteryGo lotteryGo;
    public SimpleRewardVideoPresenter adDialog;
    public RewardVideoController chipDialog;
    public RewardVideoPresenter luckyDialog;
    public boolean isStateSaved;
    public boolean hasPendingGo;
    public CloseableDialogFragment ruleDialog;
    public GiftTipsDialog giftTipsDialog;
    public boolean isPaused;
    public GoldDialogFragment goldDialog;
    public String eventType = "";
    public String eventAction = "";
    public boolean pendingGoldShow;
    public AddressInfoDialog ctaDialog;
    public SquareLotteryDialog lotteryResultDialog;

    public static String getEventType(SquareLotteryFragment fragment) {
        return fragment.eventType;
    }

    public static String getEventAction(SquareLotteryFragment fragment) {
        return fragment.eventAction;
    }

    public static AdCallback getLotteryPresenter(SquareLotteryFragment fragment) {
        return fragment.lotteryPresenter;
    }

    public static void openGoldDialog(SquareLotteryFragment fragment, String eventType, String eventAction) {
        fragment.showGoldDialog(eventType, eventAction);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.circle_lottery_fragment, container, false);
        onPause2();
        lotteryPresenter = new AdCallback(activity, this);
        lotteryPresenter.onCreate(savedInstanceState);

        View adView = lotteryPresenter.getView();
        if (adView != null) {
            rootView.addView(adView);
        }

        return rootView;
    }

    @Override
    public void onPause2() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false);
        immersionBar.transparentBar(false);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor("#ffffff");
        immersionBar.navigationBarColor("#ffffff");
        immersionBar.init();
    }

    @Override
    public void onResume2() {
        if (lotteryPresenter != null) {
            lotteryPresenter.onVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isStopped = false;
        if (lotteryPresenter != null) {
            lotteryPresenter.onResume();
        }
        this.isStateSaved = false;
        this.isPaused = false;
        if (hasPendingGo) {
            if (adType == 1) {
                showGiftTips();
            } else {
                showLotteryDialog(lotteryGo);
            }
            hasPendingGo = false;
        }
        if (pendingGoldShow) {
            ThreadUtil.postDelayed(new AdRunnable(this), 200L);
            pendingGoldShow = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lotteryPresenter != null) {
            lotteryPresenter.onPause();
        }
    }

    @Override
    public void onStop() {
        this.isStopped = true;
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        this.isStateSaved = true;
        this.isPaused = true;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        this.isStateSaved = false;
        this.isPaused = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.adDialog != null) {
            this.adDialog.release();
        }
        if (lotteryPresenter != null) {
            lotteryPresenter.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onGoldEventEvent(GoldEvent event) {
        if (event == null) {
            return;
        }

        if (event.isShow() && event.getPosition() == GoldEvent.POSITION_SQUARE_LOTTERY) {
            this.eventType = event.getType();
            this.eventAction = event.getAction();
            if (this.isPaused) {
                this.pendingGoldShow = true;
            } else {
                ThreadUtil.postDelayed(new GoldEventTask(this, event), 200L);
            }
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onAdLoadEvent(JLLoadEvent event) {
        if (isActivityGone()) {
            return;
        }

        if (event != null && event.isFail() && event.getPosition() == GoldEvent.POSITION_SQUARE_LOTTERY) {
            ThreadUtil.postDelayed(new IdTaskRunnable(this), 150L);
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onContinueEvent(TaskContinueEvent event) {
        if (event == null) {
            return;
        }

        if (event.getPosition() == GoldEvent.POSITION_SQUARE_LOTTERY) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onReload() {
        if (lotteryPresenter != null) {
            lotteryPresenter.reload();
        }
    }

    @Override
    public void showRuleDialog(SquaerLotteryPage page) {
        if (isActivityGone() || page == null) {
            return;
        }

        View view = View.inflate(activity, R.layout.dialog_square_lottery_rules, null);
        TextView content1Tv = view.findViewById(R.id.content1Tv);
        content1Tv.setText(getString(R.string.square_lottery_rule_content_1, page.getFree_num(), page.getMax_num(), (NumberParser.parseInt(page.getMax_num()) - NumberParser.parseInt(page.getFree_num())), page.getNeed_gold()));
        TextView content2Tv = view.findViewById(R.id.content2Tv);
        content2Tv.setText(getString(R.string.square_lottery_rule_content_2, page.getNeed_chip()));
        TextView content5Tv = view.findViewById(R.id.content5Tv);
        content5Tv.setText(getString(R.string.square_lottery_rule_content_5));

        if (TimeGate.canShowDialogTwoAndHalf()) {
            if (ruleDialog == null) {
                ruleDialog = CloseableDialogFragment.newInstance();
                ruleDialog.showWithView(getChildFragmentManager(), fragmentTag, view);
            } else if (!ruleDialog.isShown()) {
                ruleDialog.showWithView(getChildFragmentManager(), fragmentTag, view);
            }
        }
    }

    @Override
    public void showResultDialog(SquaerLotteryGo bean) {
        if (bean == null) {
            return;
        }

        this.lotteryGo = bean;
        adType = this.lotteryGo.getArt();
        if (isStateSaved) {
            hasPendingGo = true;
            return;
        }

        if (adType == 1) {
            int aptType = bean.getApt();
            if (aptType == 1) {
                showGiftTips();
            } else {
                showGiftTips();
            }
        } else if (adType == 2) {
            int avtType = bean.getAvt();
            if (avtType == 1) {
                showLuckyDialog();
            } else if (avtType == 2) {
                showAdDialog();
            } else if (avtType == 3) {
                showChipDialog();
            }
        } else {
            showLotteryDialog(bean);
        }
    }

    @Override
    public void onExchangePhone() {
        if (isActivityGone()) {
            return;
        }

        if (TimeGate.canShowDialogTwoAndHalf()) {
            if (ctaDialog == null) {
                ctaDialog = AddressInfoDialog.newInstance();
                ctaDialog.show(getChildFragmentManager(), fragmentTag);
            } else if (!ctaDialog.isReady()) {
                ctaDialog.show(getChildFragmentManager(), fragmentTag);
            }
            ctaDialog.setListener(new ProxyCallback(this));
        }
    }

    public final boolean isActivityGone() {
        return isStopped || activity == null || activity.isFinishing() || activity.isDestroyed() || !isAdded() || isDetached();
    }

    public void showAdDialog() {
        if (activity == null) {
            return;
        }
        if (adDialog != null) {
            adDialog.loadRewardAd(AdCodeIdUtils.getFullScreenCodeId(), this);
        } else {
            adDialog = new SimpleRewardVideoPresenter(activity, NumberParser.parseInt(lotteryGo.getAd_gold()));
            adDialog.loadRewardAd(AdCodeIdUtils.getFullScreenCodeId(), this);
        }
    }

    public void showChipDialog() {
        if (activity == null) {
            return;
        }
        if (chipDialog != null) {
            chipDialog.loadAd(AdCodeIdUtils.getNativeUnifiedIdS(), 1000, this);
        } else {
            chipDialog = new RewardVideoController(activity);
            chipDialog.loadAd(AdCodeIdUtils.getNativeUnifiedIdS(), 1000, this);
        }
    }

    public void showLuckyDialog() {
        if (activity == null) {
            return;
        }
        if (this.luckyDialog == null) {
            this.luckyDialog = new RewardVideoPresenter(activity, 0, "");
        }
        this.luckyDialog.showAdByType("", 1000, 113);
    }

    public void showGiftTips() {
        if (isActivityGone()) {
            return;
        }

        if (TimeGate.canShowDialogTwoAndHalf()) {
            if (giftTipsDialog == null) {
                giftTipsDialog = GiftTipsDialog.newInstance();
                giftTipsDialog.showDialog(getChildFragmentManager(), fragmentTag, 1);
            } else if (!giftTipsDialog.isShowing()) {
                giftTipsDialog.showDialog(getChildFragmentManager(), fragmentTag, 1);
            }
        }
    }

    public final void showGoldDialog(String eventType, String eventAction) {
        if (isPaused || activity == null || activity.isFinishing() || activity.isDestroyed() || !isAdded()) {
            return;
        }
        if (TimeGate.canShowTagDialog()) {
            if (goldDialog == null) {
                goldDialog = GoldDialogFragment.newInstance();
                goldDialog.showDialog(getChildFragmentManager(), fragmentTag, eventType, eventAction, GoldEvent.POSITION_LOTTERY, "", "");
            } else if (!goldDialog.isShowing()) {
                goldDialog.showDialog(getChildFragmentManager(), fragmentTag, eventType, eventAction, GoldEvent.POSITION_LOTTERY, "", "");
            }
            goldDialog.setDismissCallback(success -> new NoOpListener(this).onDismiss());
        }
    }

    public final void showLotteryDialog(SquaerLotteryGo bean) {
        if (isActivityGone()) {
            return;
        }

        if (TimeGate.canShowDialogTwoAndHalf()) {
            if (lotteryResultDialog == null) {
                lotteryResultDialog = SquareLotteryDialog.newInstance();
                lotteryResultDialog.showDialog(getChildFragmentManager(), fragmentTag, bean, this);
            } else if (!lotteryResultDialog.isShowing()) {
                lotteryResultDialog.showDialog(getChildFragmentManager(), fragmentTag, bean, this);
            }
        }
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

    }

    @Override
    public void onAdVideoBarClick() {
        LogUtils.logError(fragmentTag, " RewardVideoAd onAdVideoBarClick");
    }

    @Override
    public void onAdClose() {
        LogUtils.logError(fragmentTag, " RewardVideoAd onAdClose");
    }

    @Override
    public void onVideoComplete() {
        LogUtils.logError(fragmentTag, " RewardVideoAd onVideoComplete");
    }

    @Override
    public void onVideoError() {
        LogUtils.logError(fragmentTag, " RewardVideoAd onVideoError");
    }

    @Override
    public void onSkippedVideo() {
        LogUtils.logError(fragmentTag, " RewardVideoAd onSkippedVideo");
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        LogUtils.logDebug(fragmentTag, "RewardVideoAd verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
    }

    @Override
    public void onAdShow() {
        LogUtils.logError(fragmentTag, " RewardVideoAd onAdShow");
    }

    @Override
    public void onAdError(AdError adError) {
        showAdDialog();
    }

}
