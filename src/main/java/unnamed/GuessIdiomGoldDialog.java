/*
 * Shows the reward result after a guess-the-idiom answer: a gold amount, a right or wrong title, a
 * double or explore button and a claim or continue button. Callers use showDialog, which stores
 * the question and answer before showing, because onViewReady binds the views and populateView
 * reads answer to choose texts and visibility. Clicks and EventBus events, registered in
 * onViewReady and unregistered in onDestroy, drive the flow. The double button requests a reward
 * video, and the get button closes, starts a delayed claim or plays a video. A continue event of
 * the guess-idiom type reveals the idiom. Either answerRevealed or an answer grt of 1 makes the
 * next get click close the dialog.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrilix.yundong.Bean.CloseFullScreenVideoEvent;
import com.garrilix.yundong.Bean.GIAnswerBean;
import com.garrilix.yundong.Bean.GIQuestionBean;
import com.garrilix.yundong.Bean.GoldEvent;
import com.garrilix.yundong.Bean.RewardVideoParam;
import com.garrilix.yundong.Bean.TaskContinueEvent;
import com.garrilix.yundong.R;
import com.garrilix.yundong.Utils.AppApplication;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 猜成语已完成对话框
 */
public class GuessIdiomGoldDialog extends RewardAdDialogFragment implements View.OnClickListener {

    public RelativeLayout tipsLayout;
    public TextView titleView;
    public LinearLayout coinLayout;
    public TextView coinText;
    public TextView doubleButton;
    public TextView getButton;
    public ImageView closeButton;
    public GIAnswerBean answer;
    public GIQuestionBean question;
    public LinearLayout idiomLayout;
    /**
     * Set true only for a non-"1" answer type; populateView clears it when grt is 1 or when ad
     * source 162 applies. handleAnswerType reads it.
     */
    public boolean isWrong;
    /** 是否已经点击领取奖励 */
    public boolean answerRevealed;
    /**
     * Set to 3 in onViewReady; startCountdown hides the get button while this is zero or more and
     * shows it once it is below zero.
     */
    public int countdown;
    /**
     * 视频广告
     */
    public FullScreenAdPresenter videoAd;

