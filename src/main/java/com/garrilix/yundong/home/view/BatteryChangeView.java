/*
 * Builds and drives a home-screen panel that shows the user's gold, a 3D battery view, two
 * countdown-gated reward buttons and up to four header task tiles. onCreate inflates the layout,
 * wires every listener in initView, asks the presenter for page data, registers with EventBus and
 * a battery broadcast receiver, and starts a one-second handler loop; onDestroy undoes the
 * receiver, handler and EventBus registration. The presenter calls back into showUserInfo,
 * onHeaderTaskSuccess and addGoldCoin, which fill mHomeMainUserInfo, mCoinCount and the task
 * beans. Later battery events, clicks and handler ticks read those fields to decide whether to
 * animate gold, report charging status to the presenter or open another screen.
 */
package com.garrilix.yundong.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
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

import com.bumptech.glide.Glide;
import com.garrilix.yundong.Bean.BatteryChangeEvent;
import com.garrilix.yundong.Bean.FlowExchangeBean;
import com.garrilix.yundong.Bean.GoldEvent;
import com.garrilix.yundong.Bean.HomeMainUserInfo;
import com.garrilix.yundong.Bean.MainHeaderTaskBean;
import com.garrilix.yundong.Bean.RechargeGoldBean;
import com.garrilix.yundong.Bean.ShowAdDialogEvent;
import com.garrilix.yundong.Bean.ShowCountDownDialogEvent;
import com.garrilix.yundong.Bean.SynWeChatEvent;
import com.garrilix.yundong.R;
import com.garrilix.yundong.Ui.WithDrawActivity;
import com.garrilix.yundong.Ui.X5WebViewActivity;
import com.garrilix.yundong.View.NumberTextView;
import com.garrilix.yundong.View.RoundedImageView;
import com.garrilix.yundong.base.PullRefreshLayout;
import com.garrilix.yundong.battery.receiver.BatteryChangingReceiver;
import com.garrilix.yundong.battery.view.BatteryView3D;
import com.garrilix.yundong.cmgame.activity.XCMGameActivity;
import com.garrilix.yundong.dispatch.DispatchActivity;
import com.garrilix.yundong.lottery.activity.CircleLotteryActivity;
import com.garrilix.yundong.lottery.activity.GuessIdiomActivity;
import com.garrilix.yundong.lottery.activity.LuckyFlopActivity;
import com.lechuan.midunovel.view.FoxWallView;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseTask;
import unnamed.BatteryChangePresenter;
import unnamed.BatteryHomeView;
import unnamed.BatteryListener;
import unnamed.BatteryUtil;
import unnamed.CheckInDateUtils;
import unnamed.ConfigHolder;
import unnamed.DeviceUtils;
import unnamed.ThreadUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.FloatAdManager;
import unnamed.GoldFetchListener;
import unnamed.LogUtils;
import unnamed.MainHeaderTaskReporter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.NumberParser;
import unnamed.Prefs;
import unnamed.RechargeCallback;
import unnamed.ScreenUtils;
import unnamed.StatisticsManager;
import unnamed.TimeGate;
import unnamed.ToastUtils;
import unnamed.WeChatMiniProgramLauncher;
import unnamed.WeakHandler;

/**
 * One instance is the listener for all its child views, both countdowns, the battery view, the
 * charge node box, the pull-to-refresh layout and the gold reporter. Because of this, a callback
 * can reach it at any point after initView has wired it. The constructor creates no views.
 * onCreate must run before any method that touches a view field; until then those fields are null.
 */
