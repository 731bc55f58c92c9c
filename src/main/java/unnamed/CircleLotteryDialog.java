/*
 * Shows the gold reward from a wheel draw, with a claim button and, when the result carries a did
 * value, a multiply button. showDialog stores the result and resets the base class flags, then
 * shows the dialog. onViewReady binds the views, copies did into multipleText and sets the claim
 * button's starting state from adSource. clickState decides what the claim button does. closeAd
 * sends state 2 through requestReward before any real close. The base class gold callbacks update
 * the amount and hide the multiply button.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrilix.yundong.Bean.CircleLotteryResultData;
import com.garrilix.yundong.Bean.RewardVideoParam;
import com.garrilix.yundong.R;
import com.garrilix.yundong.Utils.AppApplication;

/**
 * @description 圆形转盘抽奖dialog
 */
public class CircleLotteryDialog extends RewardAdDialogFragment implements View.OnClickListener {
    //点击状态 0：直接关闭 1：领取 2：再次请求奖励
    public int clickState;
    /**
     * Counts requestReward calls since the last onViewReady.
     */
    public int doubleCount;
    public boolean doubleClicked; // 是否双倍过
    public TextView goldText;
    public TextView getButton;
    public TextView doubleButton;
    public RelativeLayout coinTipsLayout;
    public TextView coinTitle;
    public CircleLotteryResultData resultData;
    public boolean fromHome;

    public CircleLotteryDialog() {
    }

    public static CircleLotteryDialog newInstance() {
        CircleLotteryDialog dialog = new CircleLotteryDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    /**
     * Example: the first call takes doubleCount from 0 to 1 and reports a type 1000 reward for
     * multipleText. The next call takes it to 2 and dismisses without reporting. doubleClicked is
     * set first so that closeAd stops sending closes here.
     */
    public final void requestReward() {
        doubleClicked = true;
        doubleCount++;
        if (doubleCount > 1) {
            dismissAllowingStateLoss();
            // isShowing is cleared here after dismissing, so later closeAd calls return at once.
            isShowing = false;
        } else {
            RewardVideoParam rewardVideoParam = new RewardVideoParam();
            rewardVideoParam.setType(1000);
            rewardVideoParam.setDid(multipleText);
            reportReward(rewardVideoParam);
            getButton.setText("立即领取"); // 再显示立即领取
        }
    }

    // 处理立即领取按钮点击
    public final void handleGetButtonClick() {
        switch (clickState) {
            case 0:
                closeAd(true);
                break;
            case 1:
                // Returning here also skips the click statistic logged at the end of this case.
                if (isActivityGone()) return;
                if (adSource == 162) {
                    closeAd(true);
                } else {
                    // The random type comes from one of two pools, chosen by whether this result
                    // has a multiply option.
                    int randomType = TextUtils.isEmpty(multipleText) ? RewardRateUtils.randomXshbType() : RewardRateUtils.randomRewardType();
                    // If the draw is type 181 while the base class isVisible flag is false, the
                    // dialog stays open. A misclick is reported and ResetRunnable runs after
                    // TimeGate.defaultDelay. Any other draw closes the dialog.
                    if (randomType == 181 && !isVisible) {
                        reportMisclick();
                        ThreadUtil.runDelayed(new ResetRunnable(this), TimeGate.defaultDelay);
                    } else {
                        closeAd(true);
                    }
                }
                StatisticsManager.getInstance().onEvent(this.activity, "count_click_dzp_ljlq");
                break;
            case 2:
                requestReward();
                break;
        }
    }

    // 处理双倍按钮点击
    public final void handleDoubleClick() {
        // Reports a type 2000 reward tied to this draw's did and task id; the new amount arrives
        // later through onFetchGoldSuccess.
        RewardVideoParam rewardVideoParam = new RewardVideoParam();
        rewardVideoParam.setType(2000);
        rewardVideoParam.setDid(resultData.getDid());
        rewardVideoParam.setTaskId(resultData.getTaskid());
        reportReward(rewardVideoParam);
        clickState = 0; // 点击直接关闭，不能再双倍。
        getButton.setText("继续抽奖");
        StatisticsManager.getInstance().onEvent(activity, "count_click_dzp_double");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gold_base;
    }

    @Override
    public void onViewReady(View view) {
        logTag = "CircleLotteryDialogFragment";
        LogUtils.logError(logTag, "isFromHome = " + fromHome);
        LogUtils.logError(logTag, "mResultData 2 = " + resultData);
        // A missing result, as when the fragment is shown without showDialog, is replaced by an
        // empty one so the getters below have an object to read.
        if (resultData == null) {
            resultData = new CircleLotteryResultData();
            LogUtils.logError(logTag, "mResultData 3 = null");
        }
        // Reset on each view build, so requestReward reports once more before it dismisses.
        doubleCount = 0;
        multipleText = resultData.getDid();
        coinTipsLayout = view.findViewById(R.id.coin_tips_lay);
        coinTitle = view.findViewById(R.id.coin_title);
        goldText = view.findViewById(R.id.coin_tv);
        doubleButton = view.findViewById(R.id.click_double_btn);
        getButton = view.findViewById(R.id.get_btn);
        ImageView closeButton = view.findViewById(R.id.dialog_close);
        closeButton.setOnClickListener(this);
        if (AppApplication.showCloseButton) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
        doubleButton.setOnClickListener(this);
        getButton.setOnClickListener(this);

        goldText.setText("+" + resultData.getGold());
        coinTitle.setText("恭喜获得金币奖励");
        // With adSource 162 the claim button starts in state 0 and only closes; any other source
        // starts in state 1.
        if (adSource == 162) {
            clickState = 0;
            getButton.setText("继续抽奖");
        } else {
            clickState = 1;
            getButton.setText("立即领取");
        }

        // The multiply button is shown only when did is non-empty, and its label carries the
        // result's wtimes value.
        if (!TextUtils.isEmpty(multipleText)) {
            String wtimes = resultData.getWtimes();
            String text = "奖励翻倍 X" + wtimes;
            doubleButton.setText(text);
            doubleButton.setVisibility(View.VISIBLE);
        } else {
            doubleButton.setVisibility(View.GONE);
        }
    }

    /**
     * Call this instead of show, so the result data and fromHome are set before onViewReady reads
     * them.
     */
    public void showDialog(FragmentManager fm, String tag, CircleLotteryResultData data, boolean isFromHome) {
        this.resultData = data;
        this.fromHome = isFromHome;
        isPaused = false;
        isVisible = false;
        moduleType = tag;
        LogUtils.logDebug(tag, "===上报模块===");
        super.show(fm, tag);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.click_double_btn:
                handleDoubleClick();
                break;
            case R.id.get_btn:
                handleGetButtonClick();
                break;
            case R.id.dialog_close:
                closeAd(true);
                break;
        }
    }