    /**
     * The arguments bundle stays empty; question and answer reach the dialog only through
     * showDialog.
     */
    public static GuessIdiomGoldDialog newInstance() {
        GuessIdiomGoldDialog dialog = new GuessIdiomGoldDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    public static int countdownDecrement(GuessIdiomGoldDialog dialog) {
        // Post-decrement returns the old value, so with countdown 3 this yields 3 and leaves 2.
        return dialog.countdown--;
    }

    public static void continueCountdown(GuessIdiomGoldDialog dialog) {
        dialog.startCountdown();
    }

    public static void closeAdFor(GuessIdiomGoldDialog dialog, boolean close) {
        dialog.closeAd(close);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gold_idiom;
    }

    @Override
    public void onViewReady(View view) {
        logTag = "GIGoldDialogFragment";
        // Registration pairs with the unregister in onDestroy, so the dialog receives events only
        // between these two points.
        EventBus.getDefault().register(this);
        tipsLayout = view.findViewById(R.id.coin_tips_lay);
        titleView = view.findViewById(R.id.coin_title);
        coinLayout = view.findViewById(R.id.coin_lay);
        coinText = view.findViewById(R.id.coin_tv);
        doubleButton = view.findViewById(R.id.click_double_btn);
        getButton = view.findViewById(R.id.get_btn);
        closeButton = view.findViewById(R.id.dialog_close);
        idiomLayout = view.findViewById(R.id.idiomLay);
        closeButton.setOnClickListener(this);
        // The close button's visibility follows the application-wide closeEnabled flag.
        if (AppApplication.closeEnabled) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
        getButton.setOnClickListener(this);
        doubleButton.setOnClickListener(this);
        // Reset before populateView, because populateView may start the countdown straight away.
        countdown = 3;
        populateView();
    }

    public final void populateView() {
        if (isActivityGone()) {
            return;
        }
        if (answer != null) {
            coinText.setText("+" + answer.getGold());
            // multipleText keeps did, and handleAnswerType later picks randomXshbType when it is
            // empty and randomRewardType otherwise.
            multipleText = answer.getDid();
            //答案正误
            if ("1".equals(answer.getType())) {
                // A non-empty did means a multiplied reward is offered, so the double button shows
                // the wtimes rate; without it the button hides and adjustLayoutSize shrinks the
                // card.
                if (!TextUtils.isEmpty(answer.getDid())) {
                    titleView.setText("恭喜回答正确");
                    isWrong = false;
                    doubleButton.setVisibility(View.VISIBLE);
                    doubleButton.setText(Html.fromHtml(activity.getString(R.string.lucky_flop_reward, answer.getWtimes())));
                } else {
                    isWrong = false;
                    titleView.setText("恭喜回答正确");
                    doubleButton.setVisibility(View.GONE);
                    adjustLayoutSize();
                }
            } else {
                isWrong = true;
                titleView.setText("很遗憾，回答错误");
                doubleButton.setVisibility(View.VISIBLE);
                // For a wrong answer the same button offers the correct answer, which onClick
                // turns into a type 4000 reward request.
                doubleButton.setText("探究正确答案");
            }
            //已经看过广告
            if (answer.getGrt() == 1) {
                // A grt of 1 overrides the type: even a wrong answer shows the continue state and
                // clears isWrong.
                isWrong = false;
                getButton.setText("继续答题");
                startCountdown();
                answerRevealed = true;
            } else if ("1".equals(answer.getType())) {
                // With ad source 162 a correct answer counts as already claimed: the countdown
                // starts and the next get click closes.
                if (adSource == 162) {
                    getButton.setText("立即领取");
                    startCountdown();
                    isWrong = false;
                    answerRevealed = true;
                } else {
                    getButton.setText("立即领取");
                    answerRevealed = false;
                }
            } else {
                getButton.setText("继续答题");
                answerRevealed = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_close:
                closeAd(true);
                break;
            case R.id.click_double_btn:
                if (answer != null) {
                    // Type "1" requests the doubled reward (type 2000, with task id and did) and
                    // logs a statistics event; any other type requests type 4000. Both use the
                    // guess-idiom position so the continue events can be matched to this dialog.
                    if ("1".equals(answer.getType())) {
                        RewardVideoParam param = new RewardVideoParam();
                        param.setTaskId(answer.getTaskid());
                        param.setDid(answer.getDid());
                        param.setType(2000);
                        param.setPosition(GoldEvent.POSITION_GUESS_IDIOM);
                        reportReward(param);
                        StatisticsManager.getInstance().reportEvent(activity, "count_click_ccy_double");
                    } else {
                        RewardVideoParam param = new RewardVideoParam();
                        param.setType(4000);
                        param.setPosition(GoldEvent.POSITION_GUESS_IDIOM);
                        reportReward(param);
                    }
                }
                break;
            case R.id.get_btn:
                onGetClick();
                break;
        }
    }

    public void showDialog(FragmentManager fragmentManager, String moduleType, GIQuestionBean question, GIAnswerBean answer) {
        this.question = question;
        this.answer = answer;
        // Per-show flags are reset here because the same instance may be shown again with a new
        // question and answer.
        this.isPaused = false;
        this.isVisible = false;
        this.answerRevealed = false;
        //用于上报模块
        this.moduleType = moduleType;
        LogUtils.logDebug(moduleType,"===上报模块===");
        super.show(fragmentManager, moduleType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(TaskContinueEvent event) {
        if (event == null) {
            return;
        }
        // Events for other positions belong to other screens and are ignored.
        if (event.getPosition() != GoldEvent.POSITION_GUESS_IDIOM) {
            return;
        }
        if (isActivityGone()) {
            return;
        }
        // Clearing isLoading lets showRewardVideo start another video later.
        isLoading = false;
        // 5000 matches the type showRewardVideo puts on its reward request, and that event closes
        // the dialog; the guess-idiom continue type reveals the idiom instead.
        if (event.getType() == 5000) {
            closeAd(true);
        } else if (event.getType() == TaskContinueEvent.GUESS_IDIOM) {
            revealAnswer();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(CloseFullScreenVideoEvent event) {
        if (event == null) {
            return;
        }
        if (isActivityGone()) {
            return;
        }
        // Closing any full-screen video closes this dialog, since this event carries no position
        // check.
        closeAd(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldEventEvent(GoldEvent event) {
        if (event == null) {
            return;
        }
        // A shown gold event for this position closes the dialog; other gold events leave it open.
        if (event.isShow() && event.getPosition() == GoldEvent.POSITION_GUESS_IDIOM) {
            if (isActivityGone()) {
                return;
            }
            closeAd(true);
        }
    }

    public final void onGetClick() {
        //获取按钮
        if (answer == null || isActivityGone()) {
            return;
        }
        //如果答案已经公布 或者 奖励已领取 再次点击直接关闭对话框
        if (answerRevealed || answer.getGrt() == 1) {
            closeAd(true);
            return;
        }
        //答案待公布状态下，点击立即领取做处理
        handleAnswerType();
        StatisticsManager.getInstance().reportEvent(activity,"count_click_ccy_ljlq");
    }

    public final void handleAnswerType() {
        switch (answer.getType()) {
            //回答正确
            case "1":
                // For a correct answer only grt 2 acts; any other grt leaves the dialog open on
                // this click.
                if (answer.getGrt() == 2) {
                    //不广告请求
                    if (adSource == 162) {
                        closeAd(true);
                    } else {
                        // && binds tighter than ||, so the dialog closes when isVisible is set, or
                        // when isWrong is false and the random draw is not 181. For example,
                        // isWrong false, a draw of 181 and isVisible false give false, so a
                        // misclick is reported and ClaimDelayTask runs after
                        // TimeGate.FAST_CLICK_DELAY_MILLIS.
                        if (!isWrong && (TextUtils.isEmpty(multipleText) ? RewardRateUtils.randomXshbType() : RewardRateUtils.randomRewardType()) != 181 || isVisible) {
                            closeAd(true);
                        } else {
                            reportMisclick();
                            ThreadUtil.postDelayed(new ClaimDelayTask(this), TimeGate.FAST_CLICK_DELAY_MILLIS);
                        }
                    }
                }
                break;
            //回答错误
            case "2":
                // A wrong answer that is not yet revealed plays a video; the idiom is revealed
                // when the matching continue event arrives.
                showRewardVideo();
                break;
            default:
                closeAd(true);
                break;
        }
    }

    public final void startCountdown() {
        // Below zero the wait is over and the get button reappears; otherwise it is hidden and
        // InitTask2 is posted to run one second later.
        if (countdown < 0) {
            getButton.setVisibility(View.VISIBLE);
            return;
        }
        getButton.setVisibility(View.INVISIBLE);
        ThreadUtil.postDelayed(new InitTask2(this), 1000L);
    }

    public final void showRewardVideo() {
        // isLoading blocks a second request until onContinueEvent clears it.
        if (isLoading) {
            return;
        }
        isLoading = true;
        int type = RewardRateUtils.randomFullscreenType();
        // A draw of 191 sends a reward video request of type 5000; any other draw shows a
        // full-screen video, whose presenter is created once and then reused.
        if (type == 191) {
            LogUtils.logError(logTag, "--showVideoAd--调用激励视频");
            RewardVideoParam param = new RewardVideoParam();
            param.setType(5000);
            param.setPosition(GoldEvent.POSITION_GUESS_IDIOM);
            reportReward(param);
        } else {
            LogUtils.logError(logTag, "--showVideoAd--调用全屏视频");
            if (videoAd == null) {
                videoAd = new FullScreenAdPresenter(activity);
            }
            videoAd.startShow();
        }
    }

    /**
     * 公布答案，实际上将答案全部显示即可，点击事件由立即领取控制
     */
    public final void revealAnswer() {
        if (question == null || isActivityGone()) {
            return;
        }
        // Drawables and colors below come from these resources, so building the cells stops
        // without them.
        if (activity.getResources() == null) {
            return;
        }
        //隐藏翻倍
        coinLayout.setVisibility(View.INVISIBLE);
        doubleButton.setVisibility(View.GONE);
        adjustLayoutSize();
        titleView.setText("答案揭晓");
        //继续答题
        getButton.setText("继续答题");
        // grt 1 together with answerRevealed makes the next get click close the dialog.
        answer.setGrt(1);
        answerRevealed = true;
        //显示成语
        idiomLayout.removeAllViews();
        idiomLayout.setVisibility(View.VISIBLE);
        // Each character becomes its own 36dp cell; a half-width or full-width question mark is
        // the blank, shown selected with rightword, so for "一?两得" rightword fills the second cell.
        String idioms = question.getIdions();
        char[] chars = idioms.toCharArray();
        for (char aChar : chars) {
            String oneWord = String.valueOf(aChar);
            TextView textView = new TextView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DeviceUtils.dp2px(activity, 36.0F), DeviceUtils.dp2px(activity, 36.0F));
            textView.setLayoutParams(params);
            textView.setGravity(Gravity.CENTER);
            textView.setBackground(activity.getDrawable(R.drawable.selector_gi_answer_dialog));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
            textView.setTextColor(activity.getResources().getColor(R.color.white));
            if ("?".equals(oneWord) || "？".equals(oneWord)) {
                textView.setSelected(true);
                textView.setText(answer.getRightword());
            } else {
                textView.setSelected(false);
                textView.setText(oneWord);
            }
            idiomLayout.addView(textView);
        }
    }

    /**
     * Sets the card to 498dp tall and the title 118dp from the top; each caller runs it right
     * after hiding the double button.
     */
    public final void adjustLayoutSize() {
        if (tipsLayout == null || titleView == null || isActivityGone()) {
            return;
        }
        RelativeLayout.LayoutParams layLayoutParams = (RelativeLayout.LayoutParams) tipsLayout.getLayoutParams();
        if (layLayoutParams != null) {
            layLayoutParams.height = DeviceUtils.dp2px(activity, 498.0F);
            tipsLayout.setLayoutParams(layLayoutParams);
        }
        RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        if (titleLayoutParams != null) {
            titleLayoutParams.topMargin = DeviceUtils.dp2px(activity, 118.0F);
            titleView.setLayoutParams(titleLayoutParams);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onFetchGoldSuccess(int gold, String extra) {
        // Updates only while the dialog is showing and attached; otherwise the result is dropped.
        if (isActivityGone() || !(isShowing && isAdded())) {
            return;
        }
        //回答正确处理、翻倍
        if (doubleButton != null) {
            doubleButton.setVisibility(View.GONE);
            adjustLayoutSize();
        }
        if (coinText != null) {
            coinText.setText("+" + gold);
        }
        if (getButton != null) {
            // grt 1 makes the next get click close the dialog, and the get button is made visible
            // even if the countdown hid it.
            answer.setGrt(1);
            getButton.setText("继续答题");
            getButton.setVisibility(View.VISIBLE);
        }
        LogUtils.logError(logTag, "onDoubleSuccess gold = " + gold);
    }

    @Override
    public void onFetchGoldFail(String errMsg) {
        if (isActivityGone()) {
            return;
        }
        // A showing dialog closes before the base class handles the failure message.
        if (isShowing) {
            closeAd(true);
        }
        LogUtils.logError(logTag, "onDoubleFail errMsg = " + errMsg);
        super.onFetchGoldFail(errMsg);
    }
}
