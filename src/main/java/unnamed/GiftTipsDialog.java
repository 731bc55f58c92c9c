package unnamed;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.yundong.R;

public class GiftTipsDialog extends RewardAdDialogFragment implements View.OnClickListener {
    public LottieAnimationView animationView2;
    public boolean closed;
    public int countDown;
    public RelativeLayout countDownLayout;
    public TextView countDownText;
    public RelativeLayout giftTipsLayout;
    public ImageView closeView;
    public int mode;
    public boolean clickHandled;

    public static GiftTipsDialog newInstance() {
        GiftTipsDialog dialog = new GiftTipsDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    public static boolean isClosed(GiftTipsDialog dialog) {
        return dialog.closed;
    }

    public static int getCountDown(GiftTipsDialog dialog) {
        return dialog.countDown;
    }

    // 返回自减前的值
    public static int decrementCountDown(GiftTipsDialog dialog) {
        return dialog.countDown--;
    }

    public static TextView getCountDownText(GiftTipsDialog dialog) {
        return dialog.countDownText;
    }

    public static void runCountDown(GiftTipsDialog dialog) {
        dialog.scheduleCountDown();
    }

    public static boolean setClickHandled(GiftTipsDialog dialog, boolean clickHandled) {
        dialog.clickHandled = clickHandled;
        return clickHandled;
    }

    public static boolean updateClickHandled(GiftTipsDialog dialog, boolean clickHandled) {
        dialog.clickHandled = clickHandled;
        return clickHandled;
    }

    @Override
    public void onAdInit() {
        this.codeId = AdCodeIdUtils.getFeedCodeId();
    }

    @Override
    public void onAdBind() {
        this.appId = AdCodeIdUtils.getCodeIdO();
        this.posId = AdCodeIdUtils.getNativeUnifiedIdP();
    }

    @Override
    public void onAfterBind() {
        getDialog().setOnKeyListener(new BackKeyListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gift;
    }

    @Override
    public void onViewReady(View view) {
        this.logTag = "JLDialogFragment";
        this.giftTipsLayout = (RelativeLayout) view.findViewById(R.id.gift_tips_lay);
        this.animationView2 = (LottieAnimationView) view.findViewById(R.id.animation_view_btn);
        this.countDownLayout = (RelativeLayout) view.findViewById(R.id.count_down_lay);
        this.countDownText = (TextView) view.findViewById(R.id.count_down_view);
        this.closeView = (ImageView) view.findViewById(R.id.dialog_close);
        this.closeView.setOnClickListener(this);
        this.giftTipsLayout.setOnClickListener(this);
        this.countDown = 3;
        playCoinAnimation();
        scheduleCountDown();
    }

    public final void playCoinAnimation() {
        if (animationView2 == null) {
            return;
        }
        LogUtils.logError(this.logTag, "playCoinAnimation --- playAnimation mFeedAdType = " + this.adSource);
        if (this.adSource == 162 || ConfigHolder.appConfig.getCsjWrongClickSwitch() == 0) {
            if (this.animationView2.isAnimating()) {
                this.animationView2.cancelAnimation();
            }
            this.animationView2.setVisibility(View.INVISIBLE);
            return;
        }
        this.animationView2.setVisibility(View.VISIBLE);
        this.animationView2.loop(true);
        this.animationView2.useHardwareAcceleration(true);
        this.animationView2.setImageAssetsFolder("countdownbtn");
        this.animationView2.setAnimation("count_down_btn.json");
        this.animationView2.playAnimation();
    }

    public final void scheduleCountDown() {
        if (this.countDown >= 0) {
            ThreadUtil.postDelayed(new CountdownTask(this), 1000L);
        } else if (!isActivityGone() && this.closeView != null && this.countDownLayout != null) {
            this.closed = false;
            this.countDownLayout.setVisibility(View.INVISIBLE);
            this.closeView.setVisibility(View.VISIBLE);
            if (this.mode == 2) {
                closeAd(true);
            }
        }
    }

    public void showDialog(FragmentManager manager, String moduleType, int mode) {
        this.mode = mode;
        this.isPaused = false;
        this.isVisible = false;
        this.moduleType = moduleType;
        LogUtils.logDebug(moduleType, "===上报模块===");
        super.show(manager, moduleType);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.dialog_close) {
            if (view.getId() == R.id.gift_tips_lay && (this.adSource != 162 || this.isPaused) && !this.isVisible && ConfigHolder.appConfig.getCsjWrongClickSwitch() == 1) {
                reportMisclick();
                ThreadUtil.postDelayed(new GiftClickTask(this), TimeGate.FAST_CLICK_DELAY_MILLIS);
            }
        } else if (RewardRateUtils.shouldEnableClickHbtk() && this.adSource != 162 && !this.isVisible) {
            reportMisclick();
            ThreadUtil.postDelayed(new DelayedRefreshTask(this), TimeGate.FAST_CLICK_DELAY_MILLIS);
        } else {
            closeAd(true);
        }
    }

    @Override
    public void closeAd(boolean force) {
        this.closed = true;
        if (this.animationView2 != null) {
            this.animationView2.cancelAnimation();
            this.animationView2 = null;
        }

        if (this.mode == 2 && this.activity != null) {
            this.activity.finish();
        }

        super.closeAd(force);
    }

}