    @Override
    public void onFetchGoldSuccess(int gold, String tag) {
        // The views are null until onViewReady has run, hence the checks. Any successful fetch
        // hides the multiply button, but only the "double" tag enlarges the layout.
        if (doubleButton != null) {
            doubleButton.setVisibility(View.GONE);
            if ("double".equals(tag)) {
                adjustCoinLayout();
            }
        }
        if (goldText != null) {
            goldText.setText("+" + gold);
        }
        LogUtils.logError(logTag, "onDoubleSuccess gold = " + gold);
    }

    @Override
    public void onFetchGoldFail(String errMsg) {
        LogUtils.logError(logTag, "onDoubleFail errMsg = " + errMsg);
        if (isActivityGone()) return;
        if (isShowing) {
            closeAd(true);
        }
        super.onFetchGoldFail(errMsg);
    }

    @Override
    public void closeAd(boolean close) {
        // When the dialog is not showing it is already closed, so repeated close requests do
        // nothing.
        if (!isShowing) return;
        // In state 2 the first close reports a reward instead of closing. Once doubleClicked is
        // set, closes go to the base class.
        if (clickState == 2 && !doubleClicked) {
            requestReward();
        } else {
            super.closeAd(close);
        }
    }

    // 双倍领取后调整金币布局
    public final void adjustCoinLayout() {
        if (coinTipsLayout == null || coinTitle == null) return;
        if (isActivityGone()) return;
        // The casts require both views to sit in a RelativeLayout. The 498dp and 118dp sizes are
        // converted to pixels for the current screen.
        RelativeLayout.LayoutParams param1 = (RelativeLayout.LayoutParams) coinTipsLayout.getLayoutParams();
        if (param1 != null) {
            param1.height = DeviceUtils.dp2px(activity, 498f);
            coinTipsLayout.setLayoutParams(param1);
        }
        RelativeLayout.LayoutParams param2 = (RelativeLayout.LayoutParams) coinTitle.getLayoutParams();
        if (param2 != null) {
            param2.topMargin = DeviceUtils.dp2px(activity, 118f);
            coinTitle.setLayoutParams(param2);
        }
    }
}