public class BatteryChangeView implements BatteryHomeView, View.OnClickListener, WeakHandler.MessageListener,
        CountdownView.OnCountdownEndListener, CountdownView.OnCountdownIntervalListener, ChargeNodeView.OnChargeNodeBoxClickListener, RechargeCallback, PullRefreshLayout.OnRefreshListener, GoldFetchListener {
    /**
     * initView casts this to Activity for FloatAdManager, so in practice it must be an Activity
     * context. Most methods return early when it is null.
     */
    public final Context mContext;
    /**
     * handleMsg receives this handler's messages. Every removeCallbacksAndMessages(null) call in
     * the class clears all pending ticks at once, not only RECHARGE_ANIM_MESSAGE.
     */
    public final WeakHandler mHandler = new WeakHandler(this);
    public final BatteryChangePresenter mPresenter;
    /**
     * May be null; most call sites check it before use.
     */
    public BatteryListener mListener;
    public RelativeLayout mRootView;
    public BatteryView3D mBatteryView;
    public ImageView mCircleLottery, mFlopLottery, mTryMoney, mCountDownImg, mLotteryAnimation, mLuckCountDownImg, mSignIn, mSysWechartStep;
    public RelativeLayout mCountDownLay;
    public TextView mCountDownTips, mWithdrawTv, mLuckCountDownTips;
    public NumberTextView mUserGold;
    /**
     * For each countdown button, the enable flag means the reward can be claimed now and the
     * disable flag means none are left today. onClick checks the disable flag first, so it wins
     * when both are true. With both false, a click opens a dialog showing the remaining time.
     */
    public boolean mEnableClickCountDownImg,mDisableClickCountDownImg, mEnableClickLuckCountDownImg,mDisableClickLuckCountDownImg;
    public CountdownView mCountDownView, mLuckCountDownView;
    public RoundedImageView mUserAvatar;
    public TextView mUserName;
    /**
     * Window coordinates of the task tile last clicked; setAnim uses them as the starting point of
     * the flying coin.
     */
    public int[] mStartLocation;
    /**
     * Set by addGoldCoin for every result code except 116.
     */
    public RechargeGoldBean mRechargeGoldBean;
    /**
     * Assigned only in showUserInfo, so it stays null until the first successful page load.
     * enableAddGold, requestRechargeFinishReward and requestRechargeReward all treat null as "do
     * nothing".
     */
    public HomeMainUserInfo mHomeMainUserInfo;
    public String TAG = "BatteryChangeView";
    /**
     * The only message type handleMsg acts on. Any other what value falls through the gates with
     * no effect.
     */
    public static int RECHARGE_ANIM_MESSAGE = 10001;
    /**
     * Counts animation ticks. After it reaches 50 it is reset to 0, so the stored value cycles
     * 1..49, 0.
     */
    public int mGoldAnimTimes;
    /**
     * isStopGoldAnim follows onPause/onResume. disableGoldAnim is set by addGoldCoin when the
     * server turns charging rewards off. isLoadData makes a full battery trigger only one reload
     * until a status-3 event clears it.
     */
    public boolean isStopGoldAnim, disableGoldAnim, isLoadData;
    public PullRefreshLayout mPullRefreshLayout;
    /**
     * Created lazily in startAnimation and shared by every view animated with it.
     */
    public TranslateAnimation mAnimation;
    /**
     * Local copy of the displayed gold. showUserInfo overwrites it with the server value, and jump
     * raises it ahead of the server for task rewards.
     */
    public int mCoinCount;
    /**
     * Set when the user leaves for the WeChat step sync. onResume consumes it once to reload page
     * data.
     */
    public boolean needLoading;
    public int mGvt;
    public LinearLayout mBottomLay;
    public RelativeLayout mTaskLeftLay, mTaskRightLay, mTaskLeftBottomLay, mTaskRightBottomLay;
    public TextView mTaskLeftGold, mTaskRightGold, mTaskLeftName, mTaskRightName, mTaskLeftBottomGold, mTaskRightBottomGold, mTaskLeftBottomName, mTaskRightBottomName;
    /**
     * Filled by onHeaderTaskSuccess in list order: index 0 left top, 1 right top, 2 left bottom.
     */
    public MainHeaderTaskBean mLeftTopTaskBean,mRightTopTaskBean,mLeftBottomTaskBean,mRightBottomTaskBean;
    /**
     * A new reporter is created for each qualifying tile click. It reports back through
     * onFetchGoldSuccess/onFetchGoldFail because it receives this as its listener.
     */
    public MainHeaderTaskReporter mAddGoldPresenter;
    /**
     * Overlay that holds the flying coin. setAnim replaces it on every tile click.
     */
    public ViewGroup mAnimMaskLayout;
    public ImageView mBall;
    /**
     * Non-null exactly while registered. The register and unregister helpers use this to avoid
     * registering twice.
     */
    public BatteryChangingReceiver mBatteryChangingReceiver;
    public FoxWallView mOxWallView;
    public FloatAdManager mTaDobberPresenter;
    public ChargeNodeView mChargeNodeView;

    /**
     * Only stores the collaborators. No view is inflated here, so getView returns null until
     * onCreate runs.
     */
    public BatteryChangeView(Context context, BatteryChangePresenter presenter, BatteryListener listener) {
        mContext = context;
        mPresenter = presenter;
        mListener = listener;
    }

    /**
     * Gives the view wrap-content params offset 30 px right and 10 px down from the given window
     * location. For example, a location of (200, 500) yields margins (230, 510). The view is
     * returned unchanged apart from its params, and the vg argument is not used.
     */
    private View addViewToAnimLayout(final ViewGroup vg, final View view,
                                     int[] location) {
        int x = location[0];
        int y = location[1];
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x + 30;
        lp.topMargin = y + 10;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * The order matters: the coin animation starts first, the gold report is sent only for the
     * guide tasks listed in isAddGold, and jump then waits 1100 ms so the 800 ms coin flight ends
     * before any navigation or gold update.
     */
    private void clickTask(View v, Context context, MainHeaderTaskBean bean, int position) {
        if (context == null || bean == null) {
            return;
        }
        setAnim(v, bean, position);

        if (isAddGold(bean.getTask())) {
            mAddGoldPresenter = new MainHeaderTaskReporter(mContext,this);
            mAddGoldPresenter.reportTask(bean);
        }

        jump(context, bean, position);
    }

    /**
     * Creates a transparent RelativeLayout that fills its parent and appends it to mRootView, so
     * it draws above the existing children. A new overlay is added on each call; setAnim's end
     * listener empties it with removeAllViews but leaves the layout attached.
     */
    private ViewGroup createAnimLayout(Context context) {
        RelativeLayout animLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -1);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE);
        animLayout.setBackgroundResource(android.R.color.transparent);
        mRootView.addView(animLayout);
        return animLayout;
    }

    /**
     * Returns true only when user data has loaded and its rechargeProcessReward equals 1. A
     * missing user info or missing data object counts as false, so no gold animation runs before
     * the first load.
     */
    private boolean enableAddGold() {
        if (mHomeMainUserInfo == null || mHomeMainUserInfo.getData() == null ||
                mHomeMainUserInfo.getData().getRechargeProcessReward() != 1) {
            LogUtils.logError(TAG, "enableAddGold false ");
            return false;
        } else {
            LogUtils.logError(TAG, "enableAddGold true ");
            return true;
        }
    }

    /**
     * Must run after mRootView has been inflated. mOxWallView is looked up before FloatAdManager
     * receives it, and resetViewMargin is called only after the battery view, bottom layout and
     * both icons have been found, because it returns early if any of them is null.
     */
    private void initView() {
        mUserAvatar = mRootView.findViewById(R.id.user_avatar);
        mUserName = mRootView.findViewById(R.id.user_name);
        mUserGold = mRootView.findViewById(R.id.user_gold);
        mWithdrawTv = mRootView.findViewById(R.id.withdrawTv);
        mBatteryView = mRootView.findViewById(R.id.battery_view);
        mCircleLottery = mRootView.findViewById(R.id.iv_circle_lottery);
        mFlopLottery = mRootView.findViewById(R.id.iv_flop);
        mTryMoney = mRootView.findViewById(R.id.iv_try);
        mCountDownImg = mRootView.findViewById(R.id.count_down_img);
        mCountDownView = mRootView.findViewById(R.id.count_down_view);
        mCountDownTips = mRootView.findViewById(R.id.count_down_tips);
        mCountDownLay = mRootView.findViewById(R.id.count_down_lay);
        mLuckCountDownImg = mRootView.findViewById(R.id.count_down_img_1);
        mLuckCountDownView = mRootView.findViewById(R.id.count_down_view_1);
        mLuckCountDownTips = mRootView.findViewById(R.id.count_down_tips_1);
        mSignIn = mRootView.findViewById(R.id.iv_sign_in);
        mSysWechartStep = mRootView.findViewById(R.id.sys_wechart_step);
        ImageView guessIdiom = mRootView.findViewById(R.id.iv_guess_idiom);
        mPullRefreshLayout = mRootView.findViewById(R.id.pull_refresh_layout);
        mLotteryAnimation = mRootView.findViewById(R.id.lottery_animation_view);
        mBottomLay = mRootView.findViewById(R.id.bottom_lay);
        mTaskLeftLay = mRootView.findViewById(R.id.task_lay_left_top);
        mTaskLeftGold = mRootView.findViewById(R.id.task_gold_left_top);
        mTaskLeftName = mRootView.findViewById(R.id.task_name_left_top);
        mTaskLeftBottomLay = mRootView.findViewById(R.id.task_lay_left_bottom);
        mTaskLeftBottomGold = mRootView.findViewById(R.id.task_gold_left_bottom);
        mTaskLeftBottomName = mRootView.findViewById(R.id.task_name_left_bottom);
        mTaskRightLay = mRootView.findViewById(R.id.task_lay_right_top);
        mTaskRightGold = mRootView.findViewById(R.id.task_gold_right_top);
        mTaskRightName = mRootView.findViewById(R.id.task_name_right_top);
        mTaskRightBottomLay = mRootView.findViewById(R.id.task_lay_right_bottom);
        mTaskRightBottomGold = mRootView.findViewById(R.id.task_gold_right_bottom);
        mTaskRightBottomName = mRootView.findViewById(R.id.task_name_right_bottom);
        mOxWallView = mRootView.findViewById(R.id.TMAw1);
        mChargeNodeView = mRootView.findViewById(R.id.charge_node_view);
        mChargeNodeView.setOnChargeNodeBoxClickListener(this);

        // The cast throws ClassCastException if the panel was created with a non-Activity context.
        mTaDobberPresenter = new FloatAdManager((Activity)mContext);
        mTaDobberPresenter.onFloatViewReady(mOxWallView);

        mBatteryView.setRechargeFinishListener(this);
        mBatteryView.setListener(mListener);
        mSignIn.setOnClickListener(this);
        mSysWechartStep.setOnClickListener(this);
        guessIdiom.setOnClickListener(this);
        mFlopLottery.setOnClickListener(this);
        mTryMoney.setOnClickListener(this);
        mCountDownImg.setOnClickListener(this);
        mLuckCountDownImg.setOnClickListener(this);
        mCircleLottery.setOnClickListener(this);
        mWithdrawTv.setOnClickListener(this);
        mTaskLeftLay.setOnClickListener(this);
        mTaskLeftBottomLay.setOnClickListener(this);
        mTaskRightLay.setOnClickListener(this);
        mTaskRightBottomLay.setOnClickListener(this);
        mPullRefreshLayout.setOnRefreshListener(this);
        mCountDownView.setOnCountdownEndListener(this);
        // The interval callback fires every 5000 ms; onInterval is empty.
        mCountDownView.setOnCountdownIntervalListener(5000L, this);
        resetViewMargin();

        // The luck countdown has its own end handler. Unlike onEnd for the main countdown, it only
        // switches to the claimable icon and enables clicks; it does not post a claim event.
        mLuckCountDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                if (cv == null) {
                    return;
                }
                if (mLuckCountDownView == null || mLuckCountDownTips == null) {
                    return;
                }

                long remainTime = cv.getRemainTime();
                LogUtils.logError(TAG, "CountdownView end RemainTime = " + remainTime);
                mLuckCountDownView.setVisibility(View.GONE);
                mLuckCountDownImg.setBackgroundResource(R.drawable.home_icon_shouqihblq);
                mEnableClickLuckCountDownImg = true;
                mDisableClickLuckCountDownImg = false;
            }
        });
    }

    /**
     * Returns true for the seven guide task types that earn gold on click. A null taskType gives
     * false, because each equals call is made on the string literal.
     */
    private boolean isAddGold(String taskType) {
        boolean isAddGold =  "index_guideXcx".equals(taskType) ||
                "index_guideSign".equals(taskType) ||
                "index_guideXyx".equals(taskType) ||
                "index_guideLottery".equals(taskType) ||
                "index_guideFlop".equals(taskType) ||
                "index_guideIdionsPuzzle".equals(taskType) ||
                "index_guideRecharge".equals(taskType) ;

        LogUtils.logError(TAG, "taskType = " + taskType + " isAddGold = " + isAddGold);

        return isAddGold;
    }

    /**
     * All work runs inside one task posted 1100 ms later. If mUserGold is null or
     * TimeGate.canShowStepDialog() is false at that moment, nothing happens at all: no gold is
     * added and no screen opens.
     */
    private void jump(Context context, MainHeaderTaskBean bean, int position) {
        LogUtils.logError(TAG, "start jump --------------------- ");

        // Runs after the gold fly animation has finished
        ThreadUtil.postDelayed(new BaseTask() {
            @Override
            public void run() {
                LogUtils.logError(TAG, "start run mUserGold = " + mUserGold);
                if (mUserGold != null && TimeGate.canShowStepDialog()) {
                    int gold;
                    // A tile whose gold is the string "0" pays its ad gold instead. For example,
                    // gold "0" with adGold "50" adds 50, taking mCoinCount from 1000 to 1050.
                    if ("0".equals(bean.getGold())) {
                        gold = NumberParser.parseInt(bean.getAdGold());
                    } else {
                        gold = NumberParser.parseInt(bean.getGold());
                    }
                    // The cached user info is updated along with the counter, so later readers of
                    // getGold see the new total until the next showUserInfo replaces it with the
                    // server value.
                    mCoinCount = mCoinCount + gold;
                    if (mHomeMainUserInfo != null && mHomeMainUserInfo.getData() != null) {
                        mHomeMainUserInfo.getData().setGold(mCoinCount);
                    }
                    mUserGold.setNumberString("" + mCoinCount);
                    LogUtils.logError(TAG, "start run mCoinCount = " + mCoinCount);

                    if ("index_guideXyx".equals(bean.getTask())) {
                        if (context == null) {
                            return;
                        }
                        Intent intent = new Intent(context, XCMGameActivity.class);
                        // With NEW_TASK, CLEAR_TASK clears any existing task for the started
                        // activity before launching it, so the game opens as the root of its task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                        LogUtils.logError(TAG, "打开小游戏  ");
                        return;
                    }

                    if ("index_guideXcx".equals(bean.getTask())) {
                        WeChatMiniProgramLauncher.launch();
                        // Called directly rather than through EventBus. It sets needLoading so
                        // onResume reloads the page after the user returns from WeChat.
                        onSynWeChatEvent(new SynWeChatEvent(true));
                        LogUtils.logError(TAG, "打开小程序  ");
                        return;
                    }

                    // Ad pop tiles split on adtype: "1" is handled locally with the tile's ad gold
                    // and ad task id, and any other value is posted on EventBus as a TT dialog
                    // event.
                    if ("index_adPop".equals(bean.getTask())) {
                        if ("1".equals(bean.getAdtype())) {
                            ShowAdDialogEvent event = new ShowAdDialogEvent(true, ShowAdDialogEvent.JL_DIALOG);
                            event.setGold(bean.getAdGold());
                            event.setTaskId(bean.getAdTaskid());
                            onShowAdDialogEvent(event);
                        } else {
                            EventBus.getDefault().post(new ShowAdDialogEvent(true, ShowAdDialogEvent.TT_DIALOG));
                        }
                        LogUtils.logError(TAG, "打开弹框  ");
                        return;
                    }

                    // The null check is on the context argument, but the launch uses mContext.
                    if ("index_guideSign".equals(bean.getTask())) {
                        if (context == null) {
                            return;
                        }
                        DispatchActivity.launch(mContext, "index_guideSign", "");
                        LogUtils.logError(TAG, "打开签到界面  ");
                        return;
                    }

                    if ("index_guideLottery".equals(bean.getTask())) {
                        if (context == null) {
                            return;
                        }
                        Intent intent = new Intent(context, CircleLotteryActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                        LogUtils.logError(TAG, "打开大转盘  ");
                        return;
                    }

                    if ("index_guideFlop".equals(bean.getTask())) {
                        if (context == null) {
                            return;
                        }
                        Intent intent = new Intent(context, LuckyFlopActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                        LogUtils.logError(TAG, "打开幸运翻牌  ");
                        return;
                    }

                    if ("index_guideIdionsPuzzle".equals(bean.getTask())) {
                        if (context == null) {
                            return;
                        }
                        Intent intent = new Intent(context, GuessIdiomActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                        LogUtils.logError(TAG, "打开猜成语 ");
                        return;
                    }

                    // The recharge guide task only bumps the displayed gold; it opens nothing.
                    // onClick already refused this task while the device was not charging.
                    if ("index_guideRecharge".equals(bean.getTask())) {
                        return;
                    }

                    // An h5 ad with a non-empty URL opens the web view. The task id is recorded on
                    // the listener as the pending ad, presumably so a later gold event can be
                    // matched to it.
                    if ("h5".equals(bean.getAd_type()) && !TextUtils.isEmpty(bean.getUrl())) {
                        Context context1 = context;
                        Intent intent = new Intent(context, X5WebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("Url", bean.getUrl());
                        bundle.putString("Title", bean.getTitle());
                        bundle.putString("Task", "cashRed");
                        bundle.putInt("ViewTime", bean.getViewTime());
                        bundle.putBoolean("HasGot", bean.isHasGot());
                        bundle.putInt("position", GoldEvent.POSITION_HOME);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                        if (mListener != null) {
                            mListener.setPendingAdId(bean.getTask_id());
                        }
                        LogUtils.logError(TAG, "打开H5广告 ");
                        return;
                    }

                    // Fallback for all remaining tasks. Only index_video is renamed, to
                    // index_tencentVideo when adtype is "1" and to rewardVideo otherwise; every
                    // other task name is passed to DispatchActivity unchanged.
                    String task = bean.getTask();
                    if ("index_video".equals(task)) {
                        if ("1".equals(bean.getAdtype())) {
                            task = "index_tencentVideo";
                        } else {
                            task = "rewardVideo";
                        }
                    }
                    if (context == null) {
                        return;
                    }
                    LogUtils.logError(TAG, "打开视频 type = " + task);
                    // The ad type is parsed with 2 given as the default argument to
                    // parseIntOrDefault.
                    DispatchActivity.launchWithTaskIds(context, task, bean.getAdGold(), bean.getTaskid(), bean.getAdTaskid(), position, NumberParser.parseIntOrDefault(bean.getAdtype(), 2));
                }
            }
        }, 1100);
    }

    /**
     * Loads with argument 2, while a pull-to-refresh loads with 1. Results come back through
     * showUserInfo, onHeaderTaskSuccess or onLoadDataFail.
     */
    private void loadAllPageData() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.loadPageData(2);
    }

    /**
     * Acts only when isShow() is true; the event type and task id are logged after the dialog
     * request.
     */
    private void onShowAdDialogEvent(ShowAdDialogEvent event) {
        if (event == null) {
            return;
        }
        if (event.isShow()) {
            if (event.getType() == ShowAdDialogEvent.TT_DIALOG && mListener != null) {
                mListener.showAdDialog();
            } else {
                mListener.showAdDialog();
            }
            LogUtils.logInfo(TAG, "ShowAdDialogEvent type = " + event.getType() + " task id = " + event.getTaskId());
        }
    }

    /**
     * Listens for battery-changed, power-connected and power-disconnected broadcasts. The null
     * check on the field makes repeated calls register only once; onDestroy pairs this with
     * unregisterBatteryEventReceiver.
     */
    private void registerBatteryEventReceiver() {
        if (mBatteryChangingReceiver == null && mContext != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
            intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            mBatteryChangingReceiver = new BatteryChangingReceiver();
            mContext.registerReceiver(mBatteryChangingReceiver, intentFilter);
        }
    }

    /**
     * Asks the server for the charge-complete reward only when the loaded user data has
     * rechargeFinishReward equal to 1. Before the first load, or with any other value, a click on
     * the charge node box does nothing.
     */
    private void requestRechargeFinishReward() {
        if (mPresenter == null) {
            return;
        }
        if (mHomeMainUserInfo == null ||
                mHomeMainUserInfo.getData() == null ||
                mHomeMainUserInfo.getData().getRechargeFinishReward() != 1) {
            return;
        }
        mPresenter.requestRechargeFinishReward();
    }

    // Adjusts margins and paddings to the screen height
    private void resetViewMargin() {
        // Heights are in pixels, and the three chosen values are in dp, converted by dp2px. Worked
        // cases: a height of 1280 gives 5 / -45 / 15; 1920 gives 12 / -50 / 20; 1700 falls to the
        // last else and gives 5 / -55 / 10; 1850 keeps the default sign margin and gives 12 / -20
        // / 20.
        if (mContext == null) {
            return;
        }
        if (mBatteryView == null || mBatteryView.getBatteryTipsLay() == null ||
                mBottomLay == null || mSignIn == null || mSysWechartStep == null) {
            return;
        }
        int screenHeight = ScreenUtils.getScreenHeight(mContext);

        int batteryTipsMarginTop = 20;
        int signImgMarginTop = -20;
        int signLayoutBottomMargin = 30;

        if (screenHeight < 1210) {
            batteryTipsMarginTop = 0;
            signImgMarginTop = -55;
            signLayoutBottomMargin = 3;
        } else if (screenHeight < 1300) {
            batteryTipsMarginTop = 5;
            signImgMarginTop = -45;
            signLayoutBottomMargin = 15;
        }else if (screenHeight < 1550) {
            batteryTipsMarginTop = 10;
            signLayoutBottomMargin = 20;
        }else if (screenHeight >= 1800) {
            if (screenHeight == 1920) {
                batteryTipsMarginTop = 12;
                signImgMarginTop = -50;
                signLayoutBottomMargin = 20;
            }else if (screenHeight >= 1940) {
                if (screenHeight < 2150) {
                    signLayoutBottomMargin = 20;
                } else if (screenHeight >= 2250 && screenHeight >= 2420 && screenHeight >= 2600 && screenHeight >= 3000) {
                    batteryTipsMarginTop = 5;
                    signLayoutBottomMargin = 20;
                }
            } else {
                batteryTipsMarginTop = 12;
                signLayoutBottomMargin = 20;
            }
        } else {
            batteryTipsMarginTop = 5;
            signImgMarginTop = -55;
            signLayoutBottomMargin = 10;
        }

        // One device model gets zero battery-tips margin and zero bottom padding whatever its
        // height.
        if ("FRD-AL00".equals(DeviceUtils.getModel())) {
            batteryTipsMarginTop = 0;
            signLayoutBottomMargin = 0;
        }

        int screenWidth = ScreenUtils.getScreenWidth(mContext);

        LogUtils.logError(TAG, "screenWidth = " + screenWidth + " screenHeight = " + screenHeight);
        // The casts assume these views sit in RelativeLayout parents. Each margin is applied only
        // when the view already has params.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBatteryView.getBatteryTipsLay().getLayoutParams();
        if (layoutParams != null) {
            layoutParams.topMargin = DeviceUtils.dp2px(mContext, batteryTipsMarginTop);
            mBatteryView.getBatteryTipsLay().setLayoutParams(layoutParams);
        }
        // The bottom value is applied as padding on the bottom layout. The sign-in and WeChat-step
        // icons share the same top margin.
        mBottomLay.setPadding(0, 0, 0, DeviceUtils.dp2px(mContext, signLayoutBottomMargin));
        RelativeLayout.LayoutParams signParams = (RelativeLayout.LayoutParams) mSignIn.getLayoutParams();
        if (signParams != null) {
            signParams.topMargin = DeviceUtils.dp2px(mContext, signImgMarginTop);
            mSignIn.setLayoutParams(signParams);
        }
        RelativeLayout.LayoutParams wechartParams = (RelativeLayout.LayoutParams) mSysWechartStep.getLayoutParams();
        if (wechartParams != null) {
            wechartParams.topMargin = DeviceUtils.dp2px(mContext, signImgMarginTop);
            mSysWechartStep.setLayoutParams(wechartParams);
        }
    }

    /**
     * Handles a charge-gold result from the presenter. A process reward of 0 stops the tick loop
     * and sets disableGoldAnim, and any other value clears that flag; in both cases the value is
     * copied into the cached user info. Clearing disableGoldAnim does not restart the loop; the
     * next sendMessage does. Code 116 stops after these state updates without storing the bean.
     * Code 115 stores it and only corrects the battery view's gold. Any other code hands the gold
     * to the listener as a type-2 flow exchange and resets the battery gold.
     */
    public void addGoldCoin(RechargeGoldBean bean, int code) {
        if (bean == null || mContext == null) {
            return;
        }
        if (bean.getRecharge_process_reward() == 0) {
            disableGoldAnim = true;
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
            if (mBatteryView != null) {
                mBatteryView.showRewardState();
            }
            LogUtils.logError(TAG, "addGoldCoin 0的时候充电不在奖励金币 RECHARGE_ADD_GOLD_MESSAGE ");
        } else {
            disableGoldAnim = false;
            if (mBatteryView != null) {
                mBatteryView.showNoRewardState();
            }
        }

        if (mHomeMainUserInfo != null && mHomeMainUserInfo.getData() != null) {
            int processReward = bean.getRecharge_process_reward();
            mHomeMainUserInfo.getData().setRechargeProcessReward(processReward);
            LogUtils.logError(TAG, "enableAddGold recharge_process_reward = " + processReward);
        }

        // Return happens before mRechargeGoldBean is assigned, so a 116 result leaves the previous
        // bean in place.
        if (code == 116) {
            return;
        }

        mRechargeGoldBean = bean;
        if (code == 115) {
            if (mBatteryView != null) {
                mBatteryView.correctGold(mRechargeGoldBean.getGold());
            }
            return;
        }
        if (mHandler == null) {
            return;
        }

        if (mListener != null && mBatteryView != null) {
            FlowExchangeBean flowExchangeBean = new FlowExchangeBean();
            flowExchangeBean.setType(2);
            flowExchangeBean.setGold(mRechargeGoldBean.getGold());
            mListener.handleFlowExchange(flowExchangeBean);

            mBatteryView.resetGold();

            // When the device is no longer charging, the battery view is switched to status 3.
            if (!BatteryUtil.isCharging(mContext)) {
                mBatteryView.updateBatteryUi(3);
            }
        }

        LogUtils.logError(TAG, "add  gold coin = " + mRechargeGoldBean.getGold() + "status = " + mRechargeGoldBean.getRewardStatus());
    }

    /**
     * Null until onCreate has inflated the layout.
     */
    public View getView() {
        return mRootView;
    }

    @Override
    public void handleMsg(Message msg) {
        if (mContext == null || mHandler == null || disableGoldAnim) {
            return;
        }
        if (mBatteryView == null) {
            return;
        }
        // Return happens without re-posting, so the loop stays stopped until the next battery
        // event calls sendMessage.
        if (!enableAddGold()) {
            mBatteryView.showRewardState();
            return;
        }
        int level = BatteryUtil.getLevel(mContext);
        boolean isChanging = BatteryUtil.isCharging(mContext);

        LogUtils.logError("BatteryView", "updateBatteryUI handleMsg  level = " + level + " isChanging = " + isChanging);
        if (!isChanging) {
            mHandler.removeCallbacksAndMessages(null);
            return;
        }
        if (msg.what == RECHARGE_ANIM_MESSAGE) {
            mGoldAnimTimes++;
            startAddGoldAnim();
            LogUtils.logError(TAG, "handleMsg  mGoldAnimTimes = " + mGoldAnimTimes);
            // The counter wraps here. For example, the 50th tick resets it to 0 and the next tick
            // makes it 1.
            if (mGoldAnimTimes == 50) {
                mGoldAnimTimes = 0;
            }
            mHandler.sendEmptyMessageDelayed(RECHARGE_ANIM_MESSAGE, 1000);
        }
    }

    /**
     * Clears the queue first, so at most one tick is pending. Repeated battery events restart the
     * delay instead of stacking parallel loops. Nothing is scheduled while not charging.
     */
    private void sendMessage(long time) {
        if (mContext == null || mHandler == null) {
            return;
        }
        mHandler.removeCallbacksAndMessages(null);
        if (BatteryUtil.isCharging(mContext)) {
            mHandler.sendEmptyMessageDelayed(RECHARGE_ANIM_MESSAGE, time);
            LogUtils.logError(TAG, "sendMessage RECHARGE_ADD_GOLD_MESSAGE ");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatteryChangeEvent(BatteryChangeEvent event) {
        if (event == null) {
            return;
        }
        if (event.isBatteryChanging()) {
            if (mBatteryView != null) {
                mBatteryView.updateBatteryUi(event.getStatus());
            }
            updateRechargeTime(event.getStatus());
            sendMessage(1000);
            LogUtils.logError(TAG, "onBatteryChangeEvent status = " + event.getStatus());

            // The first status-1 or status-2 event at level 100 or above triggers one full reload.
            // isLoadData blocks further reloads until a status-3 event clears it. For example,
            // status 2 at level 100 loads once, later status-2 events skip, and a status-3 event
            // re-arms the reload.
            if (mContext != null &&
                    (event.getStatus() == 2 ||
                            event.getStatus() == 1) &&
                    BatteryUtil.getLevel(mContext) >= 100 && !isLoadData) {
                isLoadData = true;
                loadAllPageData();
                LogUtils.logError(TAG, "onBatteryChangeEvent PowerUtil.getLevel = " + BatteryUtil.getLevel(mContext));
            }

            if (event.getStatus() == 3) {
                isLoadData = false;
            }
        }
    }

    @Override
    public void onChargeNodeBoxClick() {
        requestRechargeFinishReward();
    }

    @Override
    public void onClick(View v) {
        if (mTaDobberPresenter != null && mOxWallView != null && TimeGate.canShowHalfMinuteDialog()) {
            mTaDobberPresenter.onFloatViewReady(mOxWallView);
        }

        switch (v.getId()) {
            case R.id.iv_sign_in:
                if (mContext == null) {
                    return;
                }
                DispatchActivity.launch(mContext, "index_guideSign", "");
                break;
            case R.id.sys_wechart_step:
                WeChatMiniProgramLauncher.launch();
                // The flag is set so that onResume reloads the page after the user comes back.
                needLoading = true;
                break;
            case R.id.iv_guess_idiom:
                if (mContext == null) {
                    return;
                }
                Intent guessIdiom = new Intent(mContext, GuessIdiomActivity.class);
                guessIdiom.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(guessIdiom);
                break;
            case R.id.iv_flop:
                if (mContext == null) {
                    return;
                }
                Intent flop = new Intent(mContext, LuckyFlopActivity.class);
                flop.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(flop);
                break;
            case R.id.iv_try:
                if (mContext == null) {
                    return;
                }
                Intent intent = new Intent(mContext, XCMGameActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(intent);
                StatisticsManager.getInstance().reportEvent(mContext, "count_into_game");
                break;
            // This button has three states: sold out shows a toast, claimable posts a
            // limitSignVideo GoldEvent, and otherwise the remaining milliseconds are sent to a
            // countdown dialog.
            case R.id.count_down_img:
                if (mDisableClickCountDownImg) {
                    ToastUtils.show("今日限时任务已全部完成，请明天再来");
                    return;
                }
                if (mEnableClickCountDownImg) {
                    EventBus.getDefault().post(new GoldEvent(true, "limitSignVideo", GoldEvent.POSITION_HOME, ""));
                } else {
                    long cdTime = mCountDownView.getRemainTime();
                    EventBus.getDefault().post(new ShowCountDownDialogEvent(true, cdTime, "limitSignVideo"));
                }
                break;
            // Same three-state logic as the main countdown for limitSqhb. Here the click is also
            // reported to statistics unless the sold-out toast returned first.
            case R.id.count_down_img_1:
                if (mDisableClickLuckCountDownImg) {
                    ToastUtils.show("今日手气红包领取完毕，请明天再来");
                    return;
                }
                if (mEnableClickLuckCountDownImg) {
                    EventBus.getDefault().post(new GoldEvent(true, "limitSqhb", GoldEvent.POSITION_HOME, ""));
                } else {
                    long cdTime = mLuckCountDownView.getRemainTime();
                    EventBus.getDefault().post(new ShowCountDownDialogEvent(true, cdTime, "limitSqhb"));
                }
                StatisticsManager.getInstance().reportEvent(mContext, "count_click_sqhb");
                break;
            case R.id.iv_circle_lottery:
                if (mContext == null) {
                    return;
                }
                Intent circleLottery = new Intent(mContext, CircleLotteryActivity.class);
                circleLottery.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(circleLottery);
                break;
            case R.id.withdrawTv:
                if (mContext == null) {
                    return;
                }
                Intent withdraw = new Intent(mContext, WithDrawActivity.class);
                withdraw.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(withdraw);
                StatisticsManager.getInstance().reportEvent(mContext, "count_into_withdraw");
                break;
            // The four tile cases share this pattern. A recharge guide task is refused with a
            // toast while not charging. Otherwise the click runs clickTask and the tile is hidden
            // right away, so it cannot be claimed twice before the next load.
            case R.id.task_lay_left_top:
                if ("index_guideRecharge".equals(mLeftTopTaskBean.getTask()) &&
                        !BatteryUtil.isCharging(mContext)) {
                    ToastUtils.show("请先充电，再领取奖励");
                    return;
                }
                clickTask(v, mContext, mLeftTopTaskBean, GoldEvent.POSITION_HOME_HEADER_TASK_LEFT_TOP);
                mTaskLeftLay.setVisibility(View.GONE);
                break;
            case R.id.task_lay_left_bottom:
                if ("index_guideRecharge".equals(mLeftBottomTaskBean.getTask()) &&
                        !BatteryUtil.isCharging(mContext)) {
                    ToastUtils.show("请先充电，再领取奖励");
                    return;
                }
                clickTask(v, mContext, mLeftBottomTaskBean, GoldEvent.POSITION_HOME_HEADER_TASK_LEFT_BOTTOM);
                mTaskLeftBottomLay.setVisibility(View.GONE);
                break;
            case R.id.task_lay_right_top:
                if ("index_guideRecharge".equals(mRightTopTaskBean.getTask()) &&
                        !BatteryUtil.isCharging(mContext)) {
                    ToastUtils.show("请先充电，再领取奖励");
                    return;
                }
                clickTask(v, mContext, mRightTopTaskBean, GoldEvent.POSITION_HOME_HEADER_TASK_RIGHT_TOP);
                mTaskRightLay.setVisibility(View.GONE);
                break;
            case R.id.task_lay_right_bottom:
                if ("index_guideRecharge".equals(mRightBottomTaskBean.getTask()) &&
                        !BatteryUtil.isCharging(mContext)) {
                    ToastUtils.show("请先充电，再领取奖励");
                    return;
                }
                clickTask(v, mContext, mRightBottomTaskBean, GoldEvent.POSITION_HOME_HEADER_TASK_RIGHT_BOTTOM);
                mTaskRightBottomLay.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The order matters: the layout must exist before initView finds its views, and EventBus and
     * the battery receiver are registered only after the views are ready, because their callbacks
     * touch them. The first tick is scheduled last and only fires if the device is charging.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (mContext == null) {
            return;
        }
        mRootView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.home_battery_change_view, null);
        initView();
        loadAllPageData();
        EventBus.getDefault().register(this);
        registerBatteryEventReceiver();
        sendMessage(1000);
    }

    /**
     * Reverses onCreate's registrations: the receiver is unregistered, all handler ticks are
     * cleared and EventBus is unregistered. The float ad manager is told to show its ad.
     */
    public void onDestroy() {
        unregisterBatteryEventReceiver();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
        if(mTaDobberPresenter != null) {
            mTaDobberPresenter.showFloatAd();
        }
    }

    @Override
    public void onInterval(CountdownView cv, long remainTime) {

    }

    public void onInvisible() {

    }

    public void onVisible() {

    }

    @Override
    public void onEnd(CountdownView cv) {
        if (cv == null) {
            return;
        }
        if (mCountDownView == null || mCountDownTips == null) {
            return;
        }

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

    /**
     * Reported to the listener as a type-4 flow exchange that carries the error text.
     */
    public void onExchangeFail(String errMsg) {
        if (mListener != null) {
            FlowExchangeBean exchangeBean = new FlowExchangeBean();
            exchangeBean.setType(4);
            exchangeBean.setMsg(errMsg);
            mListener.handleFlowExchange(exchangeBean);
        }
    }

    @Override
    public void onFetchGoldFail(String errMsg) {
        LogUtils.logError(TAG, "errMsg = " + errMsg);
    }

    @Override
    public void onFetchGoldSuccess(int gold, String msg) {
        if (mListener != null) {
            mListener.setPendingCount(gold);
        }
        LogUtils.logError(TAG, "msg = " + msg + " gold = " + gold);
    }

    /**
     * A null or empty list hides all four tiles. Otherwise the slots beyond the list size are
     * hidden first: size 1 leaves only left top, size 2 the two top tiles and size 3 all but right
     * bottom. The loop then fills and shows the slots for indices 0 to 2.
     */
    public void onHeaderTaskSuccess(List<MainHeaderTaskBean> mainHeaderTaskBeanList) {
        if (mainHeaderTaskBeanList == null || mainHeaderTaskBeanList.isEmpty()) {
            mTaskLeftLay.setVisibility(View.GONE);
            mTaskRightLay.setVisibility(View.GONE);
            mTaskLeftBottomLay.setVisibility(View.GONE);
            mTaskRightBottomLay.setVisibility(View.GONE);
            return;
        }

        int size = mainHeaderTaskBeanList.size();
        if (size == 1) {
            mTaskRightLay.setVisibility(View.GONE);
            mTaskLeftBottomLay.setVisibility(View.GONE);
            mTaskRightBottomLay.setVisibility(View.GONE);
        } else if (size == 2) {
            mTaskLeftBottomLay.setVisibility(View.GONE);
            mTaskRightBottomLay.setVisibility(View.GONE);
        } else if (size == 3) {
            mTaskRightBottomLay.setVisibility(View.GONE);
        }

        for (int i = 0; i < mainHeaderTaskBeanList.size(); i++) {
            MainHeaderTaskBean bean = mainHeaderTaskBeanList.get(i);

            switch (i) {
                case 0:
                    mLeftTopTaskBean = bean;
                    mTaskLeftGold.setText("");
                    mTaskLeftName.setText(bean.getName());
                    mTaskLeftLay.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    mRightTopTaskBean = bean;
                    mTaskRightName.setText("");
                    mTaskRightName.setText(bean.getName());
                    mTaskRightLay.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mLeftBottomTaskBean = bean;
                    mTaskLeftBottomGold.setText("");
                    mTaskLeftBottomName.setText(bean.getName());
                    mTaskLeftBottomLay.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Stops the refresh spinner so a failed pull does not leave it running.
     */
    public void onLoadDataFail(String errMsg) {
        LogUtils.logDebug(TAG, errMsg);
        if (mPullRefreshLayout != null) {
            mPullRefreshLayout.setRefreshing(false);
        }
    }

    public void onOpenBoxSuccess(int count, int gold, String msg) {
        if (mListener != null) {
            mListener.showBoxGold(count, gold, msg);
        }
    }

    /**
     * The handler loop keeps ticking while paused. startAddGoldAnim checks isStopGoldAnim and
     * skips the animation, and the battery view's gold is saved here.
     */
    public void onPause() {
        isStopGoldAnim = true;
        if(mBatteryView != null){
            mBatteryView.saveGold();
        }
    }

    @Override
    public void onRechargeFinish() {
        updateRechargeFinish(2);
        ThreadUtil.postDelayed(new BaseTask() {
            @Override
            public void run() {
                loadAllPageData();
            }
        }, 1500);
        LogUtils.logError(TAG, "onRechargeFinish ");
    }

    @Override
    public void onRefresh() {
        if (mPresenter == null || mContext == null) {
            return;
        }
        int level = BatteryUtil.getLevel(mContext);
        if (BatteryUtil.isCharging(mContext) && level < 100) {
            ThreadUtil.postDelayed(new BaseTask() {
                @Override
                public void run() {
                    if (mPresenter != null) {
                        mPresenter.loadPageData(1);
                    }
                }
            },500);

        } else {
            mPresenter.loadPageData(1);

        }
    }

    /**
     * When CheckInDateUtils.isAdClickedToday(10) is false, the battery gold is reset and today's
     * date is stored under KEY_ADD_GOLD_DATE. The date is written only when the battery view
     * exists. needLoading is consumed once here.
     */
    public void onResume() {
        isStopGoldAnim = false;
        if (!CheckInDateUtils.isAdClickedToday(10)) {
            if (mBatteryView != null) {
                mBatteryView.resetGold();
                Prefs.put("KEY_ADD_GOLD_DATE", CheckInDateUtils.getTodayDate());
            }
        }

        if (needLoading) {
            needLoading = false;
            loadAllPageData();
        }
    }

    /**
     * Not an EventBus subscriber; jump calls it directly. A true sync flag arms a reload for the
     * next onResume and reports the visit to statistics.
     */
    public void onSynWeChatEvent(SynWeChatEvent event) {
        if (event == null) {
            return;
        }
        if (event.isSynWeChat()) {
            needLoading = true;
            LogUtils.logInfo(TAG, "onSynWeChatEvent");
            StatisticsManager.getInstance().reportEvent(mContext, "count_into_bushu");
        }
    }

    public void openBox() {
    }

    /**
     * Sends the recharge reward request only after user data has loaded and the handler exists;
     * otherwise it returns silently.
     */
    public void requestRechargeReward() {
        if (mPresenter == null) {
            return;
        }
        if (mHomeMainUserInfo == null ||
                mHomeMainUserInfo.getData() == null) {
            return;
        }
        if (mHandler == null) {
            return;
        }
        mPresenter.requestRechargeReward();
    }

    public void setAdStatus(int status) {
        mGvt = status;
    }

    public void setOpenBox() {

    }

    /**
     * The spinner is stopped first, so it also stops when the data is incomplete and the method
     * returns early. A valid result replaces the cached user info and the local gold counter with
     * server values. The gold text is set only when the server value differs from mCoinCount.
     */
    public void showUserInfo(HomeMainUserInfo userInfo) {
        if (mPullRefreshLayout != null) {
            mPullRefreshLayout.setRefreshing(false);
        }
        if (userInfo == null || userInfo.getData() == null ||
                mUserGold == null || mUserName == null ||
                mCountDownView == null || mCountDownTips == null ||
                mUserAvatar == null) {
            return;
        }

        mHomeMainUserInfo = userInfo;
        if (mCoinCount != userInfo.getData().getGold()) {
            mUserGold.setNumberString(userInfo.getData().getGold() + "");
        }
        mCoinCount = userInfo.getData().getGold();
        mChargeNodeView.setBoxStatus(userInfo.getData().getRechargeFinishReward());
        mUserName.setText(userInfo.getData().getNickname());
        int residueTime = userInfo.getData().getResiduetime();
        // Residue time is in seconds. Above 0 it starts a countdown: for example, 90 becomes 90000
        // ms. 0 means claimable now and -1 means sold out for today. Any other negative value
        // leaves the button state as it was.
        if (residueTime > 0) {
            mCountDownView.setVisibility(View.VISIBLE);
            mCountDownTips.setVisibility(View.GONE);
            mEnableClickCountDownImg = false;
            mDisableClickCountDownImg = false;

            // The multiplication is done in int before widening to long, so it holds for residue
            // times up to 2147483 seconds.
            long baseTime = userInfo.getData().getResiduetime() * 1000;
            mCountDownView.start(baseTime);
        } else if (residueTime == 0) {
            mCountDownView.setVisibility(View.GONE);
            mCountDownTips.setVisibility(View.VISIBLE);
            mCountDownTips.setText("立即领取");
            mEnableClickCountDownImg = true;
            mDisableClickCountDownImg = false;
        } else if(residueTime == -1){
            mCountDownView.setVisibility(View.GONE);
            mCountDownTips.setVisibility(View.VISIBLE);
            mCountDownTips.setText("稍后领取");
            // Only the disable flag is set here; the enable flag keeps its old value, but onClick
            // checks the disable flag first.
            mDisableClickCountDownImg = true;
        }

        // The luck countdown follows the same rules, and it also swaps between the plain and the
        // claimable icon.
        int sqhbResidueTime = userInfo.getData().getSqhbResiduetime();
        if (sqhbResidueTime > 0) {
            mLuckCountDownView.setVisibility(View.VISIBLE);
            mLuckCountDownTips.setVisibility(View.GONE);
            mEnableClickLuckCountDownImg = false;
            mDisableClickLuckCountDownImg = false;
            mLuckCountDownImg.setBackgroundResource(R.drawable.home_icon_shouqihb);

            long baseTime = userInfo.getData().getSqhbResiduetime() * 1000;
            mLuckCountDownView.start(baseTime);
        } else if (sqhbResidueTime == 0) {
            mLuckCountDownView.setVisibility(View.GONE);
            mLuckCountDownImg.setBackgroundResource(R.drawable.home_icon_shouqihblq);
            mEnableClickLuckCountDownImg = true;
            mDisableClickLuckCountDownImg = false;
        }else if(sqhbResidueTime == -1){
            mLuckCountDownView.setVisibility(View.GONE);
            mLuckCountDownImg.setBackgroundResource(R.drawable.home_icon_shouqihblq);
            mDisableClickLuckCountDownImg = true;
        }

        // A process reward of 1 selects showNoRewardState and any other value selects
        // showRewardState, matching the choice addGoldCoin makes.
        if (mHomeMainUserInfo != null && mHomeMainUserInfo.getData() != null
                && mHomeMainUserInfo.getData().getRechargeProcessReward() == 1) {
            LogUtils.logError(TAG, "enableAddGold true ");
            if (mBatteryView != null) {
                mBatteryView.showNoRewardState();
            }
        } else {
            if (mBatteryView != null) {
                mBatteryView.showRewardState();
            }
        }

        LogUtils.logError(TAG, "residueTime = " + residueTime + " sqhbResidueTime = " + sqhbResidueTime);
        // Glide binds the avatar request to the image view, so it follows that view's lifecycle.
        Glide.with(mUserAvatar).load(userInfo.getData().getUserhead()).into(mUserAvatar);
    }

    // Lets a gold coin fly from the clicked task to the user's gold count
    private void setAnim(final View targetView, MainHeaderTaskBean bean, int position) {
        if (mContext == null) {
            return;
        }
        mStartLocation = new int[2];
        // The start point is the tapped tile's position in window coordinates.
        targetView.getLocationInWindow(mStartLocation);
        mAnimMaskLayout = null;
        mAnimMaskLayout = createAnimLayout(mContext);
        mBall = new ImageView(mContext);
        mBall.setImageResource(R.drawable.top_icon_gold);
        mAnimMaskLayout.addView(mBall);

        final View ball = mBall;
        ViewGroup moveView =mAnimMaskLayout;
        final View view = addViewToAnimLayout(moveView, ball, mStartLocation);

        int[] endLocation = new int[2];
        mUserGold.getLocationInWindow(endLocation);

        // The target is the gold text, shifted 40 px right and down. For example, a start of (100,
        // 300) and an end of (500, 80) give eX 440 and eY -180.
        int eX = endLocation[0] - mStartLocation[0] + 40;
        int eY = endLocation[1] - mStartLocation[1] + 40;

        // X moves at a constant speed while Y accelerates, so the coin flies along a curve rather
        // than a straight line.
        TranslateAnimation mAnimationX = new TranslateAnimation(0, eX, 0, 0);
        mAnimationX.setInterpolator(new LinearInterpolator());
        mAnimationX.setRepeatCount(0);
        mAnimationX.setFillAfter(true);

        TranslateAnimation mAnimationY = new TranslateAnimation(0, 0, 0, eY);
        mAnimationY.setInterpolator(new AccelerateInterpolator());
        mAnimationY.setRepeatCount(0);
        mAnimationX.setFillAfter(true);

        // Shrinks from 0.6 to 0.1 around the default pivot at the view's top-left corner.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.6f, 0.1f, 0.6f, 0.1f);
        scaleAnimation.setInterpolator(new AccelerateInterpolator());
        scaleAnimation.setRepeatCount(0);
        scaleAnimation.setFillAfter(true);

        // false lets each child keep its own interpolator. The 800 ms duration set on the set
        // applies to all three children.
        final AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(scaleAnimation);
        set.addAnimation(mAnimationY);
        set.addAnimation(mAnimationX);
        set.setDuration(800);
        view.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                if (targetView != null) {
                    targetView.setVisibility(View.GONE);
                }
                if (mBall != null) {
                    mBall.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            // Clears and hides the tapped tile, cancels the animations and empties the overlay, so
            // the next tap starts with a fresh ball.
            @Override
            public void onAnimationEnd(Animation animation) {
                if (targetView != null) {
                    targetView.clearAnimation();
                    targetView.setVisibility(View.GONE);
                }
                if (set != null) {
                    set.cancel();
                }
                if (animation != null) {
                    animation.cancel();
                }
                if (mAnimMaskLayout != null) {
                    mAnimMaskLayout.removeAllViews();
                }
            }
        });
    }

    /**
     * Runs on each handler tick. The animation view is fetched again from the battery view every
     * time. While charging it is shown and the configured per-tick reward gold is added; when not
     * charging it is hidden. Any exception is caught and printed so a tick cannot crash the loop.
     */
    private void startAddGoldAnim() {
        if (isStopGoldAnim || mLotteryAnimation == null || mContext == null) {
            return;
        }
        if (mBatteryView == null) {
            return;
        }
        mLotteryAnimation = mBatteryView.getAddGoldAnimation();
        if (mLotteryAnimation == null) {
            return;
        }
        boolean isChanging = BatteryUtil.isCharging(mContext);
        try {
            if (isChanging) {
                mLotteryAnimation.setVisibility(View.VISIBLE);
                if (mBatteryView != null) {
                    double gold = ConfigHolder.appConfig.getEveryTimeRewardGold();
                    mBatteryView.setAddGold(gold);
                }
            } else {
                mLotteryAnimation.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bobs the view 15 px down and back, 500 ms each way, without end. The single shared animation
     * instance is created on first use, and any earlier animation on the view is cleared first.
     */
    private void startAnimation(View targetView) {
        if (targetView == null) {
            return;
        }
        stopAnimation(targetView);
        if (mAnimation == null) {
            mAnimation = new TranslateAnimation(0, 0, 0, 15);
            mAnimation.setDuration(500);
            mAnimation.setRepeatMode(Animation.REVERSE);
            mAnimation.setRepeatCount(Animation.INFINITE);
        }
        targetView.startAnimation(mAnimation);
    }

    private void stopAnimation(View targetView) {
        if (targetView == null) {
            return;
        }
        targetView.clearAnimation();
    }

    /**
     * The field is set back to null so a later registerBatteryEventReceiver call can register
     * again.
     */
    private void unregisterBatteryEventReceiver() {
        if (mBatteryChangingReceiver != null && mContext != null) {
            mContext.unregisterReceiver(mBatteryChangingReceiver);
            mBatteryChangingReceiver = null;
        }
    }

    /**
     * Reports the status and current level as strings with no throttling; onRechargeFinish uses it
     * for status 2.
     */
    private void updateRechargeFinish(int status) {
        if (mPresenter == null || mContext == null) {
            return;
        }
        int level = BatteryUtil.getLevel(mContext);
        String currLevel = level + "";
        String finalStatus = status + "";
        mPresenter.updateRechargeTime(finalStatus, currLevel);
    }

    /**
     * Statuses 1 and 3 are always reported. Status 2 is sent only while charging and when
     * TimeGate.canRefreshAfterThreeMinutes() allows it, which limits how often the presenter is
     * called. Any other status is never reported.
     */
    public void updateRechargeTime(int status) {
        if (mPresenter == null || mContext == null) {
            return;
        }
        int level = BatteryUtil.getLevel(mContext);
        String currLevel = level + "";
        String finalStatus = status + "";

        boolean isCharging = BatteryUtil.isCharging(mContext);
        if (status == 1 || status == 3) {
            mPresenter.updateRechargeTime(finalStatus, currLevel);
        } else {
            if (isCharging && status == 2) {
                if (TimeGate.canRefreshAfterThreeMinutes()) {
                    mPresenter.updateRechargeTime(finalStatus, currLevel);
                }
            }
        }
    }


}
