/*
 * Dialog that shows a lottery draw result and lets the user claim it, built on
 * RewardAdDialogFragment. showDialog stores the result and the fragment to call back before
 * showing. onViewReady binds the views and fills them through refreshContent. The dialog shows
 * either the prize layout or, when the result carries an "other" message, a second layout. Both
 * claim buttons go to onLookAdClicked. It either closes the dialog or calls requestReward, which
 * uses the result's flags to choose which dialog the callback fragment opens. An is_free value of
 * 0 starts a countdown from 3 with the close button hidden until the countdown ends.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrilix.yundong.Bean.SquaerLotteryGo;
import com.garrilix.yundong.R;
import com.garrilix.yundong.Utils.AppApplication;

/**
 *
 * 抽奖弹框
 */
public class SquareLotteryDialog extends RewardAdDialogFragment implements View.OnClickListener {
    public TextView titleHint;
    public TextView content;
    public TextView lookAdButton;
    public TextView contentHint;
    public ImageView closeButton;
    public TextView countDownText;
    /**
     * Countdown value, set to 3 in onViewReady; updateCountDown keeps scheduling ticks while it is
     * 0 or more.
     */
    public int countDown;
    public View dialogLayout;

    public LinearLayout goldLayout;
    public LinearLayout otherLayout;
    public TextView otherContent;
    public TextView otherContentHint;
    public TextView otherLookAdButton;

    /**
     * Fragment whose dialog methods requestReward calls. It is set in showDialog and must be set
     * before a claim is made.
     */
    public SquareLotteryFragment rewardCallback;
    /**
     * Draw result from showDialog. While it is null, refreshContent and onLookAdClicked return
     * without doing anything.
     */
    public SquaerLotteryGo lottery;

