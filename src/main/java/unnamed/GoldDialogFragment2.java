/*
 * Shows a gold reward: the amount awarded, a get button and, when a DID is present, a double
 * button that requests a reward video. showWithParams stores the amount, DID and refresh type
 * before showing, so onViewReady can bind the views and call updateData. A successful gold fetch
 * replaces the amount and hides the double button; a failed fetch closes a showing dialog. Every
 * close goes through dismissDialog, which closes the ad and posts a home refresh event.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrilix.yundong.Bean.RefreshHomeEvent;
import com.garrilix.yundong.Bean.RewardVideoParam;
import com.garrilix.yundong.R;
import com.garrilix.yundong.Utils.AppApplication;
import org.greenrobot.eventbus.EventBus;

/**
 * 金币奖励弹窗
 */
public class GoldDialogFragment2 extends RewardAdDialogFragment implements View.OnClickListener {
    /**
     * The amount shown as "+N"; a successful fetch overwrites it.
     */
    public int goldCount;
    public RelativeLayout rel1;
    public TextView tv_reward_title;
    public TextView tv_coin;
    public TextView tv_double;
    public TextView tv_get;
    /**
     * When true, the get button only closes the dialog; it is set from outside through
     * setErrorData.
     */
    public boolean isErrorData;
    /**
     * Sent back in the RefreshHomeEvent posted on each dismissal.
     */
    public int refreshType;
    public int iTime;

    public static GoldDialogFragment2 newInstance() {
        GoldDialogFragment2 fragment = new GoldDialogFragment2();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A static helper that lets code holding only the instance close it the usual way, home
     * refresh event included.
     */
    public static void callDismissDialog(GoldDialogFragment2 fragment) {
        fragment.dismissDialog();
    }

    public static TextView getTvGet(GoldDialogFragment2 fragment) {
        return fragment.tv_get;
    }

    public static boolean setErrorData(GoldDialogFragment2 fragment, boolean isErrorData) {
        fragment.isErrorData = isErrorData;
        return isErrorData;
    }

    @Override
    public void onViewReady(View view) {
        logTag = "ShowGameGoldDialogFragment";
        rel1 = (RelativeLayout) view.findViewById(R.id.coin_tips_lay);
        tv_reward_title = (TextView) view.findViewById(R.id.coin_title);
        tv_coin = (TextView) view.findViewById(R.id.coin_tv);
        tv_double = (TextView) view.findViewById(R.id.click_double_btn);
        tv_get = (TextView) view.findViewById(R.id.get_btn);
        ImageView dialog_close = (ImageView) view.findViewById(R.id.dialog_close);
        dialog_close.setOnClickListener(this);
        tv_double.setOnClickListener(this);
        tv_get.setOnClickListener(this);
        // The close icon appears only when the global flagH is set; otherwise only the buttons can
        // close the dialog.
        if (AppApplication.flagH) {
            dialog_close.setVisibility(View.VISIBLE);
        } else {
            dialog_close.setVisibility(View.GONE);
        }
        iTime = 3;
        // This must run after the views above are bound, because updateData writes to tv_double,
        // tv_get and tv_coin without null checks.
        updateData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gold_base;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_close:
                dismissDialog();
                break;
            case R.id.click_double_btn:
                // The reward video request starts first. The button is then hidden so it can't be
                // tapped twice, the layout switches to its taller form, and a follow-up task runs
                // 1500 ms later.
                requestDoubleReward();
                tv_double.setVisibility(View.GONE);
                initLottery();
                ThreadUtil.postDelayed(new DoubleButtonDelayTask(this), 1500L);
                StatisticsManager.getInstance().onEvent(activity, "count_click_jb_double");
                break;
            case R.id.get_btn:
                if (isErrorData) {
                    dismissDialog();
                } else {
                    // For this ad source the get button just closes the dialog, with no random
                    // draw.
                    if (adSource == 162) {
                        dismissDialog();
                        return;
                    }
                    // The draw uses a different random table depending on whether DID is empty;
                    // only a result of 181 plays the video, and any other result closes the
                    // dialog.
                    int randomNum = TextUtils.isEmpty(DID) ? RewardRateUtils.randomXshbType() : RewardRateUtils.randomRewardType();
                    if (randomNum == 181) {
                        playDoubleGoldVideo();
                        ThreadUtil.postDelayed(new GetButtonDelayTask(this), TimeGate.FAST_CLICK_DELAY_MILLIS);
                    } else {
                        dismissDialog();
                    }
                }
                break;
        }
    }

    @Override
    public void onFetchGoldSuccess(int goldCount, String tips) {
        // The callback can arrive after the dialog closed, the host went away or the views were
        // never bound; each guard drops the update instead of touching detached views.
        if (isActivityGone()) {
            return;
        }
        if (!isShowing) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        if (tv_coin == null) {
            return;
        }
        tv_double.setVisibility(View.GONE);
        initLottery();
        this.goldCount = goldCount;
        tv_coin.setText("+" + this.goldCount);
    }

    @Override
    public void onFetchGoldFail(String failCode) {
        if (isActivityGone()) {
            return;
        }
        // Only this code shows a toast; every failure still closes a showing dialog and reaches
        // the base handler.
        if ("done".equals(failCode)) {
            ToastUtils.postShow("今日任务已全部完成，请明天再来");
        }
        if (isShowing) {
            dismissDialog();
        }
        super.onFetchGoldFail(failCode);
    }

    public void showWithParams(FragmentManager childFragmentManager, String cs, int goldCount, String DID, int refreshType) {
        // These fields are set before super.show because updateData, called from onViewReady,
        // reads DID and goldCount.
        this.DID = DID;
        this.goldCount = goldCount;
        this.refreshType = refreshType;
        isPaused = false;
        isVisible = false;
        this.moduleType = cs;
        LogUtils.logDebug(cs, "===上报模块===");
        super.show(childFragmentManager, cs);
    }

    public final void requestDoubleReward() {
        RewardVideoParam param = new RewardVideoParam();
        param.setDid(DID);
        // Builds a reward-video request for this DID with type 2000 and passes it to the base
        // class loader.
        param.setType(2000);
        loadRewardVideo(param);
    }

    public final void dismissDialog() {
        // Every close path comes through here, so each dismissal tells the home screen to refresh
        // with the refreshType given in showWithParams.
        super.closeAd(true);
        EventBus.getDefault().post(new RefreshHomeEvent(true, refreshType));
    }

    /**
     * Switches the dialog to its taller form: a 498 dp box height and a 118 dp title top margin,
     * converted to pixels for the current screen. It runs wherever the double button gets hidden.
     */
    public final void initLottery() {
        if (rel1 == null) {
            return;
        }
        if (tv_reward_title == null) {
            return;
        }
        if (isActivityGone()) {
            return;
        }
        // 获取布局参数
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rel1.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = DeviceUtils.dp2px(activity, 498.0F);
            rel1.setLayoutParams(layoutParams);
        }
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) tv_reward_title.getLayoutParams();
        if (titleParams != null) {
            titleParams.topMargin = DeviceUtils.dp2px(activity, 118.0F);
            tv_reward_title.setLayoutParams(titleParams);
        }
    }

    public final void updateData() {
        // 可用视频广告
        if (TextUtils.isEmpty(DID)) {
            tv_double.setVisibility(View.GONE);
            initLottery();
        } else {
            tv_double.setVisibility(View.VISIBLE);
        }
        tv_get.setText("立即领取");
        tv_get.setVisibility(View.VISIBLE);
        tv_coin.setText("+" + this.goldCount);
    }
}
