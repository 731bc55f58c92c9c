/*
 * Reward dialog that shows a coin amount with one button and closes through the ad-backed base
 * dialog. showGoldDialog stores the coin text, button type and reward code, resets the paused and
 * visible flags, records the module tag and then shows the dialog. onViewReady reads those fields
 * when it fills the layout, so they must be set before show. A nonzero button type labels the
 * button "立即领取" and sends clicks through the ad-source checks; zero labels it "知道了" and a click
 * simply closes.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.garrilix.yundong.R;

public class BatteryBoxGoldDialogFragment extends RewardAdDialogFragment implements View.OnClickListener {
    public String coinText;
    /**
     * Zero means a plain acknowledgement; any other value turns on the claim branch in onClick.
     */
    public int buttonType;
    public String extraText;

    public static BatteryBoxGoldDialogFragment newInstance() {
        BatteryBoxGoldDialogFragment fragment = new BatteryBoxGoldDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static setter for the inherited showing flag that returns the value it was given, so a
     * caller can use it inline.
     */
    public static boolean setShowing(BatteryBoxGoldDialogFragment fragment, boolean showing) {
        fragment.isShowing = showing;
        return showing;
    }

    public final void closeDialog() {
        super.closeAd(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gold_base;
    }

    @Override
    public void onViewReady(View v) {
        this.logTag = "BatteryBoxGoldDialogFragment";
        TextView coinNumText = (TextView) v.findViewById(R.id.coin_tv);
        TextView getBtn = (TextView) v.findViewById(R.id.get_btn);
        TextView clickBtn = (TextView) v.findViewById(R.id.click_double_btn);
        // The double-reward button is always hidden here.
        clickBtn.setVisibility(View.GONE);
        if (this.buttonType != 0) {
            getBtn.setText("立即领取");
        } else {
            getBtn.setText("知道了");
        }
        // A plus sign goes in front of the amount, so "50" is shown as "+50".
        coinNumText.setText("+" + this.coinText);
        getBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.get_btn) {
            if (this.buttonType != 0) {
                int i = this.adSource;
                // Ad source 162 skips the random check and closes at once.
                if (i == 162) {
                    closeDialog();
                    return;
                } else if (RewardRateUtils.randomXshbType() == 181 && !this.isVisible) {
                    reportMisclick();
                    ThreadUtil.runDelayed(new ClearStateTask(this), TimeGate.FAST_CLICK_DELAY_MILLIS);
                    return;
                } else {
                    this.isShowing = false;
                    closeDialog();
                    return;
                }
            }
            closeDialog();
        }
    }

    public static void closeDialog(BatteryBoxGoldDialogFragment fragment) {
        fragment.closeDialog();
    }

    public void showGoldDialog(FragmentManager manager, String tag, String coin, int buttonType, String rewardCode) {
        this.coinText = coin;
        this.buttonType = buttonType;
        this.extraText = rewardCode;
        this.isPaused = false;
        this.isVisible = false;
        this.moduleType = tag;
        LogUtils.logDebug(tag, "===上报模块===");
        super.show(manager, tag);
    }
}