    /**
     * The argument bundle is empty; the draw data arrives later through showDialog.
     */
    public static SquareLotteryDialog newInstance() {
        SquareLotteryDialog dialog = new SquareLotteryDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    // 供倒计时任务访问的静态方法
    public static TextView getCountDownText(SquareLotteryDialog dialog) {
        return dialog.countDownText;
    }

    public static int getCountDown(SquareLotteryDialog dialog) {
        return dialog.countDown;
    }

    public static int decrementCountDown(SquareLotteryDialog dialog) {
        // Post-decrement: returns the value before the step, for example 3 while countDown becomes
        // 2.
        return dialog.countDown--;
    }

    public static void runCountDown(SquareLotteryDialog dialog) {
        dialog.updateCountDown();
    }

    public static void closeDialog(SquareLotteryDialog dialog, boolean z) {
        dialog.closeAd(z);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_square_lottery;
    }

    @Override
    public void onViewReady(View view) {
        // Sets the inherited logTag field so log lines carry this dialog's name.
        logTag = "SquareLotteryDialogFragment";
        titleHint = (TextView) view.findViewById(R.id.titleHintTv);
        content = (TextView) view.findViewById(R.id.contentTv);
        lookAdButton = (TextView) view.findViewById(R.id.lookAdTv);
        contentHint = (TextView) view.findViewById(R.id.contentHintTv);
        closeButton = (ImageView) view.findViewById(R.id.dialog_close);
        countDownText = (TextView) view.findViewById(R.id.cuntDownTv);
        dialogLayout = (View) view.findViewById(R.id.dialog_lay);

        goldLayout = (LinearLayout) view.findViewById(R.id.gold_lay);
        otherLayout = (LinearLayout) view.findViewById(R.id.other_lay);
        otherContent = (TextView) view.findViewById(R.id.otherContentTv);
        otherContentHint = (TextView) view.findViewById(R.id.otherContentHintTv);
        otherLookAdButton = (TextView) view.findViewById(R.id.otherLookAdTv);

        closeButton.setOnClickListener(this);
        // The close button's starting visibility follows the app-wide flag, but refreshContent
        // hides it again in the prize layout.
        if (AppApplication.closeButtonVisible) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
        lookAdButton.setOnClickListener(this);
        otherLookAdButton.setOnClickListener(this);

        // The countdown restarts at 3 each time the view is created, before refreshContent may
        // start it.
        countDown = 3;
        refreshContent();
    }

    public final void updateCountDown() {
        // While countDown is 0 or more, a CountdownTask2 is posted one second later. A negative
        // value ends the countdown by hiding its text and showing the close button.
        if (countDown >= 0) {
            ThreadUtil.postDelayed(new CountdownTask2(this), 1000L);
        } else {
            countDownText.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    public void showDialog(FragmentManager supportFragmentManager, String moduleType, SquaerLotteryGo lotteryGo, SquareLotteryFragment fragment) {
        // The result and the callback are stored before show, so refreshContent can read them once
        // the view exists.
        lottery = lotteryGo;
        rewardCallback = fragment;
        // The inherited pause and visibility flags are reset for each showing. moduleType serves
        // as both the reported module and the fragment tag.
        isPaused = false;
        isVisible = false;
        this.moduleType = moduleType;
        LogUtils.logDebug(this.moduleType, "===上报模块===");
        super.show(supportFragmentManager, moduleType);

    }

    public final void refreshContent() {

        // Returns early when isActivityGone reports true, so no views are updated then.
        if (isActivityGone()) return;

        if (lottery != null) {
            String type = lottery.getOther();

            // A non-empty "other" message switches to the second layout. The message is shown as
            // the content and also picks the button text and hint. A message matching none of the
            // three cases leaves the button and hint unchanged.
            if (type != null && type.length() > 0) {
                goldLayout.setVisibility(View.GONE);
                otherLayout.setVisibility(View.VISIBLE);

                otherContent.setText(type);

                switch (type) {
                    case "金币不足":
                        otherLookAdButton.setText("去赚金币");
                        // Hint text formatted with the amount of gold needed.
                        otherContentHint.setText(getString(R.string.notEnoughGold, lottery.getNeed_gold()));
                        break;

                    case "碎片不足":
                        otherLookAdButton.setText("继续抽奖");
                        // Hint text formatted with the chips held and the chips needed.
                        otherContentHint.setText(getString(R.string.notEnoughPhoneChip, lottery.getPhone_chip(), lottery.getNeed_chip()));
                        break;

                    case "兑换成功":
                        otherLookAdButton.setText("继续抽奖");
                        otherContentHint.setText(getString(R.string.exchangeSuccess));
                        break;
                }
            } else {
                otherLayout.setVisibility(View.GONE);
                goldLayout.setVisibility(View.VISIBLE);

                // An is_free of 0 shows "立即领取" and starts the countdown. Any other value shows
                // "看视频领取". The close button is hidden in both cases.
                if (lottery.getIs_free() == 0) {
                    lookAdButton.setText("立即领取");
                    closeButton.setVisibility(View.GONE);
                    countDownText.setVisibility(View.VISIBLE);
                    updateCountDown();
                } else {
                    lookAdButton.setText("看视频领取");
                    closeButton.setVisibility(View.GONE);
                    countDownText.setVisibility(View.GONE);
                }

                // The prize type is matched by substring in the order gold, red, chip. Any other
                // type, such as "continue", gets the try-again texts, and its button label
                // replaces the one set above.
                if (lottery.getType().contains("gold")) {
                    titleHint.setText("手气不错哦");
                    content.setTextColor(Color.parseColor("#E14E21"));
                    content.setText("恭喜获得" + lottery.getName());
                    contentHint.setText("你可以通过微信提现");
                } else if (lottery.getType().contains("red")) {
                    titleHint.setText("手气不错哦");
                    content.setTextColor(Color.parseColor("#E14E21"));
                    content.setText("恭喜获得" + lottery.getName());
                    contentHint.setText("系统会自动折算等价金币发送到你账户中");
                } else if (lottery.getType().contains("chip")) {
                    titleHint.setText("手气不错哦");
                    content.setTextColor(Color.parseColor("#E14E21"));
                    content.setText("恭喜获得" + lottery.getName());
                    contentHint.setText("集齐" + lottery.getNeed_chip() + "个碎片即可兑换手机");
                } else {
                    titleHint.setText("再接再厉");
                    lookAdButton.setText("继续抽奖");
                    content.setTextColor(Color.parseColor("#999999"));
                    content.setText("别灰心，下次一定会中的～");
                    contentHint.setText("集齐" + lottery.getNeed_chip() + "个碎片即可兑换手机");
                }
            }
        }
    }

    @Override
    public void onClick(View view) {

        // Both claim buttons share one path; the close button calls closeAd with false.
        switch (view.getId()) {
            case R.id.lookAdTv:
            case R.id.otherLookAdTv:
                onLookAdClicked();
                break;
            case R.id.dialog_close:
                closeAd(false);
                break;
        }
    }

    public final void onLookAdClicked() {

        if (lottery == null) return;
        if (isActivityGone()) return;

        // A grt of 1 or a "continue" type only closes the dialog; every other result goes to
        // requestReward.
        if (lottery.getGrt() == 1 || "continue".equals(lottery.getType())) {
            closeAd(false);
        } else {
            requestReward();
        }
    }

    public final void requestReward() {
        // When is_free is 0 and gvt is not 0, no callback dialog opens; reportMisclick runs unless
        // adSource is 162. Otherwise gvt 2, 1 and 3 open the ad, lucky and chip dialogs. For any
        // other gvt, art chooses: art 1 uses apt and art 2 uses avt. For example, is_free 1, gvt
        // 0, art 2 and avt 3 opens the chip dialog.
        if (lottery.getIs_free() == 0 && lottery.getGvt() != 0) {
            // 162 is one of the two codes AdVariantPicker.pickVariant returns.
            if (adSource != 162) {

                reportMisclick();
            }
        } else {
            if (lottery.getGvt() == 2) {
                rewardCallback.showAdDialog();
            } else if (lottery.getGvt() == 1) {
                rewardCallback.showLuckyDialog();
            } else if (lottery.getGvt() == 3) {
                rewardCallback.showChipDialog();
            } else if (1 == lottery.getArt()) {
                if (1 == lottery.getApt()) {
                    rewardCallback.showLuckyDialog();
                } else if (2 == lottery.getApt()) {
                    rewardCallback.showGiftTips();
                }
            } else if (2 == lottery.getArt()) {
                if (lottery.getAvt() == 2) {
                    rewardCallback.showAdDialog();
                } else if (lottery.getAvt() == 1) {
                    rewardCallback.showLuckyDialog();
                } else if (lottery.getAvt() == 3) {
                    rewardCallback.showChipDialog();
                }
            }
        }

        // Posted in every branch after TimeGate.FAST_CLICK_DELAY_MILLIS.
        ThreadUtil.postDelayed(new AdLoadTask(this), TimeGate.FAST_CLICK_DELAY_MILLIS);
    }
}
