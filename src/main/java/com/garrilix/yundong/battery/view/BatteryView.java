/*
 * A compound widget that inflates battery_view_layout and shows the battery as five segment
 * images, a percentage, a remaining time in hours and minutes, and a charging icon with a spinning
 * circle. updateBatteryUI reads the level and charger state from BatteryUtil, picks a stage from 0
 * to 5 and sets texts and colours. It then clears pending messages and, while charging, starts a
 * 300 ms loop through the WeakHandler. Each tick in handleMsg runs advanceSegments, which fills
 * the segments one by one in a cycle, and reschedules until the level reaches 100, when the
 * recharge listener is called instead. batteryStatus, animStep and the handler are shared by these
 * calls.
 */
package com.garrilix.yundong.battery.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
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

import com.garrilix.yundong.R;

import unnamed.BatteryUtil;
import unnamed.RechargeCallback;
import unnamed.WeakHandler;
import unnamed.LogUtils;

/**
 * 电池控件
 */
public class BatteryView extends LinearLayout implements WeakHandler.MessageListener {

    /**
     * Tag under which every log line of this view is written.
     */
    public final static String TAG = "BatteryView";

    public Context context;
    public View rootView;
    public TextView tipsTv,changeTipsTv;
    public TextView percentageTv, goldTv; //电池电量,收益 （金币）
    public TextView hourNumTv, minNumTv;//剩余时间 （时钟数）

    public RelativeLayout batteryBgLay;//电池背景 布局
    public RelativeLayout timeTipsLay;//剩余时间布局
    public LinearLayout timeLay;

    public ImageView tipImage1,tipImage2,tipImage3,tipImage4,tipImage5;
    public ImageView changingImg;
    public TextView chargeTextTv;
    public ImageView chargeIconIv,chargeCircleIv;

    /**
     * levelStage is set by updateBatteryUI from the level band: 0 below 20, 1 for 20 to 39, 2 for
     * 40 to 59, 3 for 60 to 79, 4 for 80 to 99 and 5 at 100 or more.
     */
    public int levelStage , //电量档位 0~5，5:充电完成
            batteryStatus; //1: 已接通电源 2:正在充电 3:电源已断开
    /**
     * Current frame of the fill cycle, from 0 to 5. It starts at 0, so the first tick shows one
     * green segment.
     */
    public int animStep;//充电动画执行位置
    /**
     * Posts message 1011 back to handleMsg through the MessageListener interface this view
     * implements.
     */
    public Handler handler;

    public TextView getBatteryGoldView() {
        return goldTv;
    }

    public RelativeLayout getBatteryTimeTipsLay() {
        return timeTipsLay;
    }

    /**
     * Called from scheduleRefresh when the level is 100 or more. This can happen more than once,
     * for example on each updateBatteryUI call while charging at full.
     */
    public RechargeCallback rechargeFinishListener;

    /**
     * Each constructor creates the handler before init. init ends with updateBatteryUI, whose
     * cancelMessages and scheduleRefresh return early on a null handler, so no refresh loop would
     * start otherwise.
     */
    public BatteryView(Context context) {
        super(context);
        handler = new WeakHandler(this);
        init(context);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new WeakHandler(this);
        init(context);
    }

    public void setRechargeFinishListener(RechargeCallback rechargeFinishListener) {
        this.rechargeFinishListener = rechargeFinishListener;
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new WeakHandler(this);
        init(context);
    }

    /**
     * With a null context it returns and leaves every view field null, so later updateBatteryUI
     * calls stop at their guard. Because the layout is inflated with attachToRoot true, rootView
     * is this view, and the lookups search its children.
     */
    public final void init(Context context) {
        if (null == context) return;
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.battery_view_layout,this,true);
        if(rootView == null)
            return;

