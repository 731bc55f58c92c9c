/*
 * Binds the home header item, showing the user's avatar, nickname, gold count, battery state, a
 * timed reward countdown and up to four bouncing task slots placed at the corners.
 * onBindViewHolder copies a HomeMainUserInfo into the ViewHolder's views and flags. The ViewHolder
 * then handles clicks, the countdown's end and 5-second ticks, and the countdown view's attach and
 * detach. A slot click checks a charging precondition, flies a coin image from the slot to the
 * gold count, and reports the task for some task types. After a 1100 ms delay it adds the slot's
 * reward to the shown gold and opens the screen, event or video that matches the task string.
 * Results reach other components through EventBus posts such as GoldEvent, ShowAdDialogEvent and
 * GetTaskListEvent.
 */
package com.garrilix.yundong.home.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.garrilix.yundong.Bean.GetTaskListEvent;
import com.garrilix.yundong.Bean.GoldEvent;
import com.garrilix.yundong.Bean.HomeMainUserInfo;
import com.garrilix.yundong.Bean.HomeViewPageEvent;
import com.garrilix.yundong.Bean.MainHeaderTaskBean;
import com.garrilix.yundong.Bean.ShowAdDialogEvent;
import com.garrilix.yundong.Bean.ShowCountDownDialogEvent;
import com.garrilix.yundong.Bean.SynWeChatEvent;
import com.garrilix.yundong.R;
import com.garrilix.yundong.View.NumberTextView;
import com.garrilix.yundong.View.RoundedImageView;
import com.garrilix.yundong.battery.view.BatteryView;
import com.garrilix.yundong.dispatch.DispatchActivity;
import com.garrilix.yundong.lottery.activity.CircleLotteryActivity;
import com.garrilix.yundong.lottery.activity.GuessIdiomActivity;
import com.garrilix.yundong.lottery.activity.LuckyFlopActivity;

import java.util.List;

import unnamed.BaseTask;
import unnamed.BatteryUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.GoldFetchListener;
import me.drakeet.multitype.ItemViewBinder;
import unnamed.LogUtils;
import unnamed.MainHeaderTaskReporter;
import unnamed.NumberParser;
import unnamed.TimeGate;
import unnamed.ThreadUtil;
import unnamed.ToastUtils;
import unnamed.WeChatMiniProgramLauncher;

public class MainUserInfoItemViewBinder extends ItemViewBinder<HomeMainUserInfo, MainUserInfoItemViewBinder.ViewHolder> {
    /**
     * Log tag shared by the binder and the nested ViewHolder.
     */
    public static String TAG = "MainUserInfoItemViewBinder";

    /**
     * Starts the holder's bounce on v: a 15-pixel downward shift over 500 ms that reverses and
     * repeats forever. One Animation object is built lazily per holder and reused by all four
     * slots, so the slots share the same animation instance.
     */
    private void startAnimation(ViewHolder holder, View v) {
        if (v == null || holder == null) {
            return;
        }
        // Clearing first means calling this on a slot that is already animating restarts it rather
        // than leaving an old animation attached.
        stopAnimation(v);
        if (holder.mAnimation == null) {
            holder.mAnimation = new TranslateAnimation(0f, 0f, 0f, 15f);
            holder.mAnimation.setDuration(500);
            //持续震动
            holder.mAnimation.setRepeatMode(Animation.REVERSE);
            holder.mAnimation.setRepeatCount(Animation.INFINITE);
        }
        v.startAnimation(holder.mAnimation);
    }

