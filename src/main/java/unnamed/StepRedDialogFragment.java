/*
 * Dialog fragment for the step goal reward, opened through showForSteps, which compares the step
 * count with targetSteps before the base class shows it. onViewReady binds the views and picks one
 * of two states from belowTarget: below the goal the main button launches
 * WeChatMiniProgramLauncher and posts a SynWeChatEvent; otherwise a StepRedPresenter request is
 * started with the stored sid, the coin row is shown and the button reports a reward video
 * request. The main button and the close icon both end by posting a RefreshHomeEvent for the home
 * found position.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrilix.yundong.Bean.RefreshHomeEvent;
import com.garrilix.yundong.Bean.RewardVideoParam;
import com.garrilix.yundong.Bean.SynWeChatEvent;
import com.garrilix.yundong.R;
import org.greenrobot.eventbus.EventBus;

public class StepRedDialogFragment extends RewardAdDialogFragment implements View.OnClickListener {

    public TextView coinView;
    public RelativeLayout tipsLayout;

    public TextView titleView;
    public TextView tipsView;
    public ImageView closeView;
    public TextView doubleButton;
    public LinearLayout coinLayout;
    public StepRedPresenter presenter;
    public int stepCount;
    // 步数没达到目标
    public boolean belowTarget;
    public int targetSteps = 10000;

    public static StepRedDialogFragment newInstance() {
        StepRedDialogFragment fragment = new StepRedDialogFragment();

        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Static entry that closes the given fragment the same way the close icon does.
     */
    public static void dismissFrom(StepRedDialogFragment fragment) {
        fragment.dismissAndRefresh();
    }


    public final void onDoubleClicked() {
        if (belowTarget) {
            WeChatMiniProgramLauncher.launch();
            SynWeChatEvent event = new SynWeChatEvent(true);
            EventBus.getDefault().post(event);
        } else {
            //观看激励视频
            showRewardVideo();
        }

        // dismissAllowingStateLoss does not throw if state was already saved; isShowing is cleared
        // here because this path does not go through closeAd like the close icon.
        dismissAllowingStateLoss();
        isShowing = false;
        //刷新首页步数
        EventBus.getDefault().post(new RefreshHomeEvent(true,RefreshHomeEvent.POSITION_HOME_FOUND));
    }

    public final void dismissAndRefresh() {
        super.closeAd(true);
        EventBus.getDefault().post(new RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_FOUND));
    }



    /**
     * 展示激励视频
     */
    public final void showRewardVideo() {
        // With no activity, nothing is reported.
        if (activity == null) {
            return;
        }
        RewardVideoParam param = new RewardVideoParam();
        param.setType(1000);
        param.setShowType(111);
        reportReward(param);
        LogUtils.logError(this.logTag, "openRewardVideo  ");
    }

    /**
     * 调整布局参数
     */
    public final void adjustLayoutMargins() {
        // Called only on the reward branch; returns early if the views are not bound or the
        // activity is gone.
        if (tipsLayout == null || isActivityGone()) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tipsLayout.getLayoutParams();
        if (layoutParams != null) {
            // The 545 dp panel height and 128 dp title margin are converted to pixels for the
            // activity's density.
            layoutParams.height = DeviceUtils.dp2px(activity, 545.0F);
            tipsLayout.setLayoutParams(layoutParams);
        }

        RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        if (titleLayoutParams != null) {
            titleLayoutParams.topMargin = DeviceUtils.dp2px(activity, 128.0F);
            titleView.setLayoutParams(titleLayoutParams);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_step_red;
    }

    @Override
    public void onViewReady(View v) {
        this.logTag = "StepRedDialogFragment";
        if (!belowTarget) {
            // The request is started before the views are looked up; onFetchGoldSuccess
            // null-checks coinView.
            presenter = new StepRedPresenter(this);
            presenter.request(PrefsKeyValueStore.getString("sid", activity));
        }



        tipsLayout = v.findViewById(R.id.coin_tips_lay);
        coinView = v.findViewById(R.id.coin_tv);
        titleView = v.findViewById(R.id.coin_title);
        tipsView = v.findViewById(R.id.coin_tips);
        closeView = v.findViewById(R.id.dialog_close);
        doubleButton = v.findViewById(R.id.click_double_btn);
        coinLayout = v.findViewById(R.id.coin_lay);
        closeView.setOnClickListener(this);
        doubleButton.setOnClickListener(this);

        if (belowTarget) {
            titleView.setText("很遗憾，步数暂未达标");
            tipsView.setText("你可以去同步微信步数，或者走走看");
            coinLayout.setVisibility(View.GONE);
            doubleButton.setText("去微信同步步数");
        } else {
            titleView.setText("恭喜获得步数大礼包");
            tipsView.setText("恭喜您完成10000步数奖励");
            coinLayout.setVisibility(View.VISIBLE);
            doubleButton.setText("领取礼包");
            adjustLayoutMargins();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.click_double_btn:
                this.onDoubleClicked();
                break;

            case R.id.dialog_close:
                dismissAndRefresh();
                break;

            default:
                break;
        }
    }

    @Override
    public void onFetchGoldFail(String msg) {
        super.onFetchGoldFail(msg);
    }

    @Override
    public void onFetchGoldSuccess(int gold, String from) {
        // Results that arrive after dismissal or detachment are dropped; example: gold 50 shows as
        // +50.
        if (!this.isShowing || !this.isAdded()) {
            return;
        }
        if (this.coinView != null) {
            this.coinView.setText("+" + gold);
        }
    }

    @Override
    public void onAfterBind() {
        // Key presses on the dialog go to DialogKeyListener3.
        getDialog().setOnKeyListener(new DialogKeyListener3(this));
    }

    public void showForSteps(FragmentManager manager, String module, int stepCount) {
        this.stepCount = stepCount;
        // Must be set before super.show, since onViewReady reads belowTarget to choose the branch;
        // without this call it stays false. Example: 9999 steps gives true, 10000 gives false.
        belowTarget = (stepCount < targetSteps);
        // moduleType and the show tag are both the module string.
        this.moduleType = module;
        LogUtils.logDebug(module, "===上报模块===");
        super.show(manager, module);
    }

}
