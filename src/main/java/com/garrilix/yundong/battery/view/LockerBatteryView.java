/*
 * Shows battery state on a lock-screen layout as a percentage, a tip text, an hours/minutes
 * estimate and a row of five segment images whose colours follow the level band and charging
 * state. Construction inflates the layout and runs updateBatteryUI(0), which colours the segments,
 * fills the time fields and cancels any pending tick. After scheduleNextUpdate is called while
 * charging, message 1001 returns to handleMsg every 300 ms. handleMsg steps advanceAnimation
 * through a fill cycle and reposts, and the estimate refreshes once per cycle. The loop ends when
 * the level reaches 100, charging stops or batteryStatus is neither 1 nor 2.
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

public class LockerBatteryView extends LinearLayout implements WeakHandler.MessageListener {
    public RelativeLayout bgLayout;
    public LinearLayout timeLayout;
    public ImageView tipImage1;
    public ImageView tipImage2;
    public ImageView tipImage3;
    public ImageView tipImage4;
    public ImageView tipImage5;
    public ImageView changingImage;
    public TextView tipsView;
    public TextView goldView;
    public TextView percentageView;
    public TextView changeTipsView;
    public TextView hourNumView;
    public TextView minuteNumView;

    public Context context;

    // 当前电量对应的格数（0~5）
    public int level;

    public LockerBatteryView(Context context) {
        super(context);
        initView(context);
    }

    public LockerBatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LockerBatteryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * handleMsg animates only while this is 1 or 2 and cancels pending ticks at 3. updateBatteryUI
     * writes 2 whenever BatteryUtil reports charging.
     */
    public int batteryStatus;

    public View rootView;

    /**
     * Runs from every constructor after field initialization, so handler is already set when
     * updateBatteryUI calls removeMessages. If any view checked by updateBatteryUI is not found,
     * it returns without drawing.
     */
    public final void initView(Context context) {
        if (context == null) return;
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(
                R.layout.battery_view_locker_layout, this, true);
        if (rootView == null) return;
        bgLayout = (RelativeLayout) rootView.findViewById(R.id.battery_bg_lay);
        tipsView = (TextView) rootView.findViewById(R.id.battery_tips);

        timeLayout = (LinearLayout) rootView.findViewById(R.id.battery_time_lay);
        changeTipsView = (TextView) rootView.findViewById(R.id.battery_change_tips);
        tipImage1 = (ImageView) rootView.findViewById(R.id.battery_view_tips_1);
        tipImage2 = (ImageView) rootView.findViewById(R.id.battery_view_tips_2);
        tipImage3 = (ImageView) rootView.findViewById(R.id.battery_view_tips_3);
        tipImage4 = (ImageView) rootView.findViewById(R.id.battery_view_tips_4);
        tipImage5 = (ImageView) rootView.findViewById(R.id.battery_view_tips_5);
        changingImage = (ImageView) rootView.findViewById(R.id.battery_changing_img);

        percentageView = (TextView) rootView.findViewById(R.id.battery_percentage_tv);
        goldView = (TextView) rootView.findViewById(R.id.battery_gold_tv);
        hourNumView = (TextView) rootView.findViewById(R.id.battery_hour_num);
        minuteNumView = (TextView) rootView.findViewById(R.id.battery_m_num);
        // The status 0 passed here is replaced by 2 when the device is charging.
        updateBatteryUI(0);
    }

    /**
     * 更新充满电预估剩余时间
     */
    public final void updateChargingTime() {
        if (context == null || hourNumView == null || minuteNumView == null) return;

        // Allows 1.5 minutes per point still missing to the charging target. With target 100 and
        // level 60, 40 points give 60 minutes, shown as "01" and "00".
        int leftBattery = BatteryUtil.getChargingTarget(context) - BatteryUtil.getBatteryLevel(context);
        double minuteDouble = leftBattery * 1.5;
        int hour = (int) Math.floor(minuteDouble / 60);
        // The cast applies before %, so fractional minutes are dropped: 100.5 minutes becomes
        // minute 40 of hour 1.
        int minute = (int) minuteDouble % 60;

        // A leading zero keeps single-digit values two characters wide.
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
        // Allows 12.2 minutes per remaining point. Level 80 gives 976 minutes, shown as "16" and
        // "16".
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
     * Only message 1001, posted by scheduleNextUpdate, is handled in handleMsg.
     */
    public Handler handler = new WeakHandler(this);

    public final void removeMessages() {
        if (handler == null) return;
        // A null token removes every pending message and callback, which stops the animation loop
        // until something posts again.
        handler.removeCallbacksAndMessages(null);
    }

    public final void scheduleNextUpdate() {
        if (handler == null || context == null) return;
        int level = BatteryUtil.getBatteryLevel(context);
        // At 100 or above nothing is posted, so the animation ends.
        if (level >= 100) {
            return;
        }
        // A 300 ms tick: six ticks make one animation cycle, so the charging estimate is
        // recomputed about every 1.8 seconds.
        handler.sendEmptyMessageDelayed(1001, 300L);
    }

    public TextView getBatteryGoldView() {
        return goldView;
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what != 1001) return;
        if (context == null) return;
        // Once charging has stopped, a tick neither animates nor reposts, so the loop ends.
        if (!BatteryUtil.isCharging(context)) return;// 非充电状态，不做处理
        // Each tick with status 1 or 2 advances one animation frame and posts the next tick.
        if (batteryStatus == 1 || batteryStatus == 2) {// 正在充电
            advanceAnimation();
            scheduleNextUpdate();
        }
        // Status 3 drops any tick still queued.
        if (batteryStatus == 3) {// 完成充电，去除数据
            removeMessages();
        }
    }

    /**
     * Storing 3 stops the loop at the next tick. While charging, a later updateBatteryUI call puts
     * 2 back.
     */
    public void setBatteryStatus(int batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    /**
     * Nothing is drawn if any of the listed views is missing. The local level is the percentage;
     * the field this.level receives the lit-segment count for the band: 0 below 20, one more per
     * 20 points, and 5 at 100 or above. The redraw ends with removeMessages and posts nothing, so
     * the animation resumes only after scheduleNextUpdate is called again.
     */
    public void updateBatteryUI(int batteryStatus) {
        if (context == null || changeTipsView == null
                || bgLayout == null || percentageView == null
                || tipImage1 == null || timeLayout == null
                || tipImage2 == null || tipImage3 == null
                || tipsView == null || tipImage4 == null || tipImage5 == null) return;
        this.batteryStatus = batteryStatus;
        int level = BatteryUtil.getBatteryLevel(context);
        LogUtils.logError("BatteryView",
                "updateBatteryUI  level = " + level + " BatteryStatus = " + this.batteryStatus);

        boolean isCharging = BatteryUtil.isCharging(this.context);
        // The estimate is written before the band is chosen; the >=100 band replaces it with the
        // usage estimate.
        if (isCharging) {
            this.batteryStatus = 2;
            updateChargingTime();
        } else {
            updateUsedTime();
        }

        // At 100 or above all five segments are green and the background is white, whether or not
        // the device is charging.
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
            this.level = 5;
            tipImage1.setBackgroundResource(R.mipmap.battery_green);
            tipImage2.setBackgroundResource(R.mipmap.battery_green);
            tipImage3.setBackgroundResource(R.mipmap.battery_green);
            tipImage4.setBackgroundResource(R.mipmap.battery_green);
            tipImage5.setBackgroundResource(R.mipmap.battery_green);
            bgLayout.setBackgroundResource(R.mipmap.battery_white_bg);
            percentageView.setText("100%");
            changingImage.setVisibility(GONE);
        } else if (level < 20) {
            // When charging, the first segment is green on a white background. Otherwise it is red
            // and the background switches to battery_red_bg, the only band that uses it.
            this.level = 0;
            if (isCharging) {
                tipsView.setVisibility(GONE);
                changeTipsView.setText("充满电预估");
                changingImage.setVisibility(VISIBLE);
                bgLayout.setBackgroundResource(R.mipmap.battery_white_bg);
                tipImage1.setBackgroundResource(R.mipmap.battery_green);
            } else {
                tipsView.setVisibility(VISIBLE);
                changeTipsView.setText("电量较低，建议充电");
                changingImage.setVisibility(GONE);
                tipImage1.setBackgroundResource(R.mipmap.battery_red);
                bgLayout.setBackgroundResource(R.mipmap.battery_red_bg);
            }
            timeLayout.setVisibility(VISIBLE);
            changeTipsView.setVisibility(VISIBLE);
            tipImage2.setBackgroundResource(R.mipmap.battery_white);
            tipImage3.setBackgroundResource(R.mipmap.battery_white);
            tipImage4.setBackgroundResource(R.mipmap.battery_white);
            tipImage5.setBackgroundResource(R.mipmap.battery_white);
            // A reported level of zero or below is displayed as 1%.
            if (level <= 0) {
                percentageView.setText("1%");
            } else {
                percentageView.setText(level + "%");
            }
        } else if (level >= 20 && level < 40) {
            // The first segment is green while charging and yellow otherwise; the background ends
            // up white in both cases.
            this.level = 1;
            if (isCharging) {
                tipsView.setVisibility(GONE);
                changeTipsView.setText("充满电预估");
                changingImage.setVisibility(VISIBLE);
                tipImage1.setBackgroundResource(R.mipmap.battery_green);
            } else {
                tipsView.setVisibility(VISIBLE);
                changingImage.setVisibility(GONE);
                changeTipsView.setText("电量一般，建议充电");
                tipImage1.setBackgroundResource(R.mipmap.battery_yellow);
                bgLayout.setBackgroundResource(R.mipmap.battery_white_bg);
            }
            bgLayout.setBackgroundResource(R.mipmap.battery_white_bg);
            timeLayout.setVisibility(VISIBLE);
            changeTipsView.setVisibility(VISIBLE);
            tipImage2.setBackgroundResource(R.mipmap.battery_white);
            tipImage3.setBackgroundResource(R.mipmap.battery_white);
            tipImage4.setBackgroundResource(R.mipmap.battery_white);
            tipImage5.setBackgroundResource(R.mipmap.battery_white);
            percentageView.setText(level + "%");
        } else if (level >= 40 && level < 60) {
            // Two segments are lit, green while charging and yellow otherwise; the last three are
            // white.
            this.level = 2;
            if (isCharging) {
                tipsView.setVisibility(GONE);
                changeTipsView.setText("充满电预估");
                changingImage.setVisibility(VISIBLE);
                tipImage1.setBackgroundResource(R.mipmap.battery_green);
                tipImage2.setBackgroundResource(R.mipmap.battery_green);
            } else {
                tipsView.setVisibility(VISIBLE);
                changingImage.setVisibility(GONE);
                changeTipsView.setText("电量一般，建议充电");
                tipImage1.setBackgroundResource(R.mipmap.battery_yellow);
                tipImage2.setBackgroundResource(R.mipmap.battery_yellow);
            }
            changeTipsView.setVisibility(VISIBLE);
            bgLayout.setBackgroundResource(R.mipmap.battery_white_bg);
            timeLayout.setVisibility(VISIBLE);
            tipImage3.setBackgroundResource(R.mipmap.battery_white);
            tipImage4.setBackgroundResource(R.mipmap.battery_white);
            tipImage5.setBackgroundResource(R.mipmap.battery_white);
            percentageView.setText(level + "%");
        } else if (level >= 60 && level < 80) {
            // From 60 upward the lit segments are green whether or not the device is charging, and
            // the change tip is hidden when not charging.
            this.level = 3;
            tipImage1.setBackgroundResource(R.mipmap.battery_green);
            tipImage2.setBackgroundResource(R.mipmap.battery_green);
            tipImage3.setBackgroundResource(R.mipmap.battery_green);
            tipImage4.setBackgroundResource(R.mipmap.battery_white);
            tipImage5.setBackgroundResource(R.mipmap.battery_white);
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
            bgLayout.setBackgroundResource(R.mipmap.battery_white_bg);
            timeLayout.setVisibility(VISIBLE);
        } else if (level >= 80 && level < 100) {
            // Four green segments and one white one for 80–99.
            this.level = 4;
            tipImage1.setBackgroundResource(R.mipmap.battery_green);
            tipImage2.setBackgroundResource(R.mipmap.battery_green);
            tipImage3.setBackgroundResource(R.mipmap.battery_green);
            tipImage4.setBackgroundResource(R.mipmap.battery_green);
            tipImage5.setBackgroundResource(R.mipmap.battery_white);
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
            bgLayout.setBackgroundResource(R.mipmap.battery_white_bg);
            timeLayout.setVisibility(VISIBLE);
        }

        // 移除消息
        removeMessages();
    }

    /**
     * 充电控制，实时变化电池图标及剩余
     */
    public int animationIndex;// 当前动画索引

    /**
     * Each call moves animationIndex one step through 1, 2, 3, 4, 5, 0 and lights that many
     * segments green from the left, with the rest white. This overwrites the band colours drawn by
     * updateBatteryUI. Starting from the initial 0, the first tick lights one segment.
     */
    public final void advanceAnimation() {
        if (context == null) return;
        animationIndex++;
        // Wrapping after 5 makes the sixth step show all segments white, so the fill restarts from
        // empty.
        if (animationIndex > 5) animationIndex = 0;
        if (animationIndex == 0) {
            tipImage1.setBackgroundResource(R.mipmap.battery_white);
            tipImage2.setBackgroundResource(R.mipmap.battery_white);
            tipImage3.setBackgroundResource(R.mipmap.battery_white);
            tipImage4.setBackgroundResource(R.mipmap.battery_white);
            tipImage5.setBackgroundResource(R.mipmap.battery_white);
        } else if (animationIndex == 1) {
            tipImage1.setBackgroundResource(R.mipmap.battery_green);
            tipImage2.setBackgroundResource(R.mipmap.battery_white);
            tipImage3.setBackgroundResource(R.mipmap.battery_white);
            tipImage4.setBackgroundResource(R.mipmap.battery_white);
            tipImage5.setBackgroundResource(R.mipmap.battery_white);
        } else if (animationIndex == 2) {
            tipImage1.setBackgroundResource(R.mipmap.battery_green);
            tipImage2.setBackgroundResource(R.mipmap.battery_green);
            tipImage3.setBackgroundResource(R.mipmap.battery_white);
            tipImage4.setBackgroundResource(R.mipmap.battery_white);
            tipImage5.setBackgroundResource(R.mipmap.battery_white);
        } else if (animationIndex == 3) {
            tipImage1.setBackgroundResource(R.mipmap.battery_green);
            tipImage2.setBackgroundResource(R.mipmap.battery_green);
            tipImage3.setBackgroundResource(R.mipmap.battery_green);
            tipImage4.setBackgroundResource(R.mipmap.battery_white);
            tipImage5.setBackgroundResource(R.mipmap.battery_white);
        } else if (animationIndex == 4) {
            tipImage1.setBackgroundResource(R.mipmap.battery_green);
            tipImage2.setBackgroundResource(R.mipmap.battery_green);
            tipImage3.setBackgroundResource(R.mipmap.battery_green);
            tipImage4.setBackgroundResource(R.mipmap.battery_green);
            tipImage5.setBackgroundResource(R.mipmap.battery_white);
        } else if (animationIndex == 5) {
            tipImage1.setBackgroundResource(R.mipmap.battery_green);
            tipImage2.setBackgroundResource(R.mipmap.battery_green);
            tipImage3.setBackgroundResource(R.mipmap.battery_green);
            tipImage4.setBackgroundResource(R.mipmap.battery_green);
            tipImage5.setBackgroundResource(R.mipmap.battery_green);
            // Only the full-bar frame recomputes the charging estimate, once per six ticks.
            updateChargingTime();
        }
    }
}
