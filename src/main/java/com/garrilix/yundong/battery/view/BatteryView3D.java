/*
 * A custom LinearLayout that inflates a battery layout and shows the device's battery level, an
 * animated battery image, a remaining-time estimate and a charging-reward gold counter with a
 * claim button. updateBatteryUi is the central step: it first sets the claim button, icon and
 * counter from the charging state, the rewardMode flag and the static totalGold, then sets the
 * percentage, tier, tips and image from the level band, with full charge overriding parts of the
 * first pass. Gold lives in the static totalGold. It is written to Prefs under "KEY_SAVE_GOLD_NEW"
 * by saveGold, resetGold and correctGold, and it is cleared in initView when
 * CheckInDateUtils.isAdClickedToday(10) returns false. Taps on the claim area send totalGold to
 * the BatteryListener in a FlowExchangeBean. Every constructor calls initView, and the other
 * methods return early or do nothing while the views it looks up are still null.
 */
package com.garrilix.yundong.battery.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.garrilix.yundong.Bean.FlowExchangeBean;
import com.garrilix.yundong.R;
import com.garrilix.yundong.Utils.AppApplication;
import com.robinhood.ticker.TickerView;

import unnamed.BatteryUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import unnamed.BatteryListener;
import unnamed.RechargeCallback;
import unnamed.LogUtils;
import unnamed.FormatUtils;
import unnamed.CheckInDateUtils;
import unnamed.Prefs;

public class BatteryView3D extends LinearLayout implements View.OnClickListener {

    public View           rootView;
    public Context        context;
    public ImageView      animationView;
    public ImageView      bottomView;
    public TextView       changeTips;
    public TextView       changeTips3dTv, percentage3dTv;
    public TextView       batteryGoldTv;
    public TextView       hourNumTv;
    public TextView       minuteNumTv;
    public TextView       batteryTips;
    public LinearLayout   batteryTimeLay, chargeLay, addGoldLay;
    public ImageView      chargeIconIv, chargeCircleIv;
    public TextView       chargeTextTv;
    public BatteryListener   listener;
    public RechargeCallback rechargeFinishListener;
    public TextView       noChangingTips;
    public RelativeLayout batteryTimeTipsLay;
    public ImageView      addAnimationView;
    public TextView       addGoldPreTv;
    public TickerView     addGoldTv;
    /**
     * Static, so all instances share one running total. Each initView reloads it from Prefs, so
     * increments made by setAddGold are only kept across a new instance if saveGold or correctGold
     * stored them first.
     */
    public static double      totalGold;
    public TextView           rewardFinishTips;
    /**
     * Set up in initView to make one full turn around the view's centre every 800 ms, repeating
     * without end, at a constant speed.
     */
    public RotateAnimation    rotateAnimation;

    public BatteryView3D(Context context) {
        super(context);
        initView(context);

    }

    /**
     * Set by updateBatteryUi from the level band: below 20 gives 0, 20–39 gives 1, 40–59 gives 2,
     * 60–79 gives 3, 80–99 gives 4, and 100 or more gives 5.
     */
    public int batteryTier; // 0、1，2，3，4，5级
    /**
     * Holds the argument last passed to updateBatteryUi or setBatteryStatus. updateBatteryUi
     * overwrites it with 2 whenever the device reports charging.
     */
    public int batteryStatus;// 2 充电中