        batteryBgLay = rootView.findViewById(R.id.battery_bg_lay);
        timeTipsLay = rootView.findViewById(R.id.battery_time_tips_lay);
        tipsTv = rootView.findViewById(R.id.battery_tips);
        timeLay = rootView.findViewById(R.id.battery_time_lay);
        changeTipsTv = rootView.findViewById(R.id.battery_change_tips);
        tipImage1 = rootView.findViewById(R.id.battery_view_tips_1);
        tipImage2 = rootView.findViewById(R.id.battery_view_tips_2);
        tipImage3 = rootView.findViewById(R.id.battery_view_tips_3);
        tipImage4 = rootView.findViewById(R.id.battery_view_tips_4);
        tipImage5 = rootView.findViewById(R.id.battery_view_tips_5);
        changingImg = rootView.findViewById(R.id.battery_changing_img);
        percentageTv = rootView.findViewById(R.id.battery_percentage_tv);
        goldTv = rootView.findViewById(R.id.battery_gold_tv);
        hourNumTv = rootView.findViewById(R.id.battery_hour_num);
        minNumTv = rootView.findViewById(R.id.battery_m_num);


        chargeIconIv = rootView.findViewById(R.id.chargeIconIv);
        chargeCircleIv = rootView.findViewById(R.id.chargeCircleIv);
        chargeTextTv = rootView.findViewById(R.id.chargeTextTv);
        // One full turn about the view's own centre every 800 ms, repeating forever. The linear
        // interpolator keeps the speed constant; it is attached to chargeCircleIv only while
        // charging.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(800);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setStartOffset(10);
        // Draws the first state with status 0. If a charger is connected, updateBatteryUI replaces
        // this with 2.
        updateBatteryUI(0);
    }

    public RotateAnimation rotateAnimation;

    /**
     * 根据当前电量与充电状态刷新电池控件
     */
    public void updateBatteryUI(int newBatteryStatus) {
        // Returns without drawing when init did not run to the end, for example with a null
        // context.
        if (null == context || changeTipsTv == null || batteryBgLay == null || percentageTv == null ||
                tipImage1 == null || timeLay == null || tipImage2 == null || tipImage3 == null
                || tipsTv == null || tipImage4 == null || tipImage5 == null) return;

        // Keeps the caller's status, such as 1 or 3, while no charger is connected. With a charger
        // it becomes 2, and handleMsg reads it later.
        this.batteryStatus = newBatteryStatus;
        int level = BatteryUtil.getLevel(context);//当前电池剩余率
        LogUtils.logError(TAG,"updateBatteryUI  level = "+level+" BatteryStatus = "+batteryStatus);

        boolean isCharging = BatteryUtil.isCharging(context);//是否有连接充电器
        if(isCharging){
            batteryStatus = 2;
            // The time to full is shown while charging and the time of use otherwise. At 100 or
            // more, the level branch below overwrites both with the time of use.
            updateChargingRemainingTime();

            chargeIconIv.setImageDrawable(getResources().getDrawable(R.drawable.home_icon_ct));
            chargeCircleIv.setVisibility(View.VISIBLE);
            // The rotation is attached here and removed with clearAnimation in the other branch,
            // so the circle spins only while a charger is connected.
            chargeCircleIv.setAnimation(rotateAnimation);
            chargeTextTv.setText(level >= 100 ? "充电已完成" : "正在充电赚钱中");
        }else {

            updateUsedRemainingTime();

            chargeIconIv.setImageDrawable(getResources().getDrawable(R.drawable.home_icon_ct_x));
            chargeCircleIv.clearAnimation();
            chargeCircleIv.setVisibility(View.GONE);
            chargeTextTv.setText("插上充电线赚钱");
        }

        //充电完成
        if (level >= 100) {
            if(isCharging){
                changeTipsTv.setText("充电已完成");
                changeTipsTv.setVisibility(View.VISIBLE);
            }else{
                changeTipsTv.setVisibility(View.GONE);
            }
            updateUsedRemainingTime();
            tipsTv.setVisibility(View.VISIBLE);
            timeLay.setVisibility(View.VISIBLE);
            levelStage = 5;
            tipImage1.setBackgroundResource(R.mipmap.battery_green);
            tipImage2.setBackgroundResource(R.mipmap.battery_green);
            tipImage3.setBackgroundResource(R.mipmap.battery_green);
            tipImage4.setBackgroundResource(R.mipmap.battery_green);
            tipImage5.setBackgroundResource(R.mipmap.battery_green);
            batteryBgLay.setBackgroundResource(R.mipmap.battery_white_bg);
            percentageTv.setText("100%");
            changingImg.setVisibility(View.GONE);
        }
        //电量较低
        else if (level < 20 ) {
            levelStage = 0;
            if(isCharging){
                tipsTv.setVisibility(View.GONE);
                changeTipsTv.setText("充满电预估");
                changingImg.setVisibility(View.VISIBLE);
                batteryBgLay.setBackgroundResource(R.mipmap.battery_white_bg);
                tipImage1.setBackgroundResource(R.mipmap.battery_green);
            }else{
                tipsTv.setVisibility(View.VISIBLE);
                changeTipsTv.setText("电量较低，建议充电");
                changingImg.setVisibility(View.GONE);
                tipImage1.setBackgroundResource(R.mipmap.battery_red);
                batteryBgLay.setBackgroundResource(R.mipmap.battery_red_bg);
            }
            timeLay.setVisibility(View.VISIBLE);
            changeTipsTv.setVisibility(View.VISIBLE);
            tipImage2.setBackgroundResource(R.mipmap.battery_white);
            tipImage3.setBackgroundResource(R.mipmap.battery_white);
            tipImage4.setBackgroundResource(R.mipmap.battery_white);
            tipImage5.setBackgroundResource(R.mipmap.battery_white);
            // A level of 0 or below is shown as "1%" rather than the raw value.
            if(level <= 0){
                percentageTv.setText("1%");
            }else{
                percentageTv.setText(level + "%");
            }
        } else if (level >= 20 && level < 40 ) {
            levelStage = 1;
            if(isCharging){
                tipsTv.setVisibility(View.GONE);
                changeTipsTv.setText("充满电预估");
                changingImg.setVisibility(View.VISIBLE);
                tipImage1.setBackgroundResource(R.mipmap.battery_green);
            }else{
                tipsTv.setVisibility(View.VISIBLE);
                changingImg.setVisibility(View.GONE);
                changeTipsTv.setText("电量一般，建议充电");
                tipImage1.setBackgroundResource(R.mipmap.battery_yellow);
                batteryBgLay.setBackgroundResource(R.mipmap.battery_white_bg);
            }
            batteryBgLay.setBackgroundResource(R.mipmap.battery_white_bg);
            timeLay.setVisibility(View.VISIBLE);
            changeTipsTv.setVisibility(View.VISIBLE);
            tipImage2.setBackgroundResource(R.mipmap.battery_white);
            tipImage3.setBackgroundResource(R.mipmap.battery_white);
            tipImage4.setBackgroundResource(R.mipmap.battery_white);
            tipImage5.setBackgroundResource(R.mipmap.battery_white);
            percentageTv.setText(level + "%");
        } else if (level >= 40 && level < 60 ){
            levelStage = 2;
            if(isCharging){
                tipsTv.setVisibility(View.GONE);
                changeTipsTv.setText("充满电预估");
                changingImg.setVisibility(View.VISIBLE);
                tipImage1.setBackgroundResource(R.mipmap.battery_green);
                tipImage2.setBackgroundResource(R.mipmap.battery_green);
            }else{
                tipsTv.setVisibility(View.VISIBLE);
                changingImg.setVisibility(View.GONE);
                changeTipsTv.setText("电量一般，建议充电");
                tipImage1.setBackgroundResource(R.mipmap.battery_yellow);
                tipImage2.setBackgroundResource(R.mipmap.battery_yellow);
            }
            changeTipsTv.setVisibility(View.VISIBLE);
            batteryBgLay.setBackgroundResource(R.mipmap.battery_white_bg);
            timeLay.setVisibility(View.VISIBLE);
            tipImage3.setBackgroundResource(R.mipmap.battery_white);
            tipImage4.setBackgroundResource(R.mipmap.battery_white);
            tipImage5.setBackgroundResource(R.mipmap.battery_white);
            percentageTv.setText(level + "%");
        } else if (level >= 60 && level < 80){
            levelStage = 3;
            tipImage1.setBackgroundResource(R.mipmap.battery_green);
            tipImage2.setBackgroundResource(R.mipmap.battery_green);
            tipImage3.setBackgroundResource(R.mipmap.battery_green);
            tipImage4.setBackgroundResource(R.mipmap.battery_white);
            tipImage5.setBackgroundResource(R.mipmap.battery_white);
            percentageTv.setText(level + "%");
            if(isCharging){
                tipsTv.setVisibility(View.GONE);
                changeTipsTv.setVisibility(View.VISIBLE);
                changeTipsTv.setText("充满电预估");
                changingImg.setVisibility(View.VISIBLE);

            }else{
                tipsTv.setVisibility(View.VISIBLE);
                changeTipsTv.setVisibility(View.GONE);
                changingImg.setVisibility(View.GONE);
            }
            batteryBgLay.setBackgroundResource(R.mipmap.battery_white_bg);
            timeLay.setVisibility(View.VISIBLE);
        } else if (level >= 80 && level < 100){
            levelStage = 4;
            tipImage1.setBackgroundResource(R.mipmap.battery_green);
            tipImage2.setBackgroundResource(R.mipmap.battery_green);
            tipImage3.setBackgroundResource(R.mipmap.battery_green);
            tipImage4.setBackgroundResource(R.mipmap.battery_green);
            tipImage5.setBackgroundResource(R.mipmap.battery_white);
            percentageTv.setText(level + "%");
            if(isCharging){
                tipsTv.setVisibility(View.GONE);
                changeTipsTv.setVisibility(View.VISIBLE);
                changeTipsTv.setText("充满电预估");
                changingImg.setVisibility(View.VISIBLE);
            }else{
                tipsTv.setVisibility(View.VISIBLE);
                changeTipsTv.setVisibility(View.GONE);
                changingImg.setVisibility(View.GONE);
            }
            batteryBgLay.setBackgroundResource(R.mipmap.battery_white_bg);
            timeLay.setVisibility(View.VISIBLE);
        }
        //清除之前的定时消息
        cancelMessages();
        // Without a charger, nothing is posted. The fill cycle stops and the segments keep the
        // stage colours set above.
        if(isCharging){
            //充电中，未充满时定时刷新
            scheduleRefresh();
        }
    }

    /**
     * 取消定时消息
     */
    public final void cancelMessages(){
        // A null token removes every pending callback and message on this handler, not only 1011.
        if(handler == null) return;
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * 设置充电剩余时间
     */
    public final void updateChargingRemainingTime(){
        // Assumes 1.5 minutes per percent still to charge. With a maximum of 100 and a level of
        // 37: 63 × 1.5 = 94.5 min, floor(94.5 / 60) = 1 gives "01". The cast happens before the
        // modulo, so 94 % 60 = 34 gives "34".
        if(context == null||hourNumTv == null||minNumTv == null) return;
        int leftBattery = (BatteryUtil.getMaxLevel(context)) - BatteryUtil
                .getLevel(context);
        double leftM = leftBattery * 1.5;
        int hStr = (int) Math.floor((leftM / 60));
        int mStr = (int) leftM % 60;
        // Values below 10 are padded to two digits; larger values are printed as they are.
        if (hStr < 10) {
            hourNumTv.setText("0" + hStr);
        } else {
            hourNumTv.setText(hStr + "");
        }
        if (mStr < 10) {
            minNumTv.setText("0" + mStr);
        } else {
            minNumTv.setText(mStr + "");
        }
        LogUtils.logError(TAG,"ChangingRemainingTime " +
                " leftBattery = "+leftBattery+" BatteryStatus = "+batteryStatus);
    }


    /**
     * 使用剩余时间
     */
    public final void updateUsedRemainingTime(){
        // Assumes 12.2 minutes of use per remaining percent. At level 7: 85.4 min gives "01"
        // hours, and (int)85.4 % 60 = 25 gives "25" minutes. At level 50: 610 min gives "10" and
        // "10".
        if(context == null||hourNumTv == null||minNumTv == null) return;
        int leftBattery = BatteryUtil
                .getLevel(context);
        double leftM =  leftBattery * 12.2;
        int hStr = (int) Math.floor((leftM / 60));
        int mStr = (int) leftM % 60;
        if (hStr < 10) {
            hourNumTv.setText("0" + hStr);
        } else {
            hourNumTv.setText(hStr + "");
        }
        if (mStr < 10) {
            minNumTv.setText("0" + mStr);
        } else {
            minNumTv.setText(mStr + "");
        }
        LogUtils.logError(TAG,"UsedRemainingTime " +
                " leftBattery = "+leftBattery+" BatteryStatus = "+batteryStatus);
    }

    @Override
    public void handleMsg(Message msg) {
        // 1011 is the only message handled; scheduleRefresh posts it.
        switch (msg.what){
            case 1011 :
                if(context == null) return;
                //未连接充电器时停止循环
                boolean isCharging = BatteryUtil.isCharging(context);//是否有连接充电器
                // If the charger is gone, it returns without rescheduling, so the loop ends. The
                // segments keep the last frame until updateBatteryUI runs again.
                if(!isCharging) return;
                //推进充电动画并继续定时
                if(batteryStatus == 1 ||batteryStatus == 2){
                    advanceSegments();
                    scheduleRefresh();
                }
                //清除所有handler
                if(batteryStatus == 3){
                    cancelMessages();
                }
                break;
        }
    }

    /**
     * 延时300ms
     */
    public final void scheduleRefresh() {
        // Below 100 it posts 1011 after 300 ms. At 100 or above it posts nothing and calls the
        // listener instead, and that stops the loop.
        if(null == handler) return;
        if(null == context) return;
        /**
         * 如果当前电量小于100
         */
        if(BatteryUtil.getLevel(context) < 100){
            handler.sendEmptyMessageDelayed(1011,300);
        }else{
            if(rechargeFinishListener != null)
                rechargeFinishListener.onRechargeFinish();
        }
    }

    /**
     * The next handleMsg tick reads this value; setting 3 while charging stops the loop at that
     * tick.
     */
    public void setBatteryStatus(int batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    /**
     * 推进电池电量展示
     */
    public final void advanceSegments() {
        if(context == null) return;
        animStep += 1;
        if(animStep > 5){
            animStep = 0;
        }
        if(animStep == 0){
            tipImage1.setBackgroundResource(R.mipmap.battery_white);
            tipImage2.setBackgroundResource(R.mipmap.battery_white);
            tipImage3.setBackgroundResource(R.mipmap.battery_white);
            tipImage4.setBackgroundResource(R.mipmap.battery_white);
            tipImage5.setBackgroundResource(R.mipmap.battery_white);
        }else if(animStep == 1){
            tipImage1.setBackgroundResource(R.mipmap.battery_green);
            tipImage2.setBackgroundResource(R.mipmap.battery_white);
            tipImage3.setBackgroundResource(R.mipmap.battery_white);
            tipImage4.setBackgroundResource(R.mipmap.battery_white);
            tipImage5.setBackgroundResource(R.mipmap.battery_white);
        }else if(animStep == 2){
            tipImage1.setBackgroundResource(R.mipmap.battery_green);
            tipImage2.setBackgroundResource(R.mipmap.battery_green);
            tipImage3.setBackgroundResource(R.mipmap.battery_white);
            tipImage4.setBackgroundResource(R.mipmap.battery_white);
            tipImage5.setBackgroundResource(R.mipmap.battery_white);
        }else if(animStep == 3){
            tipImage1.setBackgroundResource(R.mipmap.battery_green);
            tipImage2.setBackgroundResource(R.mipmap.battery_green);
            tipImage3.setBackgroundResource(R.mipmap.battery_green);
            tipImage4.setBackgroundResource(R.mipmap.battery_white);
            tipImage5.setBackgroundResource(R.mipmap.battery_white);
        }else if(animStep == 4){
            tipImage1.setBackgroundResource(R.mipmap.battery_green);
            tipImage2.setBackgroundResource(R.mipmap.battery_green);
            tipImage3.setBackgroundResource(R.mipmap.battery_green);
            tipImage4.setBackgroundResource(R.mipmap.battery_green);
            tipImage5.setBackgroundResource(R.mipmap.battery_white);
        }else if(animStep == 5){
            tipImage1.setBackgroundResource(R.mipmap.battery_green);
            tipImage2.setBackgroundResource(R.mipmap.battery_green);
            tipImage3.setBackgroundResource(R.mipmap.battery_green);
            tipImage4.setBackgroundResource(R.mipmap.battery_green);
            tipImage5.setBackgroundResource(R.mipmap.battery_green);
            // The time to full is recomputed once per cycle, on the frame with all segments lit.
            updateChargingRemainingTime();
        }
    }
}
