/*
 * Builds and drives a home-screen panel showing the user's coin balance, today's and this month's
 * received Wi-Fi and mobile bytes, a limited-time reward countdown and up to four bobbing header
 * task buttons. onCreate inflates the layout, binds views and click listeners, asks the presenter
 * for page data, and registers with EventBus and a connectivity broadcast receiver. onDestroy
 * unregisters the receiver and EventBus and clears handler messages. From onResume, a WeakHandler
 * message re-arms itself every three seconds to redraw the network indicator and, on every 41st
 * tick, report traffic to the presenter. The presenter answers through showUserInfo,
 * onHeaderTaskSuccess, showNetFlow and the exchange callbacks, and results go out to the
 * BatteryListener.
 */
package com.garrilix.yundong.home.view;

import android.animation.Animator;
import android.app.Activity;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.garrilix.yundong.Bean.FlowExchangeBean;
import com.garrilix.yundong.Bean.GoldEvent;
import com.garrilix.yundong.Bean.HomeMainUserInfo;
import com.garrilix.yundong.Bean.HomeViewPageEvent;
import com.garrilix.yundong.Bean.MainHeaderTaskBean;
import com.garrilix.yundong.Bean.NetworkChangeEvent;
import com.garrilix.yundong.Bean.ShowAdDialogEvent;
import com.garrilix.yundong.Bean.ShowCountDownDialogEvent;
import com.garrilix.yundong.Bean.SynWeChatEvent;
import com.garrilix.yundong.R;
import com.garrilix.yundong.Ui.WithDrawActivity;
import com.garrilix.yundong.Ui.X5WebViewActivity;
import com.garrilix.yundong.Utils.NetworkUtils;
import com.garrilix.yundong.View.RoundedImageView;
import com.garrilix.yundong.base.PullRefreshLayout;
import com.garrilix.yundong.battery.receiver.NetworkChangingReceiver;
import com.garrilix.yundong.dispatch.DispatchActivity;
import com.garrilix.yundong.lottery.activity.CircleLotteryActivity;
import com.garrilix.yundong.lottery.activity.GuessIdiomActivity;
import com.garrilix.yundong.lottery.activity.LuckyFlopActivity;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BannerAdListener2;
import unnamed.BaseTask;
import unnamed.BatteryListener;
import unnamed.BatteryUtil;
import unnamed.ConfigHolder;
import unnamed.DeviceUtils;
import unnamed.ThreadUtil;
import unnamed.DeviceUtils3;
import org.greenrobot.eventbus.EventBus;
import unnamed.FloatWindowManager;
import unnamed.GoldFetchListener;
import unnamed.LogUtils;
import unnamed.MainHeaderTaskReporter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.NetworkFlowManager;
import unnamed.NumberParser;
import unnamed.PlaceholderCallback;
import unnamed.ScreenUtils;
import unnamed.StatisticsManager;
import unnamed.TimeGate;
import unnamed.ToastUtils;
import unnamed.WeChatMiniProgramLauncher;
import unnamed.WeakHandler;

public class HomeNetSpeedView implements BannerAdListener2, View.OnClickListener, WeakHandler.MessageListener, CountdownView.OnCountdownEndListener, CountdownView.OnCountdownIntervalListener, PullRefreshLayout.OnRefreshListener, GoldFetchListener {
    public final Context mContext;
    /**
     * Log tag passed to every LogUtils call in this class.
     */
    public String TAG = "HomeNetSpeedView";
    public RoundedImageView mUserAvatar;
    public RelativeLayout mRootView;
    /**
     * Receives flow-exchange results, ad-dialog requests, box gold, pending ad ids and pending
     * gold counts; each call site checks it for null first.
     */
    public BatteryListener mListener;
    /**
     * Loads page data, reports traffic, requests exchanges and reports recharge results; all calls
     * are skipped when it is null.
     */
    public final PlaceholderCallback mPresenter;
    public TextView mWifiTodayNum, mWifiMonthNum;
    public TextView mMobileTodayNum, mMobileMonthNum;
    public TextView mCurrentNetTv;
    public TextView mWifiIcon;
    public TextView mMobileIcon;
    public TextView mUserName;
    public TextView mUserGold;
    public TextView mFlowCount;
    public ImageView mFlowBg;
    public LinearLayout mFlowCountLay;
    public LinearLayout mCurrentNetTvLay;
    public ImageView mTryMoney;
    public ImageView mSignIn;
    public ImageView mSysWechartStep;
    public ImageView mCircleLottery;
    public ImageView mFlopLottery;
    public ImageView mCountDownImg;
    public CountdownView mCountDownView;
    public TextView mCountDownTips;
    public PullRefreshLayout mPullRefreshLayout;
    public TextView mWithdrawTv;
    public boolean isStopGoldAnim;
    /**
     * Non-null exactly while registered, so registerReceiver and unregisterReceiver use it as
     * their registration flag.
     */
    public NetworkChangingReceiver mNetworkChangingReceiver;
    /**
     * Delivers queued messages back to handleMsg, because this object is passed in as its
     * MessageListener.
     */
    public final WeakHandler mHandler = new WeakHandler(this);
    /**
     * Counts three-second refresh ticks and is reset to 0 once it passes 40, so traffic is
     * reported on every 41st tick.
     */
    public int mUpdateFlawCount;
    /**
     * Whether real traffic numbers are shown. Only showFlowView sets it, and it gates updateFlow
     * and the exchange button's two behaviours.
     */
    public boolean mIsShow;
    public LottieAnimationView mLotteryAnimation;
    public RelativeLayout mTaskLeftLay;
    public TextView mTaskLeftGold;
    public TextView mTaskLeftName;
    public RelativeLayout mTaskLeftBottomLay;
    public TextView mTaskLeftBottomGold;
    public TextView mTaskLeftBottomName;
    public RelativeLayout mTaskRightLay;
    public TextView mTaskrightGold;
    public TextView mTaskRightName;
    public RelativeLayout mTaskRightBottomLay;
    public TextView mTaskrightBottomGold;
    public TextView mTaskRightBottomName;
    /**
     * Coin count the header is showing. showUserInfo sets it from the server, and jump adds task
     * rewards to it locally.
     */
    public int mCoinCount;
    public MainHeaderTaskReporter mAddGoldPresenter;
    /**
     * Tasks bound to the four header slots by list index in onHeaderTaskSuccess: 0 left top, 1
     * left bottom, 2 right top, 3 right bottom.
     */
    public MainHeaderTaskBean mLeftTopTaskBean, mRightTopTaskBean;
    public MainHeaderTaskBean mLeftBottomTaskBean, mRightBottomTaskBean;
    public int[] mStartLocation;
    public boolean isRefreshNetStatusView;
    /**
     * Countdown state: when true, a tap on the countdown image only shows the done-for-today
     * toast. It is set when residuetime is -1.
     */
    public boolean mDisableClickCountDownImg;
    /**
     * Countdown state: when true, a tap claims the reward at once. It is set when the countdown
     * reaches zero or the server reports 0 seconds left.
     */
    public boolean mEnableClickCountDownImg;
    /**
     * One bobbing animation shared by all four task slots, created lazily in startAnimation.
     */
    public TranslateAnimation mAnimation;
    /**
     * Set after the WeChat step entry is opened or a sync event is handled here.
     */
    public boolean needLoading;
    public NetworkStatsManager mNetworkStatsManager;
    public TextView mFlowExchangeBtn;
    public View mFlowExchangeTips;
    /**
     * Overlay layout that hosts the flying coin during setAnim.
     */
    public ViewGroup mAnimMaskLayout;
    public ImageView mBall;
    public HomeMainUserInfo mHomeMainUserInfo;
    /**
     * The `what` code of the periodic refresh message; sendMessage queues it and handleMsg acts on
     * it.
     */
    public static int REFRESH_VIEW_STATUS_MESSAGE = 10001;

