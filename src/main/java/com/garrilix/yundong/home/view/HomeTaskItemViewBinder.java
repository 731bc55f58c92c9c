/*
 * Binds each home task row from a HomeTask list item and routes taps on it to the matching screen,
 * ad or event. onBindViewHolder copies the item's fields into the ViewHolder and picks one of
 * three display states: claimed (grey button reading 已领取), counting down (time text shown, button
 * hidden) or active. ViewHolder.onClick reads those copied fields, so a row acts on whatever it
 * was last bound with. Rewarded-video rows load an ad through AdTypeModel and get the result back
 * through the holder's own onSuccess and onFail. The static countDownMap is created by each
 * ViewHolder constructor and read by cancelAllTimers.
 */
package com.garrilix.yundong.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrilix.yundong.Bean.GoldEvent;
import com.garrilix.yundong.Bean.HomeTask;
import com.garrilix.yundong.Bean.StepCountEvent;
import com.garrilix.yundong.Bean.SynWeChatEvent;
import com.garrilix.yundong.R;
import com.garrilix.yundong.Ui.X5WebViewActivity;
import com.garrilix.yundong.View.RoundedImageView;
import com.garrilix.yundong.dispatch.DispatchActivity;
import com.garrilix.yundong.lottery.activity.GuessSizeActivity;
import com.garrilix.yundong.lottery.activity.SquareLotteryActivity;

import unnamed.AdCallback2;
import unnamed.AdConfigHolder;
import unnamed.AdTypeModel;
import unnamed.AppDownloadPresenter;
import unnamed.PrefsKeyValueStore;
import org.greenrobot.eventbus.EventBus;
import unnamed.LoadCallback;
import unnamed.LogUtils;
import unnamed.Prefs;
import unnamed.StatisticsManager;
import unnamed.TaskNameParser;
import unnamed.TimeFormatter2;
import unnamed.ToastUtils;
import unnamed.WeChatMiniProgramLauncher;
import me.drakeet.multitype.ItemViewBinder;

/**
 * 首页主要的Item视图
 */
public class HomeTaskItemViewBinder extends ItemViewBinder<HomeTask.DataBean.ListBean, HomeTaskItemViewBinder.ViewHolder> {

    /**
     * Handed to every ViewHolder on bind, and told the task id after a tap gets through.
     */
    public AdCallback2 mHomeMainListener;
    /**
     * One value for the whole binder, so every row it binds gets the same mItemPosition, not its
     * own adapter position.
     */
    public int mPosition;

    // 用一个Map来记录生成的CountDownTimer，以便统一关闭
    public static SparseArray<CountDownTimer> countDownMap;

    public HomeTaskItemViewBinder() {
    }

