/*
 * Reward dialog that shows a gold amount and, after a short countdown, a claim button. Claiming or
 * closing closes the ad through the base class and posts a RefreshHomeEvent carrying the reward
 * id. It should be opened with showDialog, which stores the amount and id that onViewReady and the
 * click handler read.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrilix.yundong.Bean.RefreshHomeEvent;
import com.garrilix.yundong.R;
import com.garrilix.yundong.Utils.AppApplication;
import org.greenrobot.eventbus.EventBus;

public class GoldDialogFragment3 extends RewardAdDialogFragment implements View.OnClickListener {

    private int countdown;
    private ImageView closeView;
    private int goldAmount;
    private RelativeLayout tipsLayout;
    private TextView coinText;
    private TextView doubleButton;
    private TextView getButton; //领取按钮
    private TextView coinTitle;
    private int rewardId;

    public static GoldDialogFragment3 newInstance() {
        GoldDialogFragment3 fragment = new GoldDialogFragment3();
        // Starts with an empty argument bundle; the amount and id arrive later through showDialog.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onViewReady(View view) {
        logTag = "ShowGoldDialogFragment";
        tipsLayout = view.findViewById(R.id.coin_tips_lay);
        coinTitle = view.findViewById(R.id.coin_title);
        coinText = view.findViewById(R.id.coin_tv);
        doubleButton = view.findViewById(R.id.click_double_btn);
        getButton = view.findViewById(R.id.get_btn);
        closeView = view.findViewById(R.id.dialog_close);
        closeView.setOnClickListener(this);
        doubleButton.setOnClickListener(this);
        getButton.setOnClickListener(this);
        // The close icon shows only when AppApplication.flagH is set.
        if (AppApplication.flagH) {
            closeView.setVisibility(View.VISIBLE);
        } else {
            closeView.setVisibility(View.GONE);
        }

        //直接隐藏翻倍按钮
        doubleButton.setVisibility(View.GONE);

        adjustLayoutSize();

        getButton.setText("立即领取");
        getButton.setVisibility(View.VISIBLE);
        coinText.setText("+" + goldAmount);
        // The claim button stays hidden until the countdown ends.
        countdown = 3;
        getButton.setVisibility(View.INVISIBLE);
        scheduleCountdown();
    }

    private void adjustLayoutSize() {
        // Skips resizing when a view is missing or the hosting activity is gone, since dp2px needs
        // the activity.
        if (tipsLayout == null || coinTitle == null || isActivityGone()) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tipsLayout.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = DeviceUtils.dp2px(activity, 498);
            tipsLayout.setLayoutParams(layoutParams);
        }
        RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) coinTitle.getLayoutParams();
        if (titleLayoutParams != null) {
            titleLayoutParams.topMargin = DeviceUtils.dp2px(activity, 118);
            coinTitle.setLayoutParams(titleLayoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Both the close icon and the claim button dismiss and notify; other clicks are ignored.
        if (viewId == R.id.dialog_close || viewId == R.id.get_btn) {
            dismissAndNotify();
        }
    }

    private void dismissAndNotify() {
        super.closeAd(true);
        // Posted after closing so that home-screen subscribers can refresh with the reward id.
        EventBus.getDefault().post(new RefreshHomeEvent(true, rewardId));
    }

    public static void decrementCountdown(GoldDialogFragment3 dialog) {
        dialog.countdown--;
    }

    public static void startCountdown(GoldDialogFragment3 dialog) {
        dialog.scheduleCountdown();
    }

    // Counts down once per second, then reveals the claim button
    private void scheduleCountdown() {
        // Starting from 3, a callback is scheduled at 3, 2, 1 and 0. The button therefore appears
        // after four one-second delays, once countdown reaches -1.
        if (countdown >= 0) {
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    countdown--;
                    scheduleCountdown();
                }
            }, 1000);
        } else {
            getButton.setVisibility(View.VISIBLE);
        }
    }

    public void showDialog(FragmentManager fragmentManager, String moduleType, int goldAmount, int rewardId) {
        // Set before show so onViewReady finds them. moduleType also serves as the fragment tag.
        this.goldAmount = goldAmount;
        this.rewardId = rewardId;
        isPaused = false;
        isVisible = false;
        this.moduleType = moduleType;
        LogUtils.logDebug(moduleType, "===上报模块===");
        super.show(fragmentManager, moduleType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gold_base;
    }
}