    /**
     * Only stores the collaborators; no view exists until onCreate runs, so getView returns null
     * before then.
     */
    public HomeNetSpeedView(Context context, PlaceholderCallback presenter, BatteryListener listener) {
        mContext = context;
        mPresenter = presenter;
        mListener = listener;
    }

    /**
     * Sets the top margins of the current-network label and the traffic total by screen-height
     * bucket, then converts dp to px. Defaults are 60 and 18 dp. A 1400 px screen gets 5 and 8, a
     * 1600 px screen 50 and 20, and a 1900 px screen 30 and 18. Heights from 1940 to 2199, and
     * from 3000 up, get 50 for the label. Other heights keep 60.
     */
    private void resetViewMargin() {
        if (mContext == null) {
            return;
        }
        int heightPixels = ScreenUtils.getScreenHeight(mContext);
        int currentNetDp = 60;
        int flowCountDp = 18;
        // The buckets are tested from smallest to largest, so each height takes the first range it
        // falls below.
        if (heightPixels < 1500) {
            currentNetDp = 5;
            flowCountDp = 8;
        } else if (heightPixels < 1800) {
            currentNetDp = 50;
            flowCountDp = 20;
        } else if (heightPixels < 1940) {
            currentNetDp = 30;
        } else if (heightPixels < 2200 || heightPixels >= 2400 && heightPixels >= 2600 && heightPixels >= 3000) {
            currentNetDp = 50;
        }
        String model = DeviceUtils3.getModel();
        // This device-model match runs after the height rules, so it overrides whatever margins
        // they chose.
        if ("FRD-AL00".equals(model)) {
            currentNetDp = 21;
            flowCountDp = 15;
        }
        int widthPixels = ScreenUtils.getScreenWidth(mContext);
        LogUtils.logError(TAG, "screenWidth = " + widthPixels + " screenHeight = " + heightPixels);
        // Both layouts must already be bound by initView; this cast assumes their parent is a
        // RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCurrentNetTvLay.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.topMargin = DeviceUtils.dp2px(mContext, currentNetDp);
            mCurrentNetTvLay.setLayoutParams(layoutParams);
        }
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mFlowCountLay.getLayoutParams();
        if (layoutParams2 != null) {
            layoutParams2.topMargin = DeviceUtils.dp2px(mContext, flowCountDp);
            mFlowCountLay.setLayoutParams(layoutParams2);
        }
    }

    private void loadFlowGif() {
        // Goes no further unless the context is an Activity that is neither finishing nor
        // destroyed.
        if (null == mContext || !(mContext instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) mContext;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
    }

    /**
     * Maps the current network type to a global flag (0 none, 1 Wi-Fi, 2 other), the label text
     * and the enabled or disabled icons. It then redraws the traffic figures. It returns early
     * until initView has bound the views it touches.
     */
    private void setNetTips() {
        if (mCurrentNetTv == null || mCurrentNetTvLay == null ||
                mWifiIcon == null || mMobileIcon == null || mFlowCount == null) {
            return;
        }
        NetworkUtils.NetworkType mNetWorkType = NetworkUtils.getNetworkType();
        if (mNetWorkType == NetworkUtils.NetworkType.NETWORK_NO) {
            FloatWindowManager.networkType = 0;
            mWifiIcon.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ll_icon_wf_disable, 0, 0, 0);
            mMobileIcon.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ll_icon_mobile_disable, 0, 0, 0);
            // INVISIBLE rather than GONE keeps the label's space, so the layout below does not
            // shift when the connection drops.
            mCurrentNetTvLay.setVisibility(View.INVISIBLE);
        } else if (mNetWorkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            FloatWindowManager.networkType = 1;
            mCurrentNetTv.setText("Wi-Fi网络");
            mCurrentNetTvLay.setVisibility(View.VISIBLE);
            mWifiIcon.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ll_icon_wf_enable, 0, 0, 0);
            mMobileIcon.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ll_icon_mobile_disable, 0, 0, 0);
        } else {
            FloatWindowManager.networkType = 2;
            mCurrentNetTv.setText("移动网络");
            mCurrentNetTvLay.setVisibility(View.VISIBLE);
            mWifiIcon.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ll_icon_wf_disable, 0, 0, 0);
            mMobileIcon.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ll_icon_mobile_enable, 0, 0, 0);
        }
        // Calling showFlowView from here means every refresh tick and network change also
        // refreshes the byte counts, using the current permission state.
        showFlowView(mIsShow);
    }

    private void registerReceiver() {
        // The null check prevents registering a second receiver if onCreate runs twice on the same
        // instance.
        if (mNetworkChangingReceiver == null && mContext != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            mNetworkChangingReceiver = new NetworkChangingReceiver();
            mContext.registerReceiver(mNetworkChangingReceiver, filter);
        }
    }

    /**
     * Restarts the refresh loop. It first removes every pending callback and message on the
     * handler, so repeated onResume calls never stack a second loop.
     */
    private void sendMessage(long delayMillis) {
        if (mContext == null || mHandler == null) {
            return;
        }
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(REFRESH_VIEW_STATUS_MESSAGE, delayMillis);
    }

    /**
     * Clearing the field lets a later registerReceiver register again, and keeps a second call
     * from unregistering a receiver that Android no longer holds, which would throw.
     */
    private void unregisterReceiver() {
        if (mNetworkChangingReceiver != null && mContext != null) {
            mContext.unregisterReceiver(mNetworkChangingReceiver);
            mNetworkChangingReceiver = null;
        }
    }

    public View getView() {
        return mRootView;
    }

    /**
     * Order matters: the layout is inflated before initView reads from mRootView, and views are
     * bound before data is requested, so presenter callbacks find them. Inflating with a null
     * parent leaves the root's layout params for the caller's container to supply.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (mContext == null) {
            return;
        }
        mRootView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.home_net_flow_view, null);
        mNetworkStatsManager = (NetworkStatsManager) mContext.getSystemService(Context.NETWORK_STATS_SERVICE);
        initView();
        loadAllPageData();
        // EventBus requires at least one @Subscribe method here; onNetworkChangeEvent provides it.
        EventBus.getDefault().register(this);
        registerReceiver();
    }

    /**
     * Binds every view, routes all clicks to onClick, and wires pull-to-refresh and the countdown
     * callbacks to this object. It then adjusts margins, prepares the looping coin animation, and
     * paints the network state once.
     */
    private void initView() {
        mUserAvatar = mRootView.findViewById(R.id.user_avatar);
        mUserName = mRootView.findViewById(R.id.user_name);
        mUserGold = mRootView.findViewById(R.id.user_gold);
        mWithdrawTv = mRootView.findViewById(R.id.withdrawTv);
        mCircleLottery = mRootView.findViewById(R.id.iv_circle_lottery);
        mFlowBg = mRootView.findViewById(R.id.flow_bg);
        mFlopLottery = mRootView.findViewById(R.id.iv_flop);
        mTryMoney = mRootView.findViewById(R.id.iv_try);
        mCountDownImg = mRootView.findViewById(R.id.count_down_img);
        mCountDownView = mRootView.findViewById(R.id.count_down_view);
        mCountDownTips = mRootView.findViewById(R.id.count_down_tips);
        mSignIn = mRootView.findViewById(R.id.iv_sign_in);
        mSysWechartStep = mRootView.findViewById(R.id.sys_wechart_step);
        ImageView guessIdiom = mRootView.findViewById(R.id.iv_guess_idiom);
        mPullRefreshLayout = mRootView.findViewById(R.id.pull_refresh_layout);
        mLotteryAnimation = mRootView.findViewById(R.id.lottery_animation_view);
        mTaskLeftLay = mRootView.findViewById(R.id.task_lay_left_top);
        mTaskLeftGold = mRootView.findViewById(R.id.task_gold_left_top);
        mTaskLeftName = mRootView.findViewById(R.id.task_name_left_top);
        mTaskLeftBottomLay = mRootView.findViewById(R.id.task_lay_left_bottom);
        mTaskLeftBottomGold = mRootView.findViewById(R.id.task_gold_left_bottom);
        mTaskLeftBottomName = mRootView.findViewById(R.id.task_name_left_bottom);
        mTaskRightLay = mRootView.findViewById(R.id.task_lay_right_top);
        mTaskrightGold = mRootView.findViewById(R.id.task_gold_right_top);
        mTaskRightName = mRootView.findViewById(R.id.task_name_right_top);
        mTaskRightBottomLay = mRootView.findViewById(R.id.task_lay_right_bottom);
        mTaskrightBottomGold = mRootView.findViewById(R.id.task_gold_right_bottom);
        mTaskRightBottomName = mRootView.findViewById(R.id.task_name_right_bottom);
        mFlowCount = mRootView.findViewById(R.id.flow_count);
        mWifiIcon = mRootView.findViewById(R.id.tv_wifi);
        mWifiTodayNum = mRootView.findViewById(R.id.tv_wifi_today_num);
        mWifiMonthNum = mRootView.findViewById(R.id.tv_wifi_month_num);
        mMobileIcon = mRootView.findViewById(R.id.tv_mobile);
        mMobileTodayNum = mRootView.findViewById(R.id.tv_mobile_today_num);
        mMobileMonthNum = mRootView.findViewById(R.id.tv_mobile_month_num);
        mCurrentNetTv = mRootView.findViewById(R.id.currentNetTv);
        mCurrentNetTvLay = mRootView.findViewById(R.id.currentNetTvLay);
        mFlowCountLay = mRootView.findViewById(R.id.flowCountLay);
        mFlowExchangeBtn = mRootView.findViewById(R.id.ll_exchange_btn);
        mFlowExchangeTips = mRootView.findViewById(R.id.ll_exchange_tips);
        mFlowExchangeBtn.setOnClickListener(this);
        mSignIn.setOnClickListener(this);
        mSysWechartStep.setOnClickListener(this);
        guessIdiom.setOnClickListener(this);
        mFlopLottery.setOnClickListener(this);
        mTryMoney.setOnClickListener(this);
        mCountDownImg.setOnClickListener(this);
        mCircleLottery.setOnClickListener(this);
        mWithdrawTv.setOnClickListener(this);
        mTaskLeftLay.setOnClickListener(this);
        mTaskLeftBottomLay.setOnClickListener(this);
        mTaskRightLay.setOnClickListener(this);
        mTaskRightBottomLay.setOnClickListener(this);
        mPullRefreshLayout.setOnRefreshListener(this);
        mCountDownView.setOnCountdownEndListener(this);
        // Countdown ticks are delivered to onInterval every 5000 ms, and onEnd fires when the
        // countdown finishes.
        mCountDownView.setOnCountdownIntervalListener(5000L, this);
        resetViewMargin();
        mLotteryAnimation.loop(true);
        // The Lottie animation reads its images from the addgold assets folder and its frames from
        // add_gold.json.
        mLotteryAnimation.setImageAssetsFolder("addgold");
        mLotteryAnimation.setAnimation("add_gold.json");
        mLotteryAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A TimeGate check limits how often this adds three times the configured per-time
                // reward to the displayed coins. For example, text "120" with a reward of 10 gives
                // 120 + 30.0, and the int plus double concatenates as "150.0".
                if (mUserGold != null && TimeGate.canClickOnce()) {
                    CharSequence text = mUserGold.getText();
                    if (text == null) {
                        return;
                    }
                    String preGoldCount = text.toString();
                    int preCoin = NumberParser.parseInt(preGoldCount);
                    double addCoin = ConfigHolder.appConfig.getEveryTimeRewardGold() * 3.0;
                    mUserGold.setText(preCoin + addCoin + "");
                    LogUtils.logError(TAG, "onAnimationEnd  preCoin = " + preCoin + " addCoin = " + addCoin);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        loadFlowGif();
        setNetTips();
    }

    /**
     * Requests page data with argument 2; pull-to-refresh uses 1 instead.
     */
    private void loadAllPageData() {
        if (mPresenter != null) {
            mPresenter.loadPageData(2);
        }
    }

    /**
     * Reports traffic right away when numbers are visible, then restarts the three-second refresh
     * loop.
     */
    public void onResume() {
        isStopGoldAnim = false;
        loadAllPageData();
        updateFlow();
        sendMessage(3 * 1000);
    }

    public void onRefreshNetStatusView() {
        isRefreshNetStatusView = true;
    }

    public void onStop() {

    }

    /**
     * Only flips the flag; the handler loop keeps running until onDestroy clears it.
     */
    public void onPause() {
        isStopGoldAnim = true;
    }

    /**
     * Undoes onCreate's registrations. Clearing the handler stops the self-re-arming refresh
     * message from firing after teardown.
     */
    public void onDestroy() {
        unregisterReceiver();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }

    public void onInvisible() {
    }

    public void onVisible() {

    }

    /**
     * Stops the pull-to-refresh spinner whatever the response holds, then applies the data only
     * when the response and every needed view are present. The gold text is rewritten only when
     * the server value differs from mCoinCount.
     */
    public void showUserInfo(HomeMainUserInfo response) {
        if (mPullRefreshLayout != null) {
            mPullRefreshLayout.setRefreshing(false);
        }
        if (response != null && response.getData() != null &&
                mUserGold != null && mUserName != null && mCountDownView != null &&
                mCountDownTips != null && mUserAvatar != null) {
            mHomeMainUserInfo = response;
            if (mCoinCount != response.getData().getGold()) {
                mCoinCount = response.getData().getGold();
                mUserGold.setText(response.getData().getGold() + "");
            }
            mUserName.setText(response.getData().getNickname());
            // residuetime is in seconds: above 0 counts down, 0 means claimable now, and -1 means
            // done for today. Any other negative value leaves the countdown views and flags as
            // they were.
            int residueTime = response.getData().getResiduetime();
            if (residueTime > 0) {
                mCountDownView.setVisibility(View.VISIBLE);
                mCountDownTips.setVisibility(View.GONE);
                mEnableClickCountDownImg = false;
                mDisableClickCountDownImg = false;
                // Converts seconds to milliseconds for the countdown; for example, 90 gives
                // start(90000).
                mCountDownView.start(response.getData().getResiduetime() * 1000);
            } else if (residueTime == 0) {
                mCountDownView.setVisibility(View.GONE);
                mCountDownTips.setVisibility(View.VISIBLE);
                mCountDownTips.setText("立即领取");
                mEnableClickCountDownImg = true;
                mDisableClickCountDownImg = false;
            } else if (residueTime == -1) {
                mCountDownView.setVisibility(View.GONE);
                mCountDownTips.setVisibility(View.VISIBLE);
                mCountDownTips.setText("稍后领取");
                // mEnableClickCountDownImg is left untouched here, but onClick checks the disabled
                // flag first, so the toast still wins.
                mDisableClickCountDownImg = true;
            }
            Glide.with(mUserAvatar).load(response.getData().getUserhead()).into(mUserAvatar);
        }
    }

    /**
     * Tags the bean before handing it to the listener: type 1 when flow is above 0, otherwise 3.
     * The bean must be non-null once a listener is set.
     */
    public void showNetFlow(FlowExchangeBean bean) {
        if (mListener != null) {
            if (bean.getFlow() > 0) {
                bean.setType(1);
            } else {
                bean.setType(3);
            }
            mListener.handleFlowExchange(bean);
        }
    }

    public void setAdStatus(int status) {

    }

    public void setOpenBox() {

    }

    public void openBox() {

    }

    /**
     * On each refresh message, counts the tick and reports traffic after more than 40 ticks, about
     * 123 seconds at three seconds each. It then repaints the network state and queues the next
     * message, which keeps the loop alive.
     */
    @Override
    public void handleMsg(Message msg) {
        if (mContext == null || mHandler == null) {
            return;
        }
        if (msg.what == REFRESH_VIEW_STATUS_MESSAGE) {
            mUpdateFlawCount++;
            if (mUpdateFlawCount > 40) {
                mUpdateFlawCount = 0;
                updateFlow();
            }
            setNetTips();
            sendMessage(3 * 1000);
        }
    }

    /**
     * Dispatches by view id. Screens are started with NEW_TASK because mContext is not required to
     * be an Activity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_sign_in:
                if (null != mContext) {
                    DispatchActivity.launch(mContext, "index_guideSign", "");
                }
                break;
            case R.id.sys_wechart_step:
                WeChatMiniProgramLauncher.launch();
                needLoading = true;
                break;
            case R.id.iv_guess_idiom:
                if (null == mContext) {
                    return;
                }
                Intent intent2 = new Intent(mContext, GuessIdiomActivity.class);
                // NEW_TASK with CLEAR_TASK clears any existing task for this activity first, so
                // the game screen opens in a fresh task.
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(intent2);
                break;
            case R.id.iv_try:
                StatisticsManager.getInstance().trackEvent(mContext, "count_into_shiwan");
                break;
            case R.id.iv_circle_lottery:
                if (null == mContext) {
                    return;
                }
                Intent intent = new Intent(mContext, CircleLotteryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(intent);
                break;
            case R.id.withdrawTv:
                if (null == mContext) {
                    return;
                }
                Intent intent1 = new Intent(mContext, WithDrawActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent1);
                StatisticsManager.getInstance().trackEvent(mContext, "count_into_withdraw");
                break;
            case R.id.iv_flop:
                if (null == mContext) {
                    return;
                }
                Intent intent3 = new Intent(mContext, LuckyFlopActivity.class);
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(intent3);
                break;
            case R.id.count_down_img:
                // Three countdown states are checked in order: done for today shows a toast; still
                // counting posts a dialog event carrying the remaining milliseconds; claimable
                // posts a GoldEvent for the limited-time video reward.
                if (mDisableClickCountDownImg) {
                    ToastUtils.show("今日限时任务已全部完成，请明天再来");
                    return;
                }
                if (!mEnableClickCountDownImg) {
                    long time = mCountDownView.getRemainTime();
                    EventBus.getDefault().post(new ShowCountDownDialogEvent(true, time, "limitSignVideo"));
                } else {
                    EventBus.getDefault().post(new GoldEvent(true, "limitSignVideo", GoldEvent.POSITION_HOME, ""));
                }
                break;
            case R.id.task_lay_left_bottom:
                // Each task slot runs the task, then stops its bobbing and hides it until
                // onHeaderTaskSuccess fills the slots again. The slot is hidden even when no task
                // was bound and clickTask returned early.
                clickTask(view, mContext, mLeftBottomTaskBean, GoldEvent.POSITION_HOME_HEADER_TASK_LEFT_BOTTOM);
                mTaskLeftBottomLay.clearAnimation();
                mTaskLeftBottomLay.setVisibility(View.GONE);
                break;
            case R.id.task_lay_left_top:
                clickTask(view, mContext, mLeftTopTaskBean, GoldEvent.POSITION_HOME_HEADER_TASK_LEFT_TOP);
                mTaskLeftLay.clearAnimation();
                mTaskLeftLay.setVisibility(View.GONE);
                break;
            case R.id.task_lay_right_bottom:
                clickTask(view, mContext, mRightBottomTaskBean, GoldEvent.POSITION_HOME_HEADER_TASK_RIGHT_BOTTOM);
                mTaskRightBottomLay.clearAnimation();
                mTaskRightBottomLay.setVisibility(View.GONE);
                break;
            case R.id.task_lay_right_top:
                clickTask(view, mContext, mRightTopTaskBean, GoldEvent.POSITION_HOME_HEADER_TASK_RIGHT_TOP);
                mTaskRightLay.clearAnimation();
                mTaskRightLay.setVisibility(View.GONE);
                break;
            case R.id.ll_exchange_btn:
                // With traffic visible, a fresh traffic report is sent at most once per ten-second
                // gate before the exchange request, which goes out on every tap. Without it, the
                // tap opens the system usage-access settings.
                if (mIsShow) {
                    if (TimeGate.canClickAfterTenSeconds()) {
                        updateFlow();
                    }
                    if (mPresenter != null) {
                        mPresenter.requestExchange();
                    }
                } else {
                    // Usage access is asked for as on the start screens (the fragment has no hook for it).
                    mContext.startActivity(new Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                StatisticsManager.getInstance().trackEvent(mContext, "count_into_duihuan");
                break;
        }
    }

    /**
     * Plays the coin flight from the tapped slot, reports the task when it is a gold-granting
     * type, and schedules the follow-up jump. It does nothing when the slot has no bound task.
     */
    private void clickTask(View view, Context context, MainHeaderTaskBean task, int position) {
        if (context == null || task == null) {
            return;
        }
        setAnim(view, task, position);
        if (isAddGold(task.getTask())) {
            // A new reporter is built for each report, with this view passed in; this view
            // implements GoldFetchListener.
            mAddGoldPresenter = new MainHeaderTaskReporter(mContext, this);
            mAddGoldPresenter.reportTask(task);
        }
        jump(context, task, position);
    }

    /**
     * Seven guide task types count as gold-granting; any other type, such as index_adPop or
     * index_video, is not reported here.
     */
    private boolean isAddGold(String taskType) {
        boolean isAddGold = false;
        if ("index_guideXcx".equals(taskType) || "index_guideSign".equals(taskType)
                || "index_guideXyx".equals(taskType) || "index_guideLottery".equals(taskType)
                || "index_guideFlop".equals(taskType) || "index_guideIdionsPuzzle".equals(taskType)
                || "index_guideRecharge".equals(taskType)
        ) {
            isAddGold = true;
        }
        LogUtils.logError(TAG, "taskType = " + taskType + " isAddGold = " + isAddGold);
        return isAddGold;
    }

    /**
     * Adds a transparent overlay to mRootView and places a coin image near the tapped view. It
     * then animates the coin toward the user's gold text over 800 ms and empties the overlay when
     * the animation ends.
     */
    private void setAnim(final View target, MainHeaderTaskBean taskBean, int position) {
        if (mContext == null) {
            return;
        }
        mStartLocation = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
        target.getLocationInWindow(mStartLocation);// 获取被点击控件的X、Y坐标（这也是动画开始的坐标）
        mAnimMaskLayout = null;
        mAnimMaskLayout = createAnimLayout(mContext);
        mBall = new ImageView(mContext);
        mBall.setImageResource(R.drawable.top_icon_gold);// 设置金币图片
        mAnimMaskLayout.addView(mBall);
        View view = addViewToAnimLayout(mAnimMaskLayout, mBall, mStartLocation);
        int[] mEndLocation = new int[2];// 存储动画结束位置的X、Y坐标
        mUserGold.getLocationInWindow(mEndLocation);// 获取金币数控件的坐标
        // For example, a start at (100, 500) and the gold text at (600, 80) give endX 540 and endY
        // -420, so the coin moves right and up.
        int endX = mEndLocation[0] - mStartLocation[0] + 40;// 动画位移的X坐标
        int endY = mEndLocation[1] - mStartLocation[1] + 40;// 动画位移的y坐标
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);
        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);
        // The scale shrinks the coin from 0.6 to 0.1 of its size around its top-left corner while
        // it travels.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.6f, 0.1f, 0.6f, 0.1f);
        scaleAnimation.setInterpolator(new AccelerateInterpolator());
        scaleAnimation.setRepeatCount(0);// 动画重复执行的次数
        scaleAnimation.setFillAfter(true);
        // Passing false lets each child keep its own interpolator: linear across and accelerating
        // down or up, which curves the path. The duration set on the group applies to every child.
        final AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(scaleAnimation);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(800);// 动画的执行时间
        view.startAnimation(set);
        // 动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            // 动画的开始
            @Override
            public void onAnimationStart(Animation animation) {
                // The tapped slot is hidden as soon as the flight starts, so it cannot be tapped a
                // second time during the 800 ms.
                if (target != null) {
                    target.setVisibility(View.GONE);
                }
                if (mBall != null) {
                    mBall.setVisibility(View.GONE);
                }
            }

            // 动画的结束
            @Override
            public void onAnimationEnd(Animation animation) {
                if (target != null) {
                    target.clearAnimation();
                    target.setVisibility(View.GONE);
                }
                if (set != null) {
                    set.cancel();
                }
                if (animation != null) {
                    animation.cancel();
                }
                // Removing the overlay's children drops the coin view once the flight is over.
                if (mAnimMaskLayout != null) {
                    mAnimMaskLayout.removeAllViews();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 创建动画层
     */
    private ViewGroup createAnimLayout(Context context) {
        // A full-size, transparent layout is added last to mRootView, so it draws above the
        // panel's other children.
        RelativeLayout rootView = new RelativeLayout(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(lp);
        rootView.setId(Integer.MAX_VALUE);// 设置ID
        rootView.setBackgroundResource(android.R.color.transparent);// 设置背景颜色，这里是透明
        mRootView.addView(rootView);
        return rootView;
    }

    /**
     * 将View添加到动画层
     */
    private View addViewToAnimLayout(final ViewGroup vg, final View view, int[] location) {
        // Offsets the coin 30 px right and 10 px down from the tapped view's window position. The
        // view has already been added to the overlay; this only sets its margins and returns it.
        int x = location[0] + 30;
        int y = location[1] + 10;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;// 设置动画View所在位置的X坐标
        lp.topMargin = y;// 设置动画View所在位置的Y坐标
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * Runs 1100 ms later, roughly after the 800 ms coin flight. It credits the task's gold to the
     * displayed count, then opens whatever the task type names. If the step-dialog time gate
     * refuses, nothing happens at all, including no navigation.
     */
    private void jump(final Context context, final MainHeaderTaskBean taskBean, final int position) {
        LogUtils.logError(TAG, "start jump --------------------- ");
        ThreadUtil.runDelayed(new BaseTask() {
            @Override
            public void run() {
                LogUtils.logError(TAG, "start run mUserGold = " + mUserGold);
                if (mUserGold == null || !TimeGate.canShowStepDialog()) {
                    return;
                }
                String adGold = taskBean.getGold();
                // A task gold of "0" falls back to the ad gold. For example, gold "0", ad gold
                // "50" and reward gold "20" add 70, taking 1000 coins to 1070.
                String gold = "0".equals(adGold) ? taskBean.getAdGold() : adGold;
                int goldCount = NumberParser.parseInt(gold);
                String continuousGold = taskBean.getRewardGold();
                goldCount += NumberParser.parseInt(continuousGold);
                mCoinCount += goldCount;
                // Keeping the cached user info in step means a later server value equal to
                // mCoinCount will not rewrite the text in showUserInfo.
                if (mHomeMainUserInfo != null && mHomeMainUserInfo.getData() != null) {
                    mHomeMainUserInfo.getData().setGold(mCoinCount);
                }
                mUserGold.setText(mCoinCount + "");
                LogUtils.logError(TAG, "start run mCoinCount = " + mCoinCount);
                if ("index_guideXyx".equals(taskBean.getTask())) {
                    // A mini-game task switches the home pager through EventBus instead of
                    // starting an activity.
                    EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CMGAME_PAGE));
                    LogUtils.logError(TAG, "打开小游戏  ");
                } else if ("index_guideXcx".equals(taskBean.getTask())) {
                    WeChatMiniProgramLauncher.launch();
                    // The sync event is handled directly here, not posted through EventBus.
                    onSynWeChatEvent(new SynWeChatEvent(true));
                    LogUtils.logError(TAG, "打开小程序  ");
                } else if ("index_adPop".equals(taskBean.getTask())) {
                    // For ad type "1", the built event goes to onShowAdDialogEvent, which only
                    // logs non-TT types. Other ad types post a TT dialog event through EventBus.
                    if ("1".equals(taskBean.getAdtype())) {
                        int type = ShowAdDialogEvent.JL_DIALOG;
                        ShowAdDialogEvent adDialogEvent = new ShowAdDialogEvent(true, type);
                        adDialogEvent.setGold(taskBean.getAdGold());
                        adDialogEvent.setTaskId(taskBean.getAdTaskid());
                        onShowAdDialogEvent(adDialogEvent);
                    } else {
                        EventBus.getDefault().post(new ShowAdDialogEvent(true, ShowAdDialogEvent.TT_DIALOG));
                    }
                    LogUtils.logError(TAG, "打开弹框  ");
                } else if ("index_guideSign".equals(taskBean.getTask())) {
                    if (context == null) {
                        return;
                    }
                    DispatchActivity.launch(mContext, "index_guideSign", "");
                    LogUtils.logError(TAG, "打开签到界面  ");
                } else if ("index_guideLottery".equals(taskBean.getTask())) {
                    if (null == context) {
                        return;
                    }
                    Intent intent = new Intent(context, CircleLotteryActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                    LogUtils.logError(TAG, "打开大转盘  ");
                } else if ("index_guideFlop".equals(taskBean.getTask())) {
                    if (null == context) {
                        return;
                    }
                    Intent intent = new Intent(context, LuckyFlopActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                    LogUtils.logError(TAG, "打开幸运翻牌  ");
                } else if ("index_guideIdionsPuzzle".equals(taskBean.getTask())) {
                    if (null == context) {
                        return;
                    }
                    Intent intent = new Intent(context, GuessIdiomActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                    LogUtils.logError(TAG, "打开猜成语 ");
                } else if ("index_guideRecharge".equals(taskBean.getTask())) {
                    if (null == context) {
                        return;
                    }
                } else {
                    // H5 tasks with a non-empty URL open the web screen with title, view time and
                    // claim state. The task id is handed to the listener so the reward can be
                    // matched later.
                    if ("h5".equals(taskBean.getAd_type()) && !TextUtils.isEmpty(taskBean.getUrl())) {
                        Intent intent = new Intent(context, X5WebViewActivity.class);
                        Bundle b = new Bundle();
                        b.putString("Url", taskBean.getUrl());
                        b.putString("Title", taskBean.getTitle());
                        b.putString("Task", "cashRed");
                        b.putInt("ViewTime", taskBean.getViewTime());
                        b.putBoolean("HasGot", taskBean.isHasGot());
                        b.putInt("position", GoldEvent.POSITION_HOME);
                        intent.putExtras(b);
                        context.startActivity(intent);
                        if (null != mListener) {
                            mListener.setPendingAdId(taskBean.getTask_id());
                        }
                        LogUtils.logError(TAG, "打开H5广告 ");
                    } else {
                        String taskType = taskBean.getTask();
                        // 腾讯广告
                        if ("index_video".equals(taskType)) {
                            if ("1".equals(taskBean.getAdtype())) {
                                taskType = "index_tencentVideo";
                            } else {
                                taskType = "rewardVideo";
                            }
                        }
                        if (context == null) {
                            return;
                        }
                        LogUtils.logError(TAG, "打开视频 type = " + taskType);
                        DispatchActivity.launchWithTaskIds(context, taskType,
                                taskBean.getAdGold(), taskBean.getTaskid(), taskBean.getAdTaskid(), position, NumberParser.parseInt(taskBean.getAdtype(), 2));
                    }
                }
            }
        }, 1100);
    }

    /**
     * When the countdown finishes, the panel switches to the claimable state and posts the reward
     * event at once, exactly as a tap on the enabled image would.
     */
    @Override
    public void onEnd(CountdownView cv) {
        if (cv == null) {
            return;
        }
        if (mCountDownView != null && mCountDownTips != null) {
            long remainTime = cv.getRemainTime();
            LogUtils.logError(TAG, "CountdownView end RemainTime = " + remainTime);
            mCountDownView.setVisibility(View.GONE);
            mCountDownTips.setVisibility(View.VISIBLE);
            mCountDownTips.setText("立即领取");
            mEnableClickCountDownImg = true;
            mDisableClickCountDownImg = false;
            LogUtils.logError(TAG, "CountdownView end ----- ");
            EventBus.getDefault().post(new GoldEvent(true, "limitSignVideo", GoldEvent.POSITION_HOME, ""));
        }
    }

    @Override
    public void onInterval(CountdownView cv, long remainTime) {

    }

    /**
     * Pull-to-refresh requests page data with argument 1; showUserInfo or onLoadDataFail stops the
     * spinner.
     */
    @Override
    public void onRefresh() {
        if (mPresenter != null) {
            mPresenter.loadPageData(1);
        }
    }

    /**
     * Only logs the error and stops the spinner; views keep their last data.
     */
    public void onLoadDataFail(String errMsg) {
        LogUtils.logDebug(TAG, errMsg);
        if (mPullRefreshLayout != null) {
            mPullRefreshLayout.setRefreshing(false);
        }
    }

    public void onSynWeChatEvent(SynWeChatEvent event) {
        if (event != null && event.isSynWeChat()) {
            needLoading = true;
            LogUtils.logInfo(TAG, "onSynWeChatEvent");
            StatisticsManager.getInstance().trackEvent(mContext, "count_into_bushu");
        }
    }

    /**
     * Only TT dialogs reach the listener; other types are just logged.
     */
    private void onShowAdDialogEvent(ShowAdDialogEvent event) {
        if (event != null && event.isShow()) {
            if (event.getType() == ShowAdDialogEvent.TT_DIALOG) {
                if (mListener != null) {
                    mListener.showAdDialog();
                }
            }
            LogUtils.logInfo(TAG, "ShowAdDialogEvent type = " + event.getType() + " task id = " + event.getTaskId());
        }
    }

    public void onOpenBoxSuccess(int everyWaitTime, int nextRewardGold, String message) {
        if (mListener != null) {
            mListener.showBoxGold(everyWaitTime, nextRewardGold, message);
        }
    }

    /**
     * Drops calls that arrive inside a 1500 ms time gate, and keeps the current slots when the
     * list is null or empty. Otherwise it hides and stops all four slots, then fills them by
     * index. Entries past the fourth are ignored, and slots beyond a shorter list stay hidden.
     */
    public void onHeaderTaskSuccess(List<MainHeaderTaskBean> tasks) {
        if (!TimeGate.canClickAfter1500Ms()) {
            return;
        }
        if (tasks == null || tasks.isEmpty()) {
            return;
        }
        mTaskLeftLay.setVisibility(View.GONE);
        mTaskLeftBottomLay.setVisibility(View.GONE);
        mTaskRightLay.setVisibility(View.GONE);
        mTaskRightBottomLay.setVisibility(View.GONE);
        mTaskLeftLay.clearAnimation();
        mTaskLeftBottomLay.clearAnimation();
        mTaskRightLay.clearAnimation();
        mTaskRightBottomLay.clearAnimation();
        for (int i = 0; i < tasks.size(); i++) {
            MainHeaderTaskBean task = tasks.get(i);
            switch (i) {
                case 0:
                    mLeftTopTaskBean = task;
                    // Gold text is cleared, so each slot shows only the task name.
                    mTaskLeftGold.setText("");
                    mTaskLeftName.setText(task.getName());
                    mTaskLeftLay.setVisibility(View.VISIBLE);
                    startAnimation(mTaskLeftLay);
                    break;
                case 1:
                    mLeftBottomTaskBean = task;
                    mTaskLeftBottomGold.setText("");
                    mTaskLeftBottomName.setText(task.getName());
                    mTaskLeftBottomLay.setVisibility(View.VISIBLE);
                    startAnimation(mTaskLeftBottomLay);
                    break;
                case 2:
                    mRightTopTaskBean = task;
                    mTaskrightGold.setText("");
                    mTaskRightName.setText(task.getName());
                    mTaskRightLay.setVisibility(View.VISIBLE);
                    startAnimation(mTaskRightLay);
                    break;
                case 3:
                    mRightBottomTaskBean = task;
                    mTaskrightBottomGold.setText("");
                    mTaskRightBottomName.setText(task.getName());
                    mTaskRightBottomLay.setVisibility(View.VISIBLE);
                    startAnimation(mTaskRightBottomLay);
                    break;
            }
        }
    }

    /**
     * All slots share one 15 px down-and-back animation, 500 ms each way and repeating forever.
     * Because the object is shared, starting it on a later slot restarts the timing for every
     * slot.
     */
    private void startAnimation(View view) {
        if (view == null) {
            return;
        }
        stopAnimation(view);
        if (mAnimation == null) {
            mAnimation = new TranslateAnimation(0, 0, 0, 15);
            mAnimation.setDuration(500);
            mAnimation.setRepeatMode(TranslateAnimation.REVERSE);
            mAnimation.setRepeatCount(TranslateAnimation.INFINITE);
        }
        view.startAnimation(mAnimation);
    }

    private void stopAnimation(View view) {
        if (view == null) {
            return;
        }
        view.clearAnimation();
    }

    /**
     * Delivered on the main thread because setNetTips changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        if (event != null) {
            setNetTips();
        }
    }

    /**
     * Records whether traffic can be shown and redraws accordingly. When true, it lazily fetches
     * the stats service, hands it to NetworkFlowManager before any read, and shows today's total
     * as mobile plus Wi-Fi bytes. When false, it shows the permission prompt and zero figures.
     */
    public void showFlowView(boolean isShow) {
        mIsShow = isShow;
        if (isShow) {
            // The manager is fetched again here because it may still be null when this runs before
            // onCreate has obtained it.
            if (mNetworkStatsManager == null) {
                mNetworkStatsManager = (NetworkStatsManager) mContext.getSystemService(Context.NETWORK_STATS_SERVICE);
            }
            NetworkFlowManager.getInstance().setStatsManager(mNetworkStatsManager);
            long todayMobileRx = NetworkFlowManager.getInstance().getMobileTodayRxBytes(mContext);
            long todayWifiRx = NetworkFlowManager.getInstance().getTodayRxBytes();
            long monthMobileRx = NetworkFlowManager.getInstance().getMobileMonthRxBytes(mContext);
            long monthWifiRx = NetworkFlowManager.getInstance().getMonthRxBytes();
            mFlowCount.setText(NetworkFlowManager.formatBytes(todayMobileRx + todayWifiRx));
            mWifiTodayNum.setText(Html.fromHtml(mContext.getString(R.string.todayNum, NetworkFlowManager.formatBytes(todayWifiRx))));
            mWifiMonthNum.setText(Html.fromHtml(mContext.getString(R.string.monthNum, NetworkFlowManager.formatBytes(monthWifiRx))));
            mMobileTodayNum.setText(Html.fromHtml(mContext.getString(R.string.todayNum, NetworkFlowManager.formatBytes(todayMobileRx))));
            mMobileMonthNum.setText(Html.fromHtml(mContext.getString(R.string.monthNum, NetworkFlowManager.formatBytes(monthMobileRx))));
            mFlowExchangeBtn.setText("已用流量换金币");
            mFlowExchangeTips.setVisibility(View.GONE);
        } else {
            mFlowExchangeBtn.setText("点击开启权限");
            mFlowExchangeTips.setVisibility(View.VISIBLE);
            mWifiTodayNum.setText(Html.fromHtml(mContext.getString(R.string.todayNum, "0M")));
            mWifiMonthNum.setText(Html.fromHtml(mContext.getString(R.string.monthNum, "0M")));
            mMobileTodayNum.setText(Html.fromHtml(mContext.getString(R.string.todayNum, "0M")));
            mMobileMonthNum.setText(Html.fromHtml(mContext.getString(R.string.monthNum, "0M")));
        }
    }

    /**
     * Success results are tagged type 2; showNetFlow uses 1 and 3, and failures use 4.
     */
    public void onExchangeSuccess(FlowExchangeBean bean) {
        if (mListener != null) {
            bean.setType(2);
            mListener.handleFlowExchange(bean);
        }
    }

    /**
     * A new bean carries only type 4 and the server message to the listener.
     */
    public void onExchangeFail(String msg) {
        if (mListener != null) {
            FlowExchangeBean bean = new FlowExchangeBean();
            bean.setType(4);
            bean.setMsg(msg);
            mListener.handleFlowExchange(bean);
        }
    }

    /**
     * Sends today's mobile and Wi-Fi received bytes to the presenter, only while numbers are
     * visible. mIsShow true means showFlowView(true) already gave NetworkFlowManager its stats
     * manager.
     */
    private void updateFlow() {
        if (mPresenter != null && mIsShow) {
            long mobileTodayRxBytes = NetworkFlowManager.getInstance().getMobileTodayRxBytes(mContext);
            long todayWifiRx = NetworkFlowManager.getInstance().getTodayRxBytes();
            mPresenter.reportFlow(mobileTodayRxBytes, todayWifiRx);
        }
    }

    /**
     * Forwards the granted gold to the listener as a pending count; the message is only logged.
     */
    @Override
    public void onFetchGoldSuccess(int gold, String msg) {
        if (mListener != null) {
            mListener.setPendingCount(gold);
        }
        LogUtils.logError(TAG, "msg = " + msg + " gold = " + gold);

    }

    @Override
    public void onFetchGoldFail(String errMsg) {
        LogUtils.logError(TAG, "errMsg = " + errMsg);
    }

    /**
     * Sends the gold and the current battery level to the presenter, both as strings; for example,
     * 30 and 85 become "30" and "85".
     */
    private void updateRechargeFinish(int gold) {
        if (mPresenter != null && mContext != null) {
            String percent = BatteryUtil.getBatteryLevel(mContext) + "";
            mPresenter.rechargeFinish(gold + "", percent);
        }
    }
}
