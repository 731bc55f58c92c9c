/*
 * Shows the battery percentage, a tip text and an hours/minutes estimate inside a lock-screen
 * layout, reading the level, charging state and charging target from BatteryUtil. Construction
 * inflates the layout and runs updateBatteryUI(0) at once. That method picks texts and
 * visibilities from five level bands and fills the time fields with either the time to reach the
 * charging target or a usage estimate. While charging it posts message 1001 a minute ahead;
 * handleMsg refreshes the charging estimate and reposts, until the level reaches 100, charging
 * stops or batteryStatus is neither 1 nor 2.
 */
package com.garrilix.yundong.battery.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrilix.yundong.R;

import unnamed.BatteryUtil;
import unnamed.LogUtils;
import unnamed.WeakHandler;

public class LockerBatterySimpleView extends LinearLayout implements WeakHandler.MessageListener {
    public RelativeLayout bgLayout;
    public LinearLayout timeLayout;
    public ImageView changingImage;
    public TextView tipsView;
    public TextView goldView;
    public TextView percentageView;
    public TextView changeTipsView;
    public TextView hourNumView;
    public TextView minuteNumView;

    public Context context;
    /**
     * Read by handleMsg: 1 or 2 keeps the per-minute refresh going and 3 cancels pending messages.
     * updateBatteryUI overwrites it with 2 whenever BatteryUtil reports charging.
     */
    public int batteryStatus;

    public LockerBatterySimpleView(Context context) {
        super(context);
        initView(context);
    }

    public LockerBatterySimpleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LockerBatterySimpleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    public View rootView;

    /**
     * Called from every constructor after the field initializers have run, so handler already
     * exists when updateBatteryUI reaches removeMessages and scheduleNextUpdate. If
     * changeTipsView, bgLayout or percentageView is not found, updateBatteryUI returns without
     * drawing anything.
     */
    public final void initView(Context context) {
        if (context == null) return;
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(
                R.layout.battery_view_locker_simple_layout, this, true);
        if (rootView == null) return;
        bgLayout = (RelativeLayout) rootView.findViewById(R.id.battery_bg_lay);
        tipsView = (TextView) rootView.findViewById(R.id.battery_tips);

        timeLayout = (LinearLayout) rootView.findViewById(R.id.battery_time_lay);
        changeTipsView = (TextView) rootView.findViewById(R.id.battery_change_tips);

        changingImage = (ImageView) rootView.findViewById(R.id.battery_changing_img);

        percentageView = (TextView) rootView.findViewById(R.id.battery_percentage_tv);
        goldView = (TextView) rootView.findViewById(R.id.battery_gold_tv);
        hourNumView = (TextView) rootView.findViewById(R.id.battery_hour_num);
        minuteNumView = (TextView) rootView.findViewById(R.id.battery_m_num);
        // The 0 passed here is stored as the status but replaced by 2 if the device is charging.
        updateBatteryUI(0);
    }

    /**
     * 更新充满电预估剩余时间
     */
    public final void updateChargingTime() {
        if (context == null || hourNumView == null || minuteNumView == null) return;

        // Assumes 1.5 minutes per missing percentage point; for example, target 100 and level 33
        // give 67 points, which is 100.5 minutes.
        int leftBattery = BatteryUtil.getChargingTarget(context) - BatteryUtil.getBatteryLevel(context);
        double minuteDouble = leftBattery * 1.5;
        int hour = (int) Math.floor(minuteDouble / 60);
        // The int cast binds before %, so the fraction is dropped first: 100.5 minutes gives hour
        // 1 and minute 40, shown as "01" and "40".
        int minute = (int) minuteDouble % 60;

        // Values below 10 get a leading zero so each field shows two digits; larger values print
        // in full.
        if (hour < 10) {
            hourNumView.setText("0" + hour);
        } else {
            hourNumView.setText("" + hour);
        }

        if (minute < 10) {
            minuteNumView.setText("0" + minute);
        } else {
            minuteNumView.setText("" + minute);
        }

        LogUtils.logError("BatteryView",
                "ChangingRemainingTime  leftBattery = " + leftBattery + " BatteryStatus = " + batteryStatus);
    }

    public final void updateUsedTime() {
        if (context == null || hourNumView == null || minuteNumView == null) return;

        int leftBattery = BatteryUtil.getBatteryLevel(context);
        // The usage estimate allows 12.2 minutes per remaining point. Level 50 gives 610 minutes,
        // shown as "10" and "10"; level 0 gives "00" and "00".
        double minuteDouble = leftBattery * 12.2;
        int hour = (int) Math.floor(minuteDouble / 60);
        int minute = (int) minuteDouble % 60;

        if (hour < 10) {
            hourNumView.setText("0" + hour);
        } else {
            hourNumView.setText("" + hour);
        }

        if (minute < 10) {
            minuteNumView.setText("0" + minute);
        } else {
            minuteNumView.setText("" + minute);
        }

        LogUtils.logError("BatteryView",
                "UsedRemainingTime  leftBattery = " + leftBattery + " BatteryStatus = " + batteryStatus);
    }

    /**
     * Only message 1001, posted by scheduleNextUpdate, is acted on in handleMsg.
     */
    public Handler handler = new WeakHandler(this);

    public final void removeMessages() {
        if (handler == null) return;
        // A null token removes every pending message and callback on this handler, so a queued
        // 1001 tick is dropped.
        handler.removeCallbacksAndMessages(null);
    }