    private void stopAnimation(View v) {
        if (v == null) {
            return;
        }
        v.clearAnimation();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        LogUtils.logError(TAG, "onCreateViewHolder  ");
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View root = inflater.inflate(R.layout.home_main_user_info_layout, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull ViewHolder holder) {
        return super.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeMainUserInfo userInfo) {
        LogUtils.logError(TAG, "onBindViewHolder  ");
        if (holder == null || userInfo == null) {
            return;
        }

        // With no data the views keep whatever the previous bind put there.
        if (userInfo.getData() == null) {
            return;
        }

        holder.mUserInfo = userInfo;

        // setNumberString runs only when the gold differs from the last shown value, so a rebind
        // with unchanged gold leaves the NumberTextView alone. For example, shown 120 and new data
        // 150 gives "150"; shown 150 and data 150 does nothing. mCoinCount starts at 0, so a first
        // bind with gold 0 also skips the call.
        if (holder.mCoinCount != userInfo.getData().getGold()) {
            holder.mUserGold.setNumberString(userInfo.getData().getGold() + "");
        }

        // mCoinCount is also the base that jump() adds task rewards to.
        holder.mCoinCount = userInfo.getData().getGold();

        holder.mUserName.setText(userInfo.getData().getNickname());

        holder.mBatteryView.updateBatteryUI(userInfo.getBatteryStatus());

        // residuetime is in seconds, and three values are handled. Above 0 starts the countdown.
        // Exactly 0 shows the claim-now tip and enables the reward-video click. Exactly -1 shows
        // the later tip and sets the disabled flag. Any other negative value changes none of the
        // countdown views or flags.
        int residueTime = userInfo.getData().getResiduetime();

        LogUtils.logError(TAG, "onBindViewHolder  residueTime = " + residueTime);

        if (residueTime > 0) {
            // Zeroing the saved time keeps onViewAttachedToWindow from restarting with a stale
            // value before the next detach saves a fresh one.
            holder.mCountDownTime = 0;
            holder.mCountDown.setVisibility(View.VISIBLE);
            holder.mCountDownTips.setVisibility(View.GONE);
            holder.mEnableClickCountDownImg = false;
            holder.mDisableClickCountDownImg = false;
            // Seconds become milliseconds; for example, 90 starts a 90000 ms countdown.
            holder.mCountDown.start(userInfo.getData().getResiduetime() * 1000);
        } else if (residueTime == 0) {
            holder.mCountDown.setVisibility(View.GONE);
            holder.mCountDownTips.setVisibility(View.VISIBLE);
            holder.mCountDownTips.setText("立即领取");

            holder.mCountDownTime = 0;
            holder.mEnableClickCountDownImg = true;
            holder.mDisableClickCountDownImg = false;
        } else if (residueTime == -1) {
            holder.mCountDown.setVisibility(View.GONE);
            holder.mCountDownTips.setVisibility(View.VISIBLE);
            holder.mCountDownTips.setText("稍后领取");

            holder.mCountDownTime = 0;
            holder.mDisableClickCountDownImg = true;
        }

        Glide.with(holder.mUserAvatar).load(userInfo.getData().getUserhead()).into(holder.mUserAvatar);

        List<MainHeaderTaskBean> taskBeanList = userInfo.getTaskBeanList();

        // All four slots lose their bounce and are hidden before the list is applied. This way a
        // slot absent from the new list, or left over from a recycled holder, does not stay
        // visible.
        holder.mLeftTopLay.clearAnimation();
        holder.mRightTopLay.clearAnimation();
        holder.mLeftBottomLay.clearAnimation();
        holder.mRightBottomLay.clearAnimation();

        holder.mLeftTopLay.setVisibility(View.GONE);
        holder.mRightTopLay.setVisibility(View.GONE);
        holder.mLeftBottomLay.setVisibility(View.GONE);
        holder.mRightBottomLay.setVisibility(View.GONE);

        // An empty or null list returns after the four task layouts are reset, so no slot from
        // the previous bind stays visible.
        if (taskBeanList == null || taskBeanList.isEmpty()) {
            return;
        }

        // List index 0..3 maps to left-top, right-top, left-bottom and right-bottom; items past
        // the fourth match no case and are ignored. Each slot keeps its bean for onClick. Its gold
        // text uses adGold when gold is the string "0": gold "0" with adGold 50 shows "50", and
        // gold "20" shows "20". Beans left on hidden slots get no clicks, because GONE views
        // receive no touches.
        for (int i = 0; i < taskBeanList.size(); i++) {
            MainHeaderTaskBean bean = taskBeanList.get(i);

            switch (i) {
                case 0:
                    //头部任务位置1 左上
                    holder.mLeftTopTaskBean = bean;
                    holder.mLeftTopGold.setText("0".equals(bean.getGold()) ? bean.getAdGold() + "" : bean.getGold());
                    holder.mLeftTopName.setText(bean.getName());
                    holder.mLeftTopLay.setVisibility(View.VISIBLE);
                    startAnimation(holder, holder.mLeftTopLay);
                    break;
                case 1:
                    //头部任务位置2 右上
                    holder.mRightTopTaskBean = bean;
                    holder.mRightTopGold.setText("0".equals(bean.getGold()) ? bean.getAdGold() + "" : bean.getGold());
                    holder.mRightTopName.setText(bean.getName());
                    holder.mRightTopLay.setVisibility(View.VISIBLE);
                    startAnimation(holder, holder.mRightTopLay);
                    break;
                case 2:
                    //头部任务位置3 左下
                    holder.mLeftBottomTaskBean = bean;
                    holder.mLeftBottomGold.setText("0".equals(bean.getGold()) ? bean.getAdGold() + "" : bean.getGold());
                    holder.mLeftBottomName.setText(bean.getName());
                    holder.mLeftBottomLay.setVisibility(View.VISIBLE);
                    startAnimation(holder, holder.mLeftBottomLay);
                    break;
                case 3:
                    //头部任务位置4 右下
                    holder.mRightBottomTaskBean = bean;
                    holder.mRightBottomGold.setText("0".equals(bean.getGold()) ? bean.getAdGold() + "" : bean.getGold());
                    holder.mRightBottomName.setText(bean.getName());
                    holder.mRightBottomLay.setVisibility(View.VISIBLE);
                    startAnimation(holder, holder.mRightBottomLay);
                    break;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeMainUserInfo userInfo, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, userInfo, payloads);
    }

    /**
     * Holds view references plus per-item state: the bound data, the last shown gold, the four
     * slot beans, the countdown flags and a saved remaining time. It is its own listener for
     * clicks, countdown end, countdown ticks, attach state of the countdown view and gold-report
     * results from MainHeaderTaskReporter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CountdownView.OnCountdownEndListener, GoldFetchListener, View.OnAttachStateChangeListener, CountdownView.OnCountdownIntervalListener {
        public HomeMainUserInfo mUserInfo;

        public ImageView mSignIn;
        public ImageView mAnalysis;

        public RoundedImageView mUserAvatar;
        public TextView mUserName;
        public NumberTextView mUserGold;
        public BatteryView mBatteryView;

        public RelativeLayout mRootLay;
        public RelativeLayout mLeftBottomLay;
        public RelativeLayout mLeftTopLay;
        public RelativeLayout mRightTopLay;
        public RelativeLayout mRightBottomLay;

        public ImageView mCountDownImg;
        public CountdownView mCountDown;
        public TextView mCountDownTips;

        public TextView mLeftTopGold;
        public TextView mLeftTopName;
        public TextView mLeftBottomGold;
        public TextView mLeftBottomName;

        public TextView mRightTopGold;
        public TextView mRightTopName;
        public TextView mRightBottomGold;
        public TextView mRightBottomName;

        /**
         * Gold currently shown. jump() adds rewards to it and writes it back into mUserInfo, so a
         * rebind from the same object compares equal and does not revert the display.
         */
        public int mCoinCount;

        public Animation mAnimation;
        /**
         * Window coordinates of the clicked slot, filled in by setAnim.
         */
        public int[] mStartLocation;

        public MainHeaderTaskReporter mAddGoldPresenter;

        /**
         * Overlay that holds the flying coin; a new one is created and added to mRootLay on each
         * setAnim call.
         */
        public ViewGroup mAnimMaskLayout;
        public ImageView mBall;

        public MainHeaderTaskBean mLeftTopTaskBean;
        public MainHeaderTaskBean mLeftBottomTaskBean;
        public MainHeaderTaskBean mRightTopTaskBean;
        public MainHeaderTaskBean mRightBottomTaskBean;

        /**
         * Remaining countdown in milliseconds, saved when the countdown view detaches and used to
         * restart it on reattach; 0 means there is nothing to resume.
         */
        public long mCountDownTime;
        /**
         * With the enabled flag, the countdown image posts the reward-video GoldEvent. With the
         * disabled flag, it shows a toast. With neither, it opens the countdown dialog with the
         * remaining time.
         */
        public boolean mEnableClickCountDownImg;
        public boolean mDisableClickCountDownImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            mBatteryView = itemView.findViewById(R.id.battery_view);

            mUserAvatar = itemView.findViewById(R.id.user_avatar);

            mUserGold = itemView.findViewById(R.id.user_gold);

            mUserName = itemView.findViewById(R.id.user_name);

            mSignIn = itemView.findViewById(R.id.iv_sign_in);
            mAnalysis = itemView.findViewById(R.id.iv_analysis);

            mCountDown = itemView.findViewById(R.id.count_down_view);
            mCountDownImg = itemView.findViewById(R.id.count_down_img);
            mCountDownTips = itemView.findViewById(R.id.count_down_tips);

            mLeftTopGold = itemView.findViewById(R.id.task_gold_left_top);
            mLeftTopName = itemView.findViewById(R.id.task_name_left_top);

            mLeftBottomGold = itemView.findViewById(R.id.task_gold_left_bottom);
            mLeftBottomName = itemView.findViewById(R.id.task_name_left_bottom);

            mRightTopGold = itemView.findViewById(R.id.task_gold_right_top);
            mRightTopName = itemView.findViewById(R.id.task_name_right_top);

            mRightBottomGold = itemView.findViewById(R.id.task_gold_right_bottom);
            mRightBottomName = itemView.findViewById(R.id.task_name_right_bottom);

            mRootLay = itemView.findViewById(R.id.main_user_info_lay);
            mLeftTopLay = itemView.findViewById(R.id.task_lay_left_top);
            mLeftBottomLay = itemView.findViewById(R.id.task_lay_left_bottom);
            mRightTopLay = itemView.findViewById(R.id.task_lay_right_top);
            mRightBottomLay = itemView.findViewById(R.id.task_lay_right_bottom);

            mSignIn.setOnClickListener(this);
            mAnalysis.setOnClickListener(this);
            mCountDownImg.setOnClickListener(this);
            // The attach listener sits on the countdown view itself, so the countdown pauses and
            // resumes with that view's attach state.
            mCountDown.setOnCountdownEndListener(this);
            mCountDown.addOnAttachStateChangeListener(this);
            // Every 5000 ms of countdown, onInterval writes the remaining seconds back into the
            // bound data.
            mCountDown.setOnCountdownIntervalListener(5 * 1000, this);

            mLeftTopLay.setOnClickListener(this);
            mLeftBottomLay.setOnClickListener(this);
            mRightTopLay.setOnClickListener(this);
            mRightBottomLay.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks are dropped whenever TimeGate.canClickFast() returns false.
            if (itemView == null || !TimeGate.canClickFast()) {
                return;
            }

            Context context = itemView.getContext();
            if (context == null) {
                return;
            }

            int id = v.getId();

            if (id == R.id.iv_sign_in) {
                //签到
                DispatchActivity.launch(context, "index_guideSign", "");
            } else if (id == R.id.task_lay_left_top) {
                // A recharge task needs the device to be charging. Otherwise a toast is shown and
                // the method returns before clickTask, so the slot stays visible and bouncing.
                if ("index_guideRecharge".equals(mLeftTopTaskBean.getTask())) {
                    if (!BatteryUtil.isCharging(context)) {
                        ToastUtils.show("请先充电，再领取奖励");
                        return;
                    }
                }
                // clickTask runs while the slot is still on screen, because setAnim reads the
                // slot's window position. The slot is then hidden until a later bind shows it
                // again.
                clickTask(v, context, mLeftTopTaskBean, GoldEvent.POSITION_HOME_HEADER_TASK_LEFT_TOP);
                //隐藏按钮
                mLeftTopLay.clearAnimation();
                mLeftTopLay.setVisibility(View.GONE);
            } else if (id == R.id.task_lay_left_bottom) {
                if ("index_guideRecharge".equals(mLeftBottomTaskBean.getTask())) {
                    if (!BatteryUtil.isCharging(context)) {
                        ToastUtils.show("请先充电，再领取奖励");
                        return;
                    }
                }

                clickTask(v, context, mLeftBottomTaskBean, GoldEvent.POSITION_HOME_HEADER_TASK_LEFT_BOTTOM);
                //隐藏按钮
                mLeftBottomLay.clearAnimation();
                mLeftBottomLay.setVisibility(View.GONE);
            } else if (id == R.id.task_lay_right_top) {
                if ("index_guideRecharge".equals(mRightTopTaskBean.getTask())) {
                    if (!BatteryUtil.isCharging(context)) {
                        ToastUtils.show("请先充电，再领取奖励");
                        return;
                    }
                }

                clickTask(v, context, mRightTopTaskBean, GoldEvent.POSITION_HOME_HEADER_TASK_RIGHT_TOP);
                //隐藏按钮
                mRightTopLay.clearAnimation();
                mRightTopLay.setVisibility(View.GONE);
            } else if (id == R.id.task_lay_right_bottom) {
                if ("index_guideRecharge".equals(mRightBottomTaskBean.getTask())) {
                    if (!BatteryUtil.isCharging(context)) {
                        ToastUtils.show("请先充电，再领取奖励");
                        return;
                    }
                }
                clickTask(v, context, mRightBottomTaskBean, GoldEvent.POSITION_HOME_HEADER_TASK_RIGHT_BOTTOM);
                //隐藏按钮
                mRightBottomLay.clearAnimation();
                mRightBottomLay.setVisibility(View.GONE);
            } else if (id == R.id.count_down_img) {
                // The disabled flag is checked before the enabled flag, so a holder with both set
                // shows the toast.
                if (mDisableClickCountDownImg) {
                    ToastUtils.show("今日限时任务已全部完成，请明天再来");
                } else if (mEnableClickCountDownImg) {
                    //激励视频
                    EventBus.getDefault().post(new GoldEvent(true, "limitSignVideo", GoldEvent.POSITION_HOME, ""));
                } else {
                    // The running countdown's remaining milliseconds go to the dialog event.
                    long remainTime = mCountDown.getRemainTime();
                    EventBus.getDefault().post(new ShowCountDownDialogEvent(true, remainTime, "limitSignVideo"));
                }
            }
        }

        @Override
        public void onEnd(CountdownView cv) {
            if (mCountDown == null || mCountDownTips == null || cv == null) {
                return;
            }

            long remainTime = cv.getRemainTime();

            LogUtils.logError(TAG, "CountdownView end RemainTime = " + remainTime);

            // Zeroed so a later reattach does not restart a finished countdown.
            mCountDownTime = 0;
            mCountDown.setVisibility(View.GONE);
            mCountDownTips.setVisibility(View.VISIBLE);
            mCountDownTips.setText("立即领取");

            mEnableClickCountDownImg = true;
            mDisableClickCountDownImg = false;

            LogUtils.logError(TAG, "CountdownView end ----- ");

            EventBus.getDefault().post(new GoldEvent(true, "limitSignVideo", GoldEvent.POSITION_HOME, ""));
        }

        @Override
        public void onInterval(CountdownView cv, long remainTime) {
            if (mUserInfo != null && mUserInfo.getData() != null) {
                // The cast applies to remainTime before the division, so 65400 ms stores 65
                // seconds. This keeps the model current, and a rebind from the same object
                // restarts near the real remaining time.
                mUserInfo.getData().setResiduetime((int) remainTime / 1000);
            }

            LogUtils.logError(TAG, "CountDown onInterval  remainTime = " + remainTime);
        }

        /**
         * 归属：主界面金币数量飞入动画
         * 描述：主界面(奖励任务领取)，金币飞向金币数量
         */
        private void setAnim(final View v, MainHeaderTaskBean bean, int addGoldPosition) {
            // Builds a transparent overlay inside mRootLay, places a coin image near the slot and
            // moves it toward the gold count over 800 ms. The X movement is linear, the Y movement
            // accelerates, and the coin shrinks from 0.6 to 0.1 of its size.
            Context context = itemView.getContext();
            if (context == null) {
                return;
            }
            // 创建动画层
            mStartLocation = new int[2];
            v.getLocationInWindow(mStartLocation);
            mAnimMaskLayout = null;
            mAnimMaskLayout = createAnimLayout(context);
            mBall = new ImageView(context);
            mBall.setImageResource(R.drawable.top_icon_gold); // 小球图片
            mAnimMaskLayout.addView(mBall);

            View view = addViewToAnimLayout(mAnimMaskLayout, mBall, mStartLocation);
            int[] endLocation = new int[2];// 存储动画结束位置
            mUserGold.getLocationInWindow(endLocation);

            // 计算位移
            int endX = endLocation[0] - mStartLocation[0] + 40;// 动画位移的X坐标
            int endY = endLocation[1] - mStartLocation[1] + 40;// 动画位移的y坐标

            final TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
            translateAnimationX.setInterpolator(new LinearInterpolator());
            translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
            translateAnimationX.setFillAfter(true);//动画执行完后是否停留在执行完的状态
            final TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
            translateAnimationY.setInterpolator(new AccelerateInterpolator());
            translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
            translateAnimationX.setFillAfter(true);

            ScaleAnimation mScaleAnimation = new ScaleAnimation(0.6f, 0.1f, 0.6f, 0.1f);
            mScaleAnimation.setInterpolator(new AccelerateInterpolator());
            mScaleAnimation.setRepeatCount(0);// 动画重复执行的次数
            mScaleAnimation.setFillAfter(true);

            // With false, each child keeps its own interpolator. The set's 800 ms duration is
            // pushed down to all three children.
            final AnimationSet set = new AnimationSet(false);
            set.setFillAfter(false);
            set.addAnimation(mScaleAnimation);
            set.addAnimation(translateAnimationY);
            set.addAnimation(translateAnimationX);
            set.setDuration(800);// 动画的执行时间
            // The listener is attached right after startAnimation; the set begins on the view's
            // next draw, so the listener is already in place by then.
            view.startAnimation(set);
            // 动画监听事件
            set.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // 动画开始时隐藏
                    if (v != null) {
                        v.setVisibility(View.GONE);
                    }
                    if (mBall != null) {
                        mBall.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // 动画结束时隐藏
                    if (v != null) {
                        v.clearAnimation();
                        v.setVisibility(View.GONE);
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

        // 设置动画小球在动画层中的起始位置
        private View addViewToAnimLayout(final ViewGroup vg, final View view, int[] location) {
            // The coin's top-left margin inside the overlay is the slot's window position offset
            // by 30 px right and 10 px down. The same view passed in is returned.
            int x = location[0] + 30;
            int y = location[1] + 10;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = x;
            lp.topMargin = y;
            view.setLayoutParams(lp);
            return view;
        }

        // 创建动画层
        private ViewGroup createAnimLayout(Context context) {
            // Full-size overlay added to mRootLay on every call. Its id is Integer.MAX_VALUE, and
            // its background is transparent so the content below stays visible.
            RelativeLayout rootView = new RelativeLayout(context);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            rootView.setLayoutParams(lp);
            rootView.setId(Integer.MAX_VALUE);// 确保ID不会与目前界面ID冲突
            rootView.setBackgroundResource(android.R.color.transparent);// 背景透明
            mRootLay.addView(rootView);// 把动画层添加到根布局
            return rootView;
        }

        @Override
        public void onFetchGoldSuccess(final int gold, String msg) {
            // After 1200 ms a GetTaskListEvent is posted so the task list is fetched again. The
            // gold shown is not changed here, since jump() already added the reward locally.
            ThreadUtil.runDelayed(new BaseTask() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new GetTaskListEvent());
                }
            }, 1200);

            LogUtils.logError(TAG, "msg = " + msg + " gold = " + gold);
        }

        @Override
        public void onFetchGoldFail(String errMsg) {
            // Only logs; the gold that jump() added locally stays on screen.
            LogUtils.logError(TAG, "errMsg = " + errMsg);
        }

        /**
         * Only these seven task strings are reported through MainHeaderTaskReporter; any other
         * task, such as index_video or index_adPop, goes straight to jump() without a report.
         */
        private boolean isAddGold(String taskType) {
            boolean isAddGold = false;
            if ("index_guideXcx".equals(taskType) || "index_guideSign".equals(taskType) ||
                    "index_guideXyx".equals(taskType) || "index_guideLottery".equals(taskType) ||
                    "index_guideFlop".equals(taskType) || "index_guideIdionsPuzzle".equals(taskType) ||
                    "index_guideRecharge".equals(taskType)) {
                isAddGold = true;
            }

            LogUtils.logError(TAG, "taskType = " + taskType + " isAddGold = " + isAddGold);

            return isAddGold;
        }

        /**
         * Plays the coin animation, reports the task when isAddGold allows it, then schedules
         * jump(). A null context or bean, or an empty task string, does nothing here, though
         * onClick still hides the slot afterward.
         */
        private void clickTask(View v, Context context, final MainHeaderTaskBean taskBean, final int addGoldPosition) {
            if (context == null || taskBean == null || TextUtils.isEmpty(taskBean.getTask())) {
                return;
            }

            setAnim(v, taskBean, addGoldPosition);
            if (isAddGold(taskBean.getTask())) {
                // A new reporter is made on each click, with this holder as its listener for the
                // success and fail callbacks.
                mAddGoldPresenter = new MainHeaderTaskReporter(context, this);
                mAddGoldPresenter.reportTask(taskBean);
            }

            jump(context, taskBean, addGoldPosition);
        }

        /**
         * After 1100 ms, and only if mUserGold exists and TimeGate.canShowStepDialog() returns
         * true, adds the slot's reward to the shown gold and opens whatever the task string
         * selects. When the check fails, neither the gold nor any navigation happens.
         */
        private void jump(final Context context, final MainHeaderTaskBean taskBean, final int addGoldPosition) {
            LogUtils.logError(TAG, "start jump --------------------- ");
            ThreadUtil.runDelayed(new BaseTask() {
                @Override
                public void run() {
                    LogUtils.logError(TAG, "start run mUserGold = " + String.valueOf(mUserGold));
                    if (mUserGold != null && TimeGate.canShowStepDialog()) {
                        //金币更新

                        int addCoin = NumberParser.parseInt("0".equals(taskBean.getGold()) ? taskBean.getAdGold() + "" : taskBean.getGold());

                        mCoinCount = mCoinCount + addCoin;

                        if (mUserInfo != null && mUserInfo.getData() != null) {
                            mUserInfo.getData().setGold(mCoinCount);
                        }

                        mUserGold.setNumberString(mCoinCount + "");

                        LogUtils.logError(TAG, "start run mCoinCount = " + mCoinCount);

                        if ("index_guideXyx".equals(taskBean.getTask())) {
                            //跳转/开启一个小游戏
                            EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CMGAME_PAGE));

                            LogUtils.logError(TAG, "打开小游戏  ");
                        } else if ("index_guideXcx".equals(taskBean.getTask())) {
                            //跳转到小程序
                            WeChatMiniProgramLauncher.launch();
                            EventBus.getDefault().post(new SynWeChatEvent(true));

                            LogUtils.logError(TAG, "打开小程序  ");
                        } else if ("index_adPop".equals(taskBean.getTask())) {
                            //打开广告弹框
                            if ("1".equals(taskBean.getAdtype())) {
                                ShowAdDialogEvent showAdDialogEvent = new ShowAdDialogEvent(true, ShowAdDialogEvent.JL_DIALOG);
                                showAdDialogEvent.setGold(taskBean.getAdGold());
                                showAdDialogEvent.setTaskId(taskBean.getAdTaskid());
                                EventBus.getDefault().post(showAdDialogEvent);
                            } else {
                                EventBus.getDefault().post(new ShowAdDialogEvent(true, ShowAdDialogEvent.TT_DIALOG));
                            }

                            LogUtils.logError(TAG, "打开弹框  ");
                        } else if ("index_guideSign".equals(taskBean.getTask())) {
                            //打开一个签到界面
                            if (context == null) {
                                return;
                            }
                            DispatchActivity.launch(context, "index_guideSign", "");

                            LogUtils.logError(TAG, "打开签到界面  ");
                        } else if ("index_guideLottery".equals(taskBean.getTask())) {
                            //打开一个大转盘界面
                            if (context == null) {
                                return;
                            }
                            Intent intent = new Intent(context, CircleLotteryActivity.class);
                            // NEW_TASK together with CLEAR_TASK starts the activity in a task
                            // whose existing activities are cleared first.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);

                            LogUtils.logError(TAG, "打开大转盘  ");
                        } else if ("index_guideFlop".equals(taskBean.getTask())) {
                            //打开一个幸运翻牌界面
                            if (context == null) {
                                return;
                            }
                            Intent intent = new Intent(context, LuckyFlopActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);

                            LogUtils.logError(TAG, "打开幸运翻牌  ");
                        } else if ("index_guideIdionsPuzzle".equals(taskBean.getTask())) {
                            //打开一个猜成语的界面
                            if (context == null) {
                                return;
                            }
                            Intent intent = new Intent(context, GuessIdiomActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);

                            LogUtils.logError(TAG, "打开猜成语 ");
                        } else if ("index_guideRecharge".equals(taskBean.getTask())) {
                            // A recharge task gets only the gold update and the earlier report; it
                            // opens no screen.
                            if (context == null) {
                                return;
                            }
                        } else {
                            //开始一个广告视频
                            String type = taskBean.getTask();

                            if ("index_video".equals(type)) {
                                if ("1".equals(taskBean.getAdtype())) {
                                    type = "index_tencentVideo";
                                } else {
                                    type = "rewardVideo";
                                }
                            }

                            if (context == null) {
                                return;
                            }

                            LogUtils.logError(TAG, "打开视频 type = " + type);

                            // adtype goes through NumberParser.parseIntOrDefault with 2 as the
                            // fallback argument.
                            DispatchActivity.launchWithTaskIds(
                                    context,
                                    type,
                                    taskBean.getAdGold(),
                                    taskBean.getTaskid(),
                                    taskBean.getAdTaskid(),
                                    addGoldPosition,
                                    NumberParser.parseIntOrDefault(taskBean.getAdtype(), 2));
                        }
                    }
                }
            }, 1100);
        }

        @Override
        public void onViewAttachedToWindow(View view) {
            // Listener callback for the countdown view, distinct from the binder's method of the
            // same name. It resumes from the time saved at detach, and only when that time is
            // above 0.
            if (mCountDown != null && mCountDownTime > 0) {
                mCountDown.start(mCountDownTime);
            }

            LogUtils.logError(TAG, "CountDown onViewAttachedToWindow  CountDownTime = " + mCountDownTime);
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            if (mCountDown != null) {
                // Saves what is left so a later reattach can restart from it.
                mCountDownTime = mCountDown.getRemainTime();
            }

            LogUtils.logError(TAG, "CountDown onViewDetachedFromWindow  CountDownTime = " + mCountDownTime);
        }
    }
}