    /**
     * With a null context nothing is inflated or looked up, so every view field stays null and the
     * guarded methods below turn into no-ops.
     */
    public final void initView(Context context) {
        if (context == null) {
            return;
        }
        this.context = context;
        // With attachToRoot true, inflate returns the parent it was given, so rootView is this
        // view with the layout's children added to it.
        rootView = LayoutInflater.from(context).inflate(R.layout.battery_view_3d_layout, this, true);

        if (rootView == null) {
            return;
        }
        // Replaces whatever total an earlier instance held in memory with the persisted value,
        // defaulting to 0.0.
        totalGold = Prefs.getOr("KEY_SAVE_GOLD_NEW", 0.0);

        animationView = (ImageView) rootView.findViewById(R.id.battery_view_anim);
        bottomView = (ImageView) rootView.findViewById(R.id.battery_view_bottom);
        chargeLay = rootView.findViewById(R.id.chargeLay);
        batteryTimeTipsLay = rootView.findViewById(R.id.battery_time_tips_lay);

        batteryTips = rootView.findViewById(R.id.battery_tips);
        batteryTimeLay = rootView.findViewById(R.id.battery_time_lay);
        addAnimationView = (ImageView) rootView.findViewById(R.id.add_animation_view);
        addGoldTv = (TickerView) rootView.findViewById(R.id.add_gold_tv);
        addGoldPreTv = (TextView) rootView.findViewById(R.id.add_gold_pre_tv);
        rewardFinishTips = (TextView) rootView.findViewById(R.id.battery_reward_finish_tips);
        addGoldLay = (LinearLayout) rootView.findViewById(R.id.add_gold_lay);
        changeTips = rootView.findViewById(R.id.battery_change_tips);
        noChangingTips = rootView.findViewById(R.id.battery_no_changing_tips);
        changeTips3dTv = rootView.findViewById(R.id.battery_change_tips_3d_tv);
        percentage3dTv = rootView.findViewById(R.id.battery_percentage_3d_tv);
        batteryGoldTv = rootView.findViewById(R.id.battery_gold_tv);
        hourNumTv = rootView.findViewById(R.id.battery_hour_num);
        minuteNumTv = rootView.findViewById(R.id.battery_m_num);
        chargeIconIv = (ImageView) rootView.findViewById(R.id.chargeIconIv);
        chargeCircleIv = rootView.findViewById(R.id.chargeCircleIv);
        chargeTextTv = (TextView) rootView.findViewById(R.id.chargeTextTv);
        rewardFinishTips.setVisibility(View.GONE);

        // Pivot values of 0.5 relative to self rotate the view around its own centre; fillAfter
        // keeps the last frame once it stops.
        rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(800L);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setStartOffset(10);
        // Adding 0 leaves the total unchanged but renders the loaded total as "+"-prefixed counter
        // text and hides the finish tips.
        setAddGold(0);

        // Runs after setAddGold so that resetGold's "0" text wins. When the check returns false,
        // the gold is zeroed and persisted, then today's date is stored under "KEY_ADD_GOLD_DATE".
        if (!CheckInDateUtils.isAdClickedToday(10)) {
            resetGold();
            Prefs.put("KEY_ADD_GOLD_DATE", CheckInDateUtils.getTodayDate());
        }
        // The 0 is only kept in batteryStatus if the device is not charging.
        updateBatteryUi(0);
    }