    public final void scheduleNextUpdate() {
        if (handler == null || context == null) return;
        int level = BatteryUtil.getBatteryLevel(context);
        // Nothing is posted at 100 or above, which ends the refresh chain.
        if (level >= 100) {
            return;
        }
        // Each handled tick posts the next one 60 seconds later, giving one estimate refresh per
        // minute.
        handler.sendEmptyMessageDelayed(1001, 60 * 1000);
    }

    public TextView getBatteryGoldView() {
        return goldView;
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what != 1001) return;
        if (context == null) return;
        // Once charging stops, the tick returns without reposting, so the chain dies out.
        if (!BatteryUtil.isCharging(context)) return;// 非充电状态，不做处理
        // Because updateBatteryUI stores 2 while charging, the chain it starts keeps reposting
        // until setBatteryStatus changes the value.
        if (batteryStatus == 1 || batteryStatus == 2) {// 正在充电
            updateChargingTime();
            scheduleNextUpdate();
        }
        // Status 3 clears anything still queued.
        if (batteryStatus == 3) {// 完成充电，去除数据
            removeMessages();
        }
    }

    /**
     * Storing 3 stops the refresh at the next tick. While charging, the next updateBatteryUI call
     * replaces it with 2.
     */
    public void setBatteryStatus(int batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    /**
     * Bands are checked in the order >=100, <20, 20–39, 40–59, 60–79 and 80–99. The time fields
     * are filled before the band is chosen, and the >=100 band fills them again with the usage
     * estimate, so a full battery shows usage time even while charging.
     */
    public void updateBatteryUI(int batteryStatus) {
        if (context == null || changeTipsView == null
                || bgLayout == null || percentageView == null) return;
        this.batteryStatus = batteryStatus;
        int level = BatteryUtil.getBatteryLevel(context);
        LogUtils.logError("BatteryView",
                "updateBatteryUI  level = " + level + " BatteryStatus = " + this.batteryStatus);

        boolean isCharging = BatteryUtil.isCharging(this.context);
        if (isCharging) {
            this.batteryStatus = 2;
            updateChargingTime();
        } else {
            updateUsedTime();
        }

        if (level >= 100) {
            if (isCharging) {
                changeTipsView.setText("充电已完成");
                changeTipsView.setVisibility(VISIBLE);
            } else {
                changeTipsView.setVisibility(GONE);
            }
            // 耗电时间
            updateUsedTime();
            tipsView.setVisibility(VISIBLE);
            timeLayout.setVisibility(VISIBLE);
            percentageView.setText("100%");
            changingImage.setVisibility(GONE);
        } else if (level < 20) {
            if (isCharging) {
                tipsView.setVisibility(GONE);
                changeTipsView.setText("充满电预估");
                changingImage.setVisibility(VISIBLE);
            } else {
                tipsView.setVisibility(VISIBLE);
                changeTipsView.setText("电量较低，建议充电");
                changingImage.setVisibility(GONE);
            }
            timeLayout.setVisibility(VISIBLE);
            changeTipsView.setVisibility(VISIBLE);
            // A reported level of zero or below is displayed as 1%.
            if (level <= 0) {
                percentageView.setText("1%");
            } else {
                percentageView.setText(level + "%");
            }
        } else if (level >= 20 && level < 40) {
            if (isCharging) {
                tipsView.setVisibility(GONE);
                changeTipsView.setText("充满电预估");
                changingImage.setVisibility(VISIBLE);
            } else {
                tipsView.setVisibility(VISIBLE);
                changingImage.setVisibility(GONE);
                changeTipsView.setText("电量一般，建议充电");
            }
            timeLayout.setVisibility(VISIBLE);
            changeTipsView.setVisibility(VISIBLE);
            percentageView.setText(level + "%");
        } else if (level >= 40 && level < 60) {
            if (isCharging) {
                tipsView.setVisibility(GONE);
                changeTipsView.setText("充满电预估");
                changingImage.setVisibility(VISIBLE);
            } else {
                tipsView.setVisibility(VISIBLE);
                changingImage.setVisibility(GONE);
                changeTipsView.setText("电量一般，建议充电");
            }
            changeTipsView.setVisibility(VISIBLE);
            bgLayout.setBackgroundResource(R.mipmap.battery_white_bg);
            timeLayout.setVisibility(VISIBLE);
            percentageView.setText(level + "%");
        } else if (level >= 60 && level < 80) {
            percentageView.setText(level + "%");
            if (isCharging) {
                tipsView.setVisibility(GONE);
                changeTipsView.setVisibility(VISIBLE);
                changeTipsView.setText("充满电预估");
                changingImage.setVisibility(VISIBLE);
            } else {
                tipsView.setVisibility(VISIBLE);
                changeTipsView.setVisibility(GONE);
                changingImage.setVisibility(GONE);
            }
            timeLayout.setVisibility(VISIBLE);
        } else if (level >= 80 && level < 100) {
            percentageView.setText(level + "%");
            if (isCharging) {
                tipsView.setVisibility(GONE);
                changeTipsView.setVisibility(VISIBLE);
                changeTipsView.setText("充满电预估");
                changingImage.setVisibility(VISIBLE);
            } else {
                tipsView.setVisibility(VISIBLE);
                changeTipsView.setVisibility(GONE);
                changingImage.setVisibility(GONE);
            }
            timeLayout.setVisibility(VISIBLE);
        }

        // 移除消息
        removeMessages();
        // Clearing first and then posting leaves a single pending tick, however often
        // updateBatteryUI runs. When not charging, nothing is reposted.
        if (isCharging) {// 开始充电
            scheduleNextUpdate();
        }
    }
}
