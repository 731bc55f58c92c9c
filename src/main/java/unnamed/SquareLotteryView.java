/*
 * Drives the square prize-wheel lottery screen: it inflates the layout, wires clicks, sizes the
 * wheel and shows page data passed to bindLotteryInfo. When the wheel calls onLotteryEnd, the view
 * checks free draws, gold and remaining count before asking the presenter for a draw. onWinResult
 * then sets the winning index and spins, and onLotteryResult plays a gift animation or opens a
 * result dialog. Message 11 on the handler installs prizes and icons on the wheel. isRequesting
 * and the wheel's start flag block overlapping draws until resetStartFlags clears both.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.yundong.Bean.SquaerLotteryGo;
import com.garrilix.yundong.Bean.SquaerLotteryPage;
import com.garrilix.yundong.Bean.SquareLotteryHintBean;
import com.garrilix.yundong.Bean.SquareSurPanPrize;
import com.garrilix.yundong.R;
import com.garrilix.yundong.home.activity.HomeActivity;
import com.garrilix.yundong.lottery.view.MarqueeView;
import com.garrilix.yundong.lottery.view.SquareSurPanView;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽奖页面交互视图
 */

public class SquareLotteryView implements BannerAdListener2, View.OnClickListener, SquareSurPanView.OnLotteryListener, WeakHandler.MessageListener {
    /**
     * Handler that has this view as its listener; its messages come back through handleMsg.
     */
    public final WeakHandler handler = new WeakHandler(this);
    public String TAG = "SquareLotteryView";
    /**
     * Bitmaps handed to surPanView together with prizeList when message 11 is handled.
     */
    public List<Bitmap> prizeIcons = new ArrayList<>();
    /**
     * Becomes true at the first prize list of nine or more entries, so icon loading starts only
     * once; later bindLotteryInfo calls just hide the loading overlay.
     */
    public boolean hasPrizeData;

    @Override
    public void handleMsg(Message msg) {
        // Only code 11 is acted on: it clears the start flags, gives the wheel its prizes and
        // icons, calls its surfaceCreated with its own holder, and removes the loading overlay.
        if (msg.what == 11) {
            resetStartFlags();
            surPanView.setPrizes(prizeList);
            surPanView.setPrizeIcons(prizeIcons);
            surPanView.surfaceCreated(surPanView.getHolder());
            hideLoading();
        }
    }

    public RelativeLayout rootView;

    public final Context context;

    public final AdCallback presenter;

    public final SquareLotteryListener listener;

    public SquaerLotteryPage lotteryPage;

    public SquaerLotteryGo lotteryGo;

    public List<SquareSurPanPrize> prizeList;

    public SquareSurPanView surPanView;

    public TextView coinCountView;

    public TextView phoneShardView;

    public TextView skillTipsView;

    public TextView exchangeButton;

    public AlphaAnimation blinkAnimation;

    public MarqueeView marqueeView;

    public ImageView dotView;

    public FrameLayout animationContainer;

    public LottieAnimationView lotteryAnimation;

    public TextView emptyView;

    /**
     * True from onLotteryEnd until resetStartFlags; while it is set, further onLotteryEnd calls
     * return at once, so only one draw is in flight.
     */
    public boolean isRequesting;

    public RelativeLayout loadingView;

    public SquareLotteryView(Context context, AdCallback presenter, SquareLotteryListener listener) {
        this.context = context;
        this.presenter = presenter;
        this.listener = listener;
    }

    public View getView() {
        return rootView;
    }