    /**
     * Two passes that overwrite each other in order. The charging pass picks the image, the time
     * estimate and the claim button. The level pass then sets tier and percentage, replaces the
     * image only when not charging, and at level 100 or more forces the used-time estimate and the
     * full image even while charging.
     */
    public void updateBatteryUi(int powerConnectStatus) {
        // Only these five views are checked; the later views such as chargeIconIv, chargeLay and
        // addGoldLay are assumed to exist once those five do.
        if (context == null || changeTips == null || percentage3dTv == null || batteryTimeLay == null || batteryTips == null) {
            return;
        }
        this.batteryStatus = powerConnectStatus;

        int level = BatteryUtil.getBatteryLevel(context);

        LogUtils.logError("BatteryView", "updateBatteryUI  level = " + level + " BatteryStatus = " + this.batteryStatus);

        boolean isCharging = BatteryUtil.isCharging(context);

        if (isCharging) {
            // 连接中
            updateBatteryImage(0);
            batteryStatus = 2;
            updateChargingTime();

            chargeIconIv.setImageDrawable(getResources().getDrawable(R.drawable.home_icon_jinbi));

            noChangingTips.setVisibility(View.GONE);
            // In reward mode, a total of 0 hides the counter and the finish tips. A positive total
            // shows both, with the "earned" prefix.
            if (rewardMode) {
                if (totalGold == 0) {// 如果连接充电就是已经完成任务
                    addGoldPreTv.setText("充电赚钱中");
                    rewardFinishTips.setVisibility(View.GONE);
                    addGoldLay.setVisibility(View.GONE);
                } else {
                    addGoldPreTv.setText("充电已赚");
                    rewardFinishTips.setVisibility(View.VISIBLE);
                    addGoldLay.setVisibility(View.VISIBLE);
                }
            } else {
                addGoldLay.setVisibility(View.VISIBLE);
                rewardFinishTips.setVisibility(View.GONE);
                addGoldPreTv.setText("充电赚钱中");
            }

            chargeTextTv.setOnClickListener(this);
            chargeLay.setOnClickListener(this);

            // Example: level 100 with 0 gold gives white "finished" text on the inactive
            // background; level 100 with 3.5 gold, or any level below 100, gives the claim text on
            // the claim background.
            boolean isFull = level >= 100 && totalGold == 0;
            chargeTextTv.setText(isFull ? "充电已完成" : "点击领取奖励");

            chargeTextTv.setTextColor(Color.parseColor(isFull ? "#ffffff" : "#A34500"));
            chargeLay.setBackgroundResource(isFull ? R.drawable.home_icon_cdbg : R.drawable.home_btn_receive);

            // Runs after the isFull choice and overrides it in reward mode with 0 gold. It also
            // removes both click listeners, so the button cannot be tapped. The isFull "finished"
            // text therefore only stays when rewardMode is false.
            if (totalGold == 0 && rewardMode) {// 充电完成
                chargeTextTv.setText("今日充电任务已完成");
                chargeLay.setBackgroundResource(R.drawable.home_icon_cdbg);
                chargeTextTv.setOnClickListener(null);
                chargeLay.setOnClickListener(null);
                chargeTextTv.setTextColor(Color.parseColor("#ffffff"));
                chargeIconIv.setImageDrawable(getResources().getDrawable(R.drawable.home_icon_cdx));
            }

        } else {
            // 未连接充电器
            updateUsedTime();
            // When not charging, a positive total enables the claim button whatever rewardMode is.
            if (totalGold > 0) { // 有金币 可以领取
                chargeIconIv.setImageDrawable(getResources().getDrawable(R.drawable.home_icon_jinbi));

                noChangingTips.setVisibility(View.GONE);
                addGoldLay.setVisibility(View.VISIBLE);

                chargeTextTv.setOnClickListener(this);
                chargeLay.setOnClickListener(this);

                chargeTextTv.setText("点击领取奖励");
                addGoldPreTv.setText("充电已赚");

                chargeTextTv.setTextColor(Color.parseColor("#A34500"));
                chargeLay.setBackgroundResource(R.drawable.home_btn_receive);

            } else {// 没有金币 需要用户连接充电
                // With no gold and no charger, the prompt to plug in is shown and both click
                // listeners are removed, so taps do nothing.
                chargeIconIv.setImageDrawable(getResources().getDrawable(R.drawable.home_icon_cdx));
                noChangingTips.setVisibility(View.VISIBLE);
                addGoldLay.setVisibility(View.GONE);

                chargeTextTv.setText("插上充电线赚钱");
                addGoldPreTv.setText("充电赚钱中");

                chargeTextTv.setOnClickListener(null);
                chargeLay.setOnClickListener(null);
                chargeLay.setBackgroundResource(R.drawable.home_icon_cdbg);
                chargeTextTv.setTextColor(Color.parseColor("#ffffff"));

            }

        }

        // Example: at level 100 with 2.0 gold, the counter stays visible with the "earned" prefix
        // even if charging. With 0 gold it is hidden. This replaces the counter state set by the
        // charging pass.
        if (level >= 100) {// level 100 显示已经充满
            // 覆盖上面已经赋值的值
            if (totalGold > 0) { // 有金币 可以领取
                addGoldPreTv.setText("充电已赚");
                addGoldLay.setVisibility(View.VISIBLE);
            } else {
                addGoldPreTv.setText("充电赚钱中");
                addGoldLay.setVisibility(View.GONE);
            }

            // Overrides the charging-time estimate written earlier, so a full battery always shows
            // hours of use left.
            updateUsedTime();
            batteryTips.setVisibility(View.VISIBLE);

            batteryTimeLay.setVisibility(View.VISIBLE);
            this.batteryTier = 5;
            percentage3dTv.setText("100%");

            changeTips3dTv.setText("可用电量");
            updateBatteryImage(100);
        } else {
            // The bands below are checked in ascending order, and each level falls into exactly
            // one of them.
            if (level < 20) {// level< 20
                this.batteryTier = 0;
                if (isCharging) {
                    batteryTips.setVisibility(View.GONE);
                    changeTips3dTv.setText("正在充电");
                } else {
                    batteryTips.setVisibility(View.VISIBLE);
                    changeTips3dTv.setText("可用电量");

                    // The key 15 selects the lowest-level image; updateBatteryImage only reacts to
                    // the keys 0, 15, 30, 50, 80 and 100.
                    updateBatteryImage(15);
                }

                batteryTimeLay.setVisibility(View.VISIBLE);
                // A reading of 0 or below shows "1%", so the display never reads 0%.
                if (level <= 0) {
                    percentage3dTv.setText("1%");
                } else {
                    percentage3dTv.setText(level + "%");
                }
            } else if (level >= 20 && level < 40) {// 20 <= level < 40
                this.batteryTier = 1;
                if (isCharging) {
                    batteryTips.setVisibility(View.GONE);
                    changeTips3dTv.setText("正在充电");
                } else {
                    batteryTips.setVisibility(View.VISIBLE);
                    changeTips3dTv.setText("可用电量");

                    updateBatteryImage(30);
                }
                batteryTimeLay.setVisibility(View.VISIBLE);

                percentage3dTv.setText(level + "%");
            } else if (level >= 40 && level < 60) {// 40 <= level < 60
                this.batteryTier = 2;
                if (isCharging) {
                    batteryTips.setVisibility(View.GONE);
                    changeTips3dTv.setText("正在充电");
                } else {
                    batteryTips.setVisibility(View.VISIBLE);
                    changeTips3dTv.setText("可用电量");

                    updateBatteryImage(50);
                }
                batteryTimeLay.setVisibility(View.VISIBLE);

                percentage3dTv.setText(level + "%");
            } else if (level >= 60 && level < 80) {// 60 <= level < 80
                this.batteryTier = 3;
                percentage3dTv.setText(level + "%");

                if (isCharging) {
                    batteryTips.setVisibility(View.GONE);
                    changeTips3dTv.setText("正在充电");
                    // Only tiers 3 and 4 force changeTips3dTv visible; the other tiers change its
                    // text but leave its visibility as it was.
                    changeTips3dTv.setVisibility(View.VISIBLE);
                } else {
                    batteryTips.setVisibility(View.VISIBLE);
                    changeTips3dTv.setText("可用电量");

                    // Tiers 3 and 4 share the same image key, 80.
                    updateBatteryImage(80);
                }
                batteryTimeLay.setVisibility(View.VISIBLE);

            } else if (level >= 80 && level < 100) {// 80 <= level < 100
                this.batteryTier = 4;

                percentage3dTv.setText(level + "%");
                if (isCharging) {
                    batteryTips.setVisibility(View.GONE);
                    changeTips3dTv.setVisibility(View.VISIBLE);
                    changeTips3dTv.setText("正在充电");
                } else {
                    batteryTips.setVisibility(View.VISIBLE);
                    changeTips3dTv.setText("可用电量");

                    updateBatteryImage(80);
                }

                batteryTimeLay.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Clears the in-memory total, the counter text and the persisted value. The counter shows "0"
     * without the "+" prefix that setAddGold and correctGold add.
     */
    public void resetGold() {
        totalGold = 0;

        if (addGoldTv != null) {
            addGoldTv.setText("0");
        }
        Prefs.put("KEY_SAVE_GOLD_NEW", 0.0);
    }

    /**
     * setAddGold does not persist, so this has to be called to keep added gold across a new
     * instance or a restart.
     */
    public void saveGold() {
        Prefs.put("KEY_SAVE_GOLD_NEW", totalGold);
    }

    public BatteryView3D(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BatteryView3D(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The argument is an image key, not a raw level. Values other than 0, 15, 30, 50, 80 and 100
     * match no case and change nothing. Nothing loads unless the context is an Activity that is
     * neither finishing nor destroyed.
     */
    public final void updateBatteryImage(int level) {
        if (context != null && context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (!activity.isFinishing() && !activity.isDestroyed() && animationView != null) {

                switch (level) {
                    case 15: {

                        // Glide is bound to the application context rather than the Activity, so
                        // the request does not follow the Activity lifecycle; the checks above
                        // stand in for that. RESOURCE caches the decoded GIF on disk.
                        RequestBuilder<GifDrawable> request = Glide.with(AppApplication.getAppContext()).asGif();
                        request.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                        request.load(R.mipmap.battery_20).into(animationView);
                        RequestBuilder<GifDrawable> bottomRequest = Glide.with(AppApplication.getAppContext()).asGif();
                        bottomRequest.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                        // Every level key shares the same base image; only key 0 uses a different
                        // one.
                        bottomRequest.load(R.mipmap.battery_dizuo_n).into(bottomView);
                        break;
                    }
                    case 30: {
                        RequestBuilder<GifDrawable> request = Glide.with(AppApplication.getAppContext()).asGif();
                        request.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                        request.load(R.mipmap.battery_30).into(animationView);
                        RequestBuilder<GifDrawable> bottomRequest = Glide.with(AppApplication.getAppContext()).asGif();
                        bottomRequest.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                        bottomRequest.load(R.mipmap.battery_dizuo_n).into(bottomView);
                        break;
                    }
                    case 50: {
                        RequestBuilder<GifDrawable> request = Glide.with(AppApplication.getAppContext()).asGif();
                        request.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                        request.load(R.mipmap.battery_50).into(animationView);
                        RequestBuilder<GifDrawable> bottomRequest = Glide.with(AppApplication.getAppContext()).asGif();
                        bottomRequest.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                        bottomRequest.load(R.mipmap.battery_dizuo_n).into(bottomView);
                        break;
                    }
                    case 80: {
                        RequestBuilder<GifDrawable> request = Glide.with(AppApplication.getAppContext()).asGif();
                        request.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                        request.load(R.mipmap.battery_80).into(animationView);
                        RequestBuilder<GifDrawable> bottomRequest = Glide.with(AppApplication.getAppContext()).asGif();
                        bottomRequest.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                        bottomRequest.load(R.mipmap.battery_dizuo_n).into(bottomView);
                        break;
                    }

                    case 100: {

                        RequestBuilder<GifDrawable> request = Glide.with(AppApplication.getAppContext()).asGif();
                        request.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                        request.load(R.mipmap.battery_100).into(animationView);
                        RequestBuilder<GifDrawable> bottomRequest = Glide.with(AppApplication.getAppContext()).asGif();
                        bottomRequest.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                        bottomRequest.load(R.mipmap.battery_dizuo_n).into(bottomView);
                        break;
                    }

                    case 0: {

                        RequestBuilder<GifDrawable> request = Glide.with(AppApplication.getAppContext()).asGif();
                        request.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                        request.load(R.mipmap.battery_changing).into(animationView);
                        RequestBuilder<GifDrawable> bottomRequest = Glide.with(AppApplication.getAppContext()).asGif();
                        bottomRequest.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                        bottomRequest.load(R.mipmap.battery_dizuo).into(bottomView);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Estimates time of use left at 12.2 minutes per percent. Example: level 7 gives 85.4 minutes,
     * floor of 85.4/60 is 1, and (int)85.4 % 60 is 25, shown as "01" and "25". Level 100 gives
     * 1220 minutes, shown as 20 and 20.
     */
    public final void updateUsedTime() {
        if (context == null || hourNumTv == null || minuteNumTv == null) {
            return;
        }

        int leftBattery = BatteryUtil.getBatteryLevel(context);

        double totalMinute = leftBattery * 12.2;


        int hour = (int) Math.floor(totalMinute / 60);
        // The cast binds before the modulo, so the fraction is dropped first and then the hours
        // are removed.
        int minute = (int) totalMinute % 60;

        // Adds a leading zero to single-digit values so that both fields always show at least two
        // digits.
        if (hour < 10) {
            hourNumTv.setText("0" + hour);
        } else {
            hourNumTv.setText("" + hour);
        }

        if (minute < 10) {
            minuteNumTv.setText("0" + minute);
        } else {
            minuteNumTv.setText("" + minute);
        }

        LogUtils.logError("BatteryView", "UsedRemainingTime  leftBattery = " + leftBattery + " BatteryStatus = " + batteryStatus);
    }

    /**
     * Estimates time to full at 1.5 minutes per percent still missing from the battery scale.
     * Example: scale 100 and level 37 leave 63, giving 94.5 minutes, shown as "01" and "34".
     */
    public final void updateChargingTime() {
        if (context == null || hourNumTv == null || minuteNumTv == null) {
            return;
        }

        int totalBattery = BatteryUtil.getBatteryScale(context);
        int currentBattery = BatteryUtil.getBatteryLevel(context);

        int leftBattery = totalBattery - currentBattery;

        double totalMinute = leftBattery * 1.5;


        int hour = (int) Math.floor(totalMinute / 60);
        int minute = (int) totalMinute % 60;

        if (hour < 10) {
            hourNumTv.setText("0" + hour);
        } else {
            hourNumTv.setText("" + hour);
        }

        if (minute < 10) {
            minuteNumTv.setText("0" + minute);
        } else {
            minuteNumTv.setText("" + minute);
        }

        LogUtils.logError("BatteryView", "ChangingRemainingTime  leftBattery = " + leftBattery + " BatteryStatus = " + batteryStatus);
    }

    /**
     * Returns chargeLay, the container that acts as the claim button.
     */
    public LinearLayout getBatteryTipsLay() {
        return chargeLay;
    }

    public BatteryListener getListener() {
        return listener;
    }

    public void setListener(BatteryListener listener) {
        this.listener = listener;
    }

    public void setRechargeFinishListener(RechargeCallback rechargeFinishListener) {
        this.rechargeFinishListener = rechargeFinishListener;
    }

    /**
     * Only the claim text and its container are handled, and only while a listener is set. A
     * positive total is sent as type 1, anything else as type 3, and the total itself goes in the
     * flow field.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.chargeTextTv || i == R.id.chargeLay) {
            if (listener != null) {
                FlowExchangeBean gold = new FlowExchangeBean();
                if (totalGold > 0) {
                    gold.setType(1);
                } else {
                    gold.setType(3);
                }
                gold.setFlow(totalGold);
                listener.handleFlowExchange(gold);
            }
        }
    }

    /**
     * Adds to the shared total only when the counter view exists, and does not persist. Example: a
     * total of 2.5 plus 1 gives 3.5, shown as "+" followed by FormatUtils' rendering of 3.5.
     */
    public void setAddGold(double gold) {

        if (addGoldTv != null) {
            totalGold += gold;
            addGoldTv.setText("+" + FormatUtils.formatDecimal(totalGold));

        }
        if (rewardFinishTips != null) {
            rewardFinishTips.setVisibility(View.GONE);
        }

        LogUtils.logError("BatteryView", "setAddGold " + "gold = " + gold);

    }


    /**
     * Starts true; showRewardState and showNoRewardState switch it, and updateBatteryUi reads it
     * to choose the counter and button states.
     */
    public boolean rewardMode = true;

    /**
     * Hides the counter before redrawing. updateBatteryUi shows it again if there is gold to claim
     * or if the level is 100 with gold.
     */
    public void showRewardState() {
        rewardMode = true;
        if (rewardFinishTips != null) {
            rewardFinishTips.setVisibility(View.GONE);
        }
        if (addGoldLay != null) {
            addGoldLay.setVisibility(View.GONE);
        }
        updateBatteryUi(1);
    }

    /**
     * Unlike showRewardState, this leaves the counter's visibility to updateBatteryUi, which shows
     * it whenever charging in this mode.
     */
    public void showNoRewardState() {
        rewardMode = false;
        if (rewardFinishTips != null) {
            rewardFinishTips.setVisibility(View.GONE);
        }
        updateBatteryUi(3);
    }

    /**
     * Replaces the total outright and persists it. It does nothing, not even the save, when the
     * counter view is missing.
     */
    public void correctGold(double gold) {
        if (addGoldTv != null) {
            totalGold = gold;
            addGoldTv.setText("+" + FormatUtils.formatDecimal(totalGold));
            Prefs.put("KEY_SAVE_GOLD_NEW", totalGold);
            LogUtils.logError("BatteryView", "correctedGold " + "gold = " + gold);

        }

    }




    public ImageView getAddGoldAnimation() {
        return addAnimationView;
    }

    public TextView getBatteryGoldView() {
        return batteryGoldTv;
    }

    /**
     * Takes effect only until the next updateBatteryUi call, which overwrites it.
     */
    public void setBatteryStatus(int batteryStatus) {
        this.batteryStatus = batteryStatus;
    }


}