    /**
     * The map is null until the first ViewHolder is built, and then there is nothing to cancel.
     * Entries are cancelled but not removed, so the map keeps its size after this call.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        LogUtils.logError("HomeTaskItemViewBinder", "size :  " + countDownMap.size());
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer timer = countDownMap.get(countDownMap.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    public HomeTaskItemViewBinder(AdCallback2 mHomeMainListener, int position) {
        mPosition = position;
        this.mHomeMainListener = mHomeMainListener;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeTaskItemViewBinder.ViewHolder holder, @NonNull HomeTask.DataBean.ListBean listBean) {
        if (listBean == null) {
            return;
        }
        // Each bind of one of these two SDK task kinds overwrites the stored count in Prefs with
        // this item's current times.
        if ("tencentDownload".equals(TaskNameParser.parseTaskName(listBean.getUrl()))) {
            Prefs.put("key_sdk_app_times", listBean.getTimes());
        }
        if ("tencentVideo".equals(TaskNameParser.parseTaskName(listBean.getUrl()))) {
            Prefs.put("key_sdk_video_times", listBean.getTimes());
        }
        // Copies what onClick needs into the holder, because click handling reads these fields
        // rather than looking the item up again.
        holder.mItemPosition = mPosition;
        holder.mHomeMainListener = mHomeMainListener;
        holder.mListBean = listBean;
        holder.mTaskId = listBean.getTask_id();
        holder.mViewTime = listBean.getViewTime();
        holder.mGold = listBean.getRewardGold();
        holder.mUrl = listBean.getUrl();
        holder.mTitle = listBean.getTitle();
        holder.mStepCount = listBean.getTodaySteps();
        holder.isHasGotStepRed = listBean.isHasGotStepRed();
        Glide.with(holder.itemView.getContext()).load(listBean.getIcon()).into(holder.mIcon);
        holder.mTaskTitle.setText(listBean.getTitle());
        holder.mTaskDesc.setText(listBean.getContent());
        holder.mButton.setText(listBean.getBtnContent());
        holder.mTasKGoldCount.setText(listBean.getRewardGold());
        Glide.with(holder.itemView.getContext()).load(listBean.getRewardIcon()).into(holder.mGoldIcon);
        // 是否需要隐藏分割线
        if (listBean.isHideDivider()) {
            holder.mDivider.setVisibility(View.GONE);
        } else {
            holder.mDivider.setVisibility(View.VISIBLE);
        }

        // 总次数之前有被点击过，而且时间次数达到阈值的话，那么该按钮置灰，
        // 而且显示已领取
        if (listBean.getTimes() != 0 && listBean.getMaxTimes() != 0 && listBean.getTimes() >= listBean.getMaxTimes() || listBean.isHasGotStepRed()) {
            holder.timeTv.setVisibility(View.GONE);
            holder.mCountdownTips.setVisibility(View.GONE);
            holder.mBtnLay.setVisibility(View.VISIBLE);
            holder.mButton.setText("已领取");
            holder.mDisableClick = true;
            holder.mButton.setBackgroundResource(R.drawable.task_btn_main_disable);
        } else {
            holder.mButton.setBackgroundResource(R.drawable.bg_shape_task_btn_main);
            holder.mDisableClick = false;
        }

        // A positive countdown replaces the button with the time text and blocks clicks, unless
        // the step red packet is already taken. The holder's previous timer is cancelled first.
        // The countdown is multiplied by 1000 before formatting, so a value of 90 is passed as
        // 90000.
        if (listBean.getCountdown() > 0 && !listBean.isHasGotStepRed()) {
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
            }
            holder.timeTv.setVisibility(View.VISIBLE);
            holder.mCountdownTips.setVisibility(View.VISIBLE);
            holder.mBtnLay.setVisibility(View.GONE);
            holder.mDisableClick = true;
            holder.timeTv.setText(TimeFormatter2.formatDuration(listBean.getCountdown() * 1000));
            countDownMap.put(holder.timeTv.hashCode(), holder.countDownTimer);
        } else {
            holder.mBtnLay.setVisibility(View.VISIBLE);
            holder.timeTv.setVisibility(View.GONE);
            holder.mCountdownTips.setVisibility(View.GONE);
        }

        // 次数与总次数均为0的时候，忽略上面的判断，正常显示按钮
        if (listBean.getTimes() == 0 && listBean.getMaxTimes() == 0) {
            holder.timeTv.setVisibility(View.GONE);
            holder.mCountdownTips.setVisibility(View.GONE);
            holder.mBtnLay.setVisibility(View.VISIBLE);
            holder.mDisableClick = false;
        }

        // 任务副标题
        if (!TextUtils.isEmpty(listBean.getContent2())) {
            holder.mBtnTips.setVisibility(View.VISIBLE);
            holder.mBtnTips.setText(listBean.getContent2());
        } else {
            holder.mBtnTips.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public HomeTaskItemViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View root = inflater.inflate(R.layout.home_task_layout, parent, false);
        return new HomeTaskItemViewBinder.ViewHolder(root);
    }

    /**
     * Holds one row's views and a snapshot of its item, handles taps on the whole row, and serves
     * as the LoadCallback for its own AdTypeModel.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, LoadCallback {
        public String mUrl;
        public String mTitle;
        public String mGold;
        public String mTaskId;

        public RoundedImageView mIcon;
        public TextView mTaskTitle;
        public TextView mTaskDesc;
        public TextView mButton;
        public TextView mBtnTips;
        public LinearLayout mBtnLay;
        public View mDivider;

        // 视频观看时长
        public int mViewTime;

        // 当前步数
        public int mStepCount;

        // 步数红包是否已领取
        public boolean isHasGotStepRed;

        public AdTypeModel mAdTypeModel;
        public TextView mTasKGoldCount;
        public ImageView mGoldIcon;
        public CountDownTimer countDownTimer;
        public TextView timeTv;
        public TextView mCountdownTips;
        public HomeTask.DataBean.ListBean mListBean;
        public AdCallback2 mHomeMainListener;
        public int mItemPosition;
        // 是否禁止点击
        public boolean mDisableClick;

        @Override
        public void onSuccess(int position, String id) {
            if (itemView == null) {
                return;
            }
            Context context = itemView.getContext();
            if (context == null) {
                return;
            }
            switch (position) {
                case 2:
                case 3:
                    DispatchActivity.launchWithPositionAndAdType(context, "rewardVideo", id, GoldEvent.POSITION_HOME, position);
                    break;
                case 1:
                    DispatchActivity.launchWithPositionAndAdType(context, "rewardVideo", id, GoldEvent.POSITION_HOME, position);
                    break;
            }

        }

        // 随机返回1或2
        private int random() {
            // Math.random() is in [0, 1), so v is in [0, 10) and x runs from 0 to 9, always a
            // valid index. Even indices give 1 and odd ones give 2, each with a chance of one
            // half.
            double v = Math.random() * 10;
            int x = (int) v;
            int[] nums = new int[]{1, 2, 1, 2, 1, 2, 1, 2, 1, 2};
            return nums[x];
        }

        @Override
        public void onFail(String message) {
            if (itemView == null) {
                return;
            }
            Context context = itemView.getContext();
            if (context == null) {
                return;
            }
            int position = random();
            switch (position) {
                case 2:
                case 3:
                    DispatchActivity.launchWithPositionAndAdType(context, "rewardVideo", "", GoldEvent.POSITION_HOME, position);
                    break;
                case 1:
                    DispatchActivity.launchWithPositionAndAdType(context, "rewardVideo", "", GoldEvent.POSITION_HOME, position);
                    break;
            }
        }


        /**
         * Looks up every child view once. It also assigns a new empty SparseArray to the static
         * countDownMap each time a holder is created.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.icon);
            mButton = itemView.findViewById(R.id.button);
            mBtnTips = itemView.findViewById(R.id.button_tips);
            mBtnLay = itemView.findViewById(R.id.button_lay);
            mDivider = itemView.findViewById(R.id.divider);
            mTaskDesc = itemView.findViewById(R.id.detail_content);
            mTaskTitle = itemView.findViewById(R.id.title);
            mGoldIcon = itemView.findViewById(R.id.rewardIconIV);
            mCountdownTips = itemView.findViewById(R.id.count_down_view_tips);
            mTasKGoldCount = itemView.findViewById(R.id.taskGoldNumberTV);
            timeTv = itemView.findViewById(R.id.tv_time);
            itemView.setOnClickListener(this);
            countDownMap = new SparseArray<>();
        }

        @Override
        public void onClick(View v) {
            if (itemView == null) {
                return;
            }
            Context context = itemView.getContext();
            if (context == null) {
                return;
            }
            // A visible time text means the countdown is showing, and the row ignores taps until a
            // later bind hides it.
            if (timeTv == null || timeTv.getVisibility() == View.VISIBLE) {
                return;
            }
            // A row shown as claimed by reaching its maximum times does nothing on click.
            if (mDisableClick && !isHasGotStepRed) {
                return;
            }
            // Virtual task URLs are routed by their parsed task name, and any other URL opens in
            // the in-app web view.
            if (TaskNameParser.isVirtualTask(mUrl)) {
                String taskName = TaskNameParser.parseTaskName(mUrl);
                LogUtils.logDebug("HomeTaskItemViewBinder", "-----" + taskName + "-----");
                if ("stepRed".equals(taskName)) {
                    // 打开步数红包页面
                    StatisticsManager.getInstance().onEvent(context, "count_into_bushu");
                    if (isHasGotStepRed) {
                        ToastUtils.show("本日已领取");
                        return;
                    }
                    EventBus.getDefault().post(new StepCountEvent(true, mStepCount));
                } else if ("rewardVideo".equals(taskName)) {
                    // The model is built once per holder with this holder as its callback, so the
                    // result arrives in onSuccess or onFail. The session id is read from
                    // PrefsKeyValueStore under the key sid.
                    if (mAdTypeModel == null) {
                        mAdTypeModel = new AdTypeModel(this);
                    }
                    mAdTypeModel.loadAd(PrefsKeyValueStore.getString("sid", context), "video");
                } else if ("indexGuideXcx".equals(taskName)) {
                    WeChatMiniProgramLauncher.launch();
                    EventBus.getDefault().post(new SynWeChatEvent(true));
                    // The GoldEvent is posted 2000 ms later through itemView's message queue, and
                    // only while the row is not claimed.
                    if (itemView != null && !isHasGotStepRed) {
                        itemView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // 点击之后需要发送GoldEvent事件，Action 为index_guideXcx
                                GoldEvent goldEvent = new GoldEvent(true, "index_guideXcx", GoldEvent.POSITION_HOME, "");
                                EventBus.getDefault().post(goldEvent);
                            }
                        }, 2000);
                    }
                } else if (taskName.contains("liebaoXyx")) {
                    if (TextUtils.isEmpty(mUrl)) {
                        return;
                    }
                    // The game id is everything after the first id=, so a URL ending in ?id=abc
                    // gives abc. If id= is absent or sits at index 0, no game starts, yet the
                    // listener below is still told the task id.
                    int index = mUrl.indexOf("id=");
                    String gameID = "";
                    if (index > 0) {
                        gameID = mUrl.substring(index + 3);
                        if (TextUtils.isEmpty(gameID)) {
                            LogUtils.logError("HomeTaskItemViewBinder", "gameId is null ");
                            return;
                        }
                        boolean game = AdConfigHolder.hasGame(gameID);
                        if (game) {
                            AdConfigHolder.startGame(gameID);
                        } else {
                            ToastUtils.show("游戏加载失败，请稍后再试");
                            LogUtils.logError("HomeTaskItemViewBinder", "game is not exist ");
                        }
                        LogUtils.logError("HomeTaskItemViewBinder", "gameId = " + gameID);
                    }
                } else if (taskName.contains("appInstall")) {
                    if (TextUtils.isEmpty(mUrl)) {
                        return;
                    }
                    // Only shows a toast: an already claimed row still goes on to the request
                    // below.
                    if (isHasGotStepRed) {
                        ToastUtils.show("任务已经领取");
                    }
                    // An item with no reward gold is marked claimed at once, in the bean and on
                    // screen, before the download request runs.
                    if (mListBean != null && TextUtils.isEmpty(mListBean.getRewardGold())) {
                        mListBean.setBtnContent("已领取");
                        mListBean.setHasGotStepRed(true);
                        isHasGotStepRed = true;
                        mButton.setText("已领取");
                        mButton.setBackgroundResource(R.drawable.task_btn_main_disable);
                    }
                    // The cast needs the row's context to be an Activity. The presenter gets the
                    // URL, the reward gold and the binder-wide position.
                    AppDownloadPresenter presenter = new AppDownloadPresenter((Activity) context);
                    presenter.handleRequest(mUrl, mGold, mItemPosition);

                } else if ("betSize".equals(taskName)) {
                    // NEW_TASK together with CLEAR_TASK clears the existing task before the
                    // activity starts, so the lottery screen becomes its root.
                    Intent intent = new Intent(context, GuessSizeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                } else if ("drawPhone".equals(taskName)) {
                    Intent intent = new Intent(context, SquareLotteryActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                } else {
                    // Any other virtual task goes to DispatchActivity with its name and reward
                    // gold.
                    DispatchActivity.launchWithPosition(context, taskName, mGold, GoldEvent.POSITION_HOME);
                }
            } else {
                // Passes the row's URL, title, watch time, claimed flag and position, and Task is
                // always cashRed for this row type.
                Intent intent = new Intent(context, X5WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Url", mUrl);
                bundle.putString("Title", mTitle);
                bundle.putString("Task", "cashRed");
                bundle.putInt("ViewTime", mViewTime);
                bundle.putBoolean("HasGot", isHasGotStepRed);
                bundle.putInt("position", mItemPosition);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
            // Reached only when no branch above returned early, and a null or empty task id skips
            // the listener.
            if (mTaskId == null || TextUtils.isEmpty(mTaskId)) {
                return;
            }
            if (mHomeMainListener != null) {
                mHomeMainListener.onResult(mTaskId);
                LogUtils.logDebug("HomeTaskItemViewBinder", "--mTaskId = " + mTaskId);
            }
        }
    }
}