    public void onCreateView(Bundle savedInstanceState) {
        // With no context nothing is inflated, rootView stays null and getView returns null.
        if (context == null) {
            return;
        }
        // Inflated without a parent, so the returned root is not attached to any view yet.
        rootView = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.square_lottery_view, null);
        findViews();
    }

    public final void findViews() {
        LinearLayout backView = (LinearLayout) rootView.findViewById(R.id.back);
        ImageView ruleBtn = (ImageView) rootView.findViewById(R.id.rule_btn);
        surPanView = (SquareSurPanView) rootView.findViewById(R.id.wheelSurfView);
        marqueeView = (MarqueeView) rootView.findViewById(R.id.marqueeView);
        dotView = (ImageView) rootView.findViewById(R.id.dotIv);
        coinCountView = (TextView) rootView.findViewById(R.id.coin_count);
        phoneShardView = (TextView) rootView.findViewById(R.id.phoneShardTv);
        skillTipsView = (TextView) rootView.findViewById(R.id.skill_tips_2);
        TextView makeGoldTv = (TextView) rootView.findViewById(R.id.makeGoldTv);
        exchangeButton = (TextView) rootView.findViewById(R.id.getMobileTv);
        animationContainer = (FrameLayout) rootView.findViewById(R.id.lottery_animation_lay);
        lotteryAnimation = (LottieAnimationView) rootView.findViewById(R.id.lottery_animation_view);
        emptyView = (TextView) rootView.findViewById(R.id.empty_view);
        loadingView = (RelativeLayout) rootView.findViewById(R.id.loading_lay);

        emptyView.setBackgroundColor(Color.parseColor("#9c3cff"));
        emptyView.setTextColor(Color.WHITE);

        backView.setOnClickListener(this);
        ruleBtn.setOnClickListener(this);
        makeGoldTv.setOnClickListener(this);
        exchangeButton.setOnClickListener(this);
        surPanView.setOnLotteryListener(this);
        emptyView.setOnClickListener(this);

        // The wheel is made square: screen width less 50 dp on each side. For example, a 1080 px
        // screen at density 3 gives 1080 - 150 * 2 = 780 px for both width and height; the empty
        // view gets the same square.
        int width = DeviceUtils2.getScreenWidth(context) - DeviceUtils.dp2px(context, 50.0F) * 2;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) surPanView.getLayoutParams();
        lp.width = width;
        lp.height = width;
        surPanView.setLayoutParams(lp);
        emptyView.setLayoutParams(lp);
        // The dot fades between 10% and full opacity over 300 ms, reversing each time, without
        // end.
        blinkAnimation = new AlphaAnimation(0.1f, 1.0f);
        blinkAnimation.setDuration(300);
        blinkAnimation.setRepeatCount(Animation.INFINITE);
        blinkAnimation.setRepeatMode(Animation.REVERSE);
        dotView.setAnimation(blinkAnimation);
        blinkAnimation.start();
        // Loading stays visible until bindLotteryInfo takes its no-icon branch, an error arrives,
        // or message 11 is handled.
        showLoading();
    }

    public final void fetchLotteryInfo() {
        // With a null presenter, both this and requestLottery do nothing.
        if (presenter == null) {
            return;
        }
        presenter.fetchLotteryInfo();
    }

    public final void requestLottery() {
        if (presenter == null) {
            return;
        }
        presenter.requestLottery();
    }

    public void reloadLottery() {
        fetchLotteryInfo();
    }

    /**
     * Stops the gift animation and the blinking dot, then nulls those fields, so later code that
     * checks them for null skips them.
     */
    public void releaseResources() {
        if (lotteryAnimation != null) {
            lotteryAnimation.cancelAnimation();
            lotteryAnimation = null;
        }

        if (dotView != null) {
            dotView.clearAnimation();
            dotView = null;
        }

        if (blinkAnimation != null) {
            blinkAnimation.cancel();
            blinkAnimation = null;
        }
        handler.removeCallbacks(null);
    }

    /**
     * A failed request ends any pending draw and replaces the loading overlay with the empty view,
     * whose tap retries the fetch.
     */
    public void onLotteryError(String errMsg) {
        LogUtils.logDebug(TAG, errMsg);
        resetStartFlags();
        hideLoading();
        showEmptyView();
    }

    public void bindLotteryInfo(SquaerLotteryPage lotteryPage) {
        if (lotteryPage == null) {
            return;
        }

        this.lotteryPage = lotteryPage;

        hideEmptyView();

        if (lotteryPage.getIs_exchange() == 1) { // 1已兑换
            exchangeButton.setText("已兑换");
            exchangeButton.setEnabled(false);
        } else {
            exchangeButton.setText("兑换手机");
            exchangeButton.setEnabled(true);
        }
        //跑马灯数据
        List<SquareLotteryHintBean> hintList = lotteryPage.getReward_msg();
        List<String> msgList = new ArrayList<>();
        // Each winner becomes one line built from the user name and prize name; with no winners, a
        // single empty string is passed, so the marquee never gets an empty list.
        if (null != hintList && hintList.size() > 0) {
            for (SquareLotteryHintBean hint : hintList) {
                msgList.add("恭喜" + hint.getUname() + "抽到" + hint.getPrize_name());
            }
        } else {
            msgList.add("");
        }
        marqueeView.stopScroll();
        marqueeView.setInterval(2000);
        marqueeView.setMarqueeData(msgList);
        coinCountView.setText(context.getString(R.string.square_lottery_coin_count, lotteryPage.getGold()));
        phoneShardView.setText(context.getString(R.string.square_lottery_phone_shard, lotteryPage.getChip_name(), lotteryPage.getPhone_chip()));
        skillTipsView.setText(context.getString(R.string.skill_tips_2, this.lotteryPage.getNeed_chip()));
        surPanView.setSurplusCount(this.lotteryPage.getSurplus_num());

        prizeList = lotteryPage.getPrize_list();

        // Icon loading starts only for the first list of at least nine prizes. For example, a
        // first list of 8 takes the else branch, hides loading and shows the empty-wheel message,
        // while a later list of 9 still starts loading.
        if (!hasPrizeData && prizeList != null && prizeList.size() >= 9) {
            hasPrizeData = true;
            ThreadUtil.execute(new PrizeIconLoader(this));
        } else {
            hideLoading();
            if (!hasPrizeData) {
                emptyView.setText("奖盘数据为空，请稍后再试！");
                showEmptyView();
            }
        }
    }

    /**
     * Clears this view's request flag and the wheel's start flag; it is called after errors,
     * refusals and prize installation so that the next onLotteryEnd can proceed.
     */
    public final void resetStartFlags() {
        isRequesting = false;
        surPanView.setStartFlags(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Back opens HomeActivity with a fade and finishes this Activity; with a
                // non-Activity context nothing happens.
                if (context != null && context instanceof Activity) {
                    Intent intent = new Intent(context, HomeActivity.class);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                    ((Activity) context).finish();
                }
                break;
            case R.id.rule_btn:
                if (listener != null && lotteryPage != null) {
                    listener.showRuleDialog(lotteryPage);
                }
                break;
            case R.id.makeGoldTv:
                if (context == null) {
                    return;
                }
                // Opens HomeActivity with toHomeExtra set to true; unlike back, the current screen
                // is not finished.
                Intent intent_ = new Intent(context, HomeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean(HomeActivity.toHomeExtra, true);
                intent_.putExtras(bundle);

                context.startActivity(intent_);
                break;
            case R.id.getMobileTv:
                if (lotteryPage == null) {
                    return;
                }
                // Fragment counts are strings parsed by NumberParser. For example, 3 owned and 5
                // needed opens a "not enough fragments" result dialog instead of calling
                // onExchangePhone.
                if (NumberParser.parse(lotteryPage.getPhone_chip()) < NumberParser.parse(lotteryPage.getNeed_chip())) {
                    if (listener != null) {
                        SquaerLotteryGo lotteryGo = new SquaerLotteryGo();
                        lotteryGo.setOther("碎片不足");
                        lotteryGo.setGrt(1);
                        lotteryGo.setPhone_chip(lotteryPage.getPhone_chip());
                        lotteryGo.setNeed_chip(lotteryPage.getNeed_chip());
                        listener.showResultDialog(lotteryGo);
                    }
                    return;
                }
                if (listener != null) {
                    listener.onExchangePhone();
                }
                break;
            case R.id.empty_view:
                // Tapping the empty view retries: loading is shown again and page info is fetched
                // anew.
                hideEmptyView();
                showLoading();
                fetchLotteryInfo();
                break;
        }
    }


    @Override
    public void onLotteryResult(int index) {
        // Runs only after onWinResult has stored lotteryGo. A type containing "gift" plays the
        // animation and any other type opens the result dialog; both cases then hand
        // LotteryDelayTask to ThreadUtil with 800.
        if (lotteryGo != null && listener != null) {
            if (lotteryGo.getType().contains("gift")) {
                playGiftAnimation();
            } else {
                listener.showResultDialog(lotteryGo);
            }
            ThreadUtil.execute(new LotteryDelayTask(this), 800);
        }
    }

    public final void playGiftAnimation() {
        // Plays gift_lottery.json, with images from the giftlottery assets folder, inside the
        // container that is made visible here.
        if (animationContainer != null && lotteryAnimation != null) {
            animationContainer.setVisibility(View.VISIBLE);
            lotteryAnimation.enableMergePathsForKitKatAndAbove(true);
            lotteryAnimation.setImageAssetsFolder("giftlottery");
            lotteryAnimation.setAnimation("gift_lottery.json");
            lotteryAnimation.addAnimatorListener(new GiftAnimationListener(this));
            lotteryAnimation.playAnimation();
        }
    }

    @Override
    public void onLotteryEnd() {
        // A second call while a draw is in flight is ignored.
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        // A paid draw is refused when free draws are used up and gold is short. For example, use
        // 3, free 3, gold 40 and need 50 shows "not enough gold". Otherwise a remaining count
        // above zero requests a draw, and zero shows the daily-limit toast.
        if (NumberParser.parse(lotteryPage.getUse_num()) >= NumberParser.parse(lotteryPage.getFree_num())
                && NumberParser.parse(lotteryPage.getGold()) < NumberParser.parse(lotteryPage.getNeed_gold())) {
            if (listener != null) {
                SquaerLotteryGo lotteryGo = new SquaerLotteryGo();
                lotteryGo.setOther("金币不足");
                lotteryGo.setGrt(1);
                lotteryGo.setNeed_gold(lotteryPage.getNeed_gold());
                listener.showResultDialog(lotteryGo);
                resetStartFlags();
            }
        } else if (lotteryPage.getSurplus_num() > 0) {
            requestLottery();
        } else {
            resetStartFlags();
            ToastUtils.show("今日抽奖次数已用完，请明日再来！");
        }
    }

    public void onWinResult(SquaerLotteryGo goResult) {
        if (goResult == null || lotteryPage == null) {
            return;
        }
        lotteryGo = goResult;
        // Copies need_chip from the page so that the result dialog has it; index 4 is handled as
        // an error and only resets the flags.
        lotteryGo.setNeed_chip(lotteryPage.getNeed_chip());
        int index = goResult.getIndex();
        if (index == 4) {
            ToastUtils.show("获取奖品信息错误！");
            resetStartFlags();
        } else {
            // Only the wheel's count drops by one; lotteryPage keeps the old surplus until the
            // next bindLotteryInfo.
            surPanView.setSurplusCount(lotteryPage.getSurplus_num() - 1);
            surPanView.setWiningNum(index);
            surPanView.startSpin();
        }
    }

    public void onExchangeSuccess() {
        if (listener != null) {
            SquaerLotteryGo go = new SquaerLotteryGo();
            go.setOther("兑换成功");
            go.setGrt(1);
            listener.showResultDialog(go);
        }
    }

    /**
     * onShow, onHide and onDismiss have empty bodies.
     */
    public void onShow() {

    }

    public void onHide() {

    }

    public void onDismiss() {

    }

    public final void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public final void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public final void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

}
