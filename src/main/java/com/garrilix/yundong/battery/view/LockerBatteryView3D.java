/*
 * Shows battery state as a lock-screen widget: five segment images, a percentage, a tip line and
 * an hours/minutes estimate, all refreshed from BatteryUtil readings. Construction inflates the
 * layout, binds the child views and draws once through updateBatteryUi(0). updateBatteryUi picks a
 * level bucket and a charging or discharging look, fills in the time estimate, and ends by
 * cancelling any queued animation tick. While charging, scheduleUpdate and handleMsg form a 300 ms
 * loop in which advanceAnimation steps the segments through a fill cycle. The shared batteryStatus
 * field decides whether that loop continues, and the loop stops once the level reaches 100.
 */
package com.garrilix.yundong.battery.view;

import android.content.Context;
import android.graphics.Color;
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

public class LockerBatteryView3D extends LinearLayout implements WeakHandler.MessageListener{
	
	public View rootView;
	public TextView tipsView;
	public LinearLayout timeLayout;
	public TextView changeTipsView;
	public RelativeLayout bgLayout;
	public ImageView tipImage1, tipImage2, tipImage3, tipImage4, tipImage5;
	public ImageView changingImage;
	public TextView percentageView, goldView;		

	/**
	 * Bucket index chosen by updateBatteryUi: 0 below 20, then one step per 20 points, up to 5 at
	 * a level of 100 or more.
	 */
	public int levelIndex;
	public TextView hourView, minuteView;
	public Context context;
	
	/**
	 * Current frame of the charging fill cycle, kept in 0..5 by advanceAnimation; it starts at 0,
	 * so the first tick shows frame 1.
	 */
	public int animStep;	
	/**
	 * Read by handleMsg: a value of 1 or 2 keeps the tick loop running and 3 cancels it;
	 * updateBatteryUi forces it to 2 whenever the device is charging.
	 */
	public int batteryStatus;
 
	/**
	 * Created in a field initializer, so it already exists when the constructors call initView;
	 * its messages arrive in handleMsg.
	 */
	public Handler handler = new WeakHandler(this);

	public LockerBatteryView3D(Context context) {
		super(context);
		this.initView(context);
	}

	public LockerBatteryView3D(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView(context);
	}

	public LockerBatteryView3D(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initView(context);
	}

	/**
	 * A null context, or a failed inflate, leaves every view field null, and the null guards in
	 * the other methods then turn them into no-ops.
	 */
	public final void initView(Context context) {
		if (context == null) {
			return;
		}
		this.context = context;
		// With a root and attachToRoot set to true, inflate adds the layout under this view and
		// returns this view, so the lookups below search the inflated children.
		rootView = LayoutInflater.from(context).inflate(R.layout.battery_view_3d_locker_layout, this, true);
		if (rootView == null) {
			return;
		}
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
		hourView = (TextView) rootView.findViewById(R.id.battery_hour_num);
		minuteView = (TextView) rootView.findViewById(R.id.battery_m_num);
		
		// Draws the initial state with status 0, which neither continues nor cancels the tick loop
		// in handleMsg.
		this.updateBatteryUi(0);
	}
	
	/**
	 * Rebuilds the whole display from the current level and charging state. Each bucket sets every
	 * segment image, so no earlier frame survives. For example, level 45 while charging gives
	 * index 2, two green segments, three transparent ones and the time-to-full estimate.
	 */
	public void updateBatteryUi(int batteryStatus){
		if (this.context == null || changeTipsView == null || bgLayout == null || percentageView == null 
				|| tipImage1 == null || timeLayout == null || tipImage2 == null || tipImage3 == null || tipsView == null
				|| tipImage4 == null|| tipImage5 == null) {
			return;
		}
		
		this.batteryStatus = batteryStatus;
		// The level is read once here and reused for every bucket test below; the time helpers
		// read it again themselves.
		int level = BatteryUtil.getBatteryLevel(this.context);
		LogUtils.debug("BatteryView", "updateBatteryUI  level = " + level + " BatteryStatus = " + this.batteryStatus);
		boolean isCharging = BatteryUtil.isCharging(this.context);
		
		// Charging always overrides the passed status with 2, so a later tick in handleMsg keeps
		// animating.
		if (isCharging) {
			this.batteryStatus = 2;
			this.updateChargingTime();
		} else {
			this.updateUsedTime();
		}
		
		// The full state draws all five segments green and hides the charging icon, whether or not
		// the device is charging.
		if (level >= 100) {
			if (isCharging) {
				changeTipsView.setText("充电已完成");
				changeTipsView.setVisibility(View.VISIBLE);
			} else {
				changeTipsView.setVisibility(View.GONE);
			}
			// This runs even while charging, so at 100 the time fields show the usage estimate:
			// 100 times 12.2 is 1220 minutes, shown as 20 and 20.
			this.updateUsedTime();
			tipsView.setVisibility(View.VISIBLE);
			timeLayout.setVisibility(View.VISIBLE);
			this.levelIndex = 5;
			tipImage1.setBackgroundResource(R.mipmap.battery_green_3d);
			tipImage2.setBackgroundResource(R.mipmap.battery_green_3d);
			tipImage3.setBackgroundResource(R.mipmap.battery_green_3d);
			tipImage4.setBackgroundResource(R.mipmap.battery_green_3d);
			tipImage5.setBackgroundResource(R.mipmap.battery_green_3d);			

			bgLayout.setBackgroundResource(R.mipmap.battery_locker_bg);			

			percentageView.setText("100%");
			
			changingImage.setVisibility(View.GONE);
		}else{
			// Below 20 the bar shows one segment: green while charging, red otherwise.
			if (level < 20) {
				this.levelIndex = 0;
				if (isCharging) {
					tipsView.setVisibility(View.GONE);
					changeTipsView.setText("充满电预估");
					changingImage.setVisibility(View.VISIBLE);
					bgLayout.setBackgroundResource(R.mipmap.battery_locker_bg);
					
					tipImage1.setBackgroundResource(R.mipmap.battery_green_3d);
				}else{
					tipsView.setVisibility(View.VISIBLE);
					changeTipsView.setText("电量较低，建议充电");
					changingImage.setVisibility(View.GONE);
					tipImage1.setBackgroundResource(R.mipmap.battery_red_3d);
					bgLayout.setBackgroundResource(R.mipmap.battery_locker_bg);
				}
				timeLayout.setVisibility(View.VISIBLE);
				changeTipsView.setVisibility(VISIBLE);	
				// "#00000000" has zero alpha, so this clears a segment to fully transparent
				// instead of hiding the view, which keeps the layout spacing.
				tipImage2.setBackgroundColor(Color
						.parseColor("#00000000"));
				tipImage3.setBackgroundColor(Color
						.parseColor("#00000000"));
				tipImage4.setBackgroundColor(Color
						.parseColor("#00000000"));
				tipImage5.setBackgroundColor(Color
						.parseColor("#00000000"));
				
				// A reported level of 0 or below is displayed as 1%.
				if (level <= 0) {
					percentageView.setText("1%");
				}else{
					percentageView.setText(level + "%");
				}
			} else if (level >= 20 && level < 40) {
				this.levelIndex = 1;
				if (isCharging) {
					tipsView.setVisibility(View.GONE);
					changeTipsView.setText("充满电预估");
					changingImage.setVisibility(View.VISIBLE);
					tipImage1.setBackgroundResource(R.mipmap.battery_green_3d);
				}else{
					tipsView.setVisibility(View.VISIBLE);
					changingImage.setVisibility(View.GONE);

					changeTipsView.setText("电量一般，建议充电");
					tipImage1.setBackgroundResource(R.mipmap.battery_yellow_3d);
					bgLayout.setBackgroundResource(R.mipmap.battery_locker_bg);
				}
				bgLayout.setBackgroundResource(R.mipmap.battery_locker_bg);
				timeLayout.setVisibility(View.VISIBLE);
				changeTipsView.setVisibility(VISIBLE);	
				tipImage2.setBackgroundColor(Color
						.parseColor("#00000000"));
				tipImage3.setBackgroundColor(Color
						.parseColor("#00000000"));
				tipImage4.setBackgroundColor(Color
						.parseColor("#00000000"));
				tipImage5.setBackgroundColor(Color
						.parseColor("#00000000"));
				percentageView.setText(level + "%");

			} else if (level >= 40 && level < 60) {
				this.levelIndex = 2;
				if (isCharging) {
					tipsView.setVisibility(View.GONE);
					changeTipsView.setText("充满电预估");
					changingImage.setVisibility(View.VISIBLE);
					tipImage1.setBackgroundResource(R.mipmap.battery_green_3d);
					tipImage2.setBackgroundResource(R.mipmap.battery_green_3d);
				}else{
					tipsView.setVisibility(View.VISIBLE);
					changingImage.setVisibility(View.GONE);
					changeTipsView.setText("电量一般，建议充电");
					tipImage1.setBackgroundResource(R.mipmap.battery_yellow_3d);
					tipImage2.setBackgroundResource(R.mipmap.battery_yellow_3d);

				}
				changeTipsView.setVisibility(VISIBLE);
				bgLayout.setBackgroundResource(R.mipmap.battery_locker_bg);
				timeLayout.setVisibility(View.VISIBLE);
				tipImage3.setBackgroundColor(Color
						.parseColor("#00000000"));
				tipImage4.setBackgroundColor(Color
						.parseColor("#00000000"));
				tipImage5.setBackgroundColor(Color
						.parseColor("#00000000"));
				percentageView.setText(level + "%");

			} else if (level >= 60 && level < 80) {
				this.levelIndex = 3;
				tipImage1.setBackgroundResource(R.mipmap.battery_green_3d);
				tipImage2.setBackgroundResource(R.mipmap.battery_green_3d);
				tipImage3.setBackgroundResource(R.mipmap.battery_green_3d);
				
				tipImage4.setBackgroundColor(Color
						.parseColor("#00000000"));
				tipImage5.setBackgroundColor(Color
						.parseColor("#00000000"));
				percentageView.setText(level + "%");

				if (isCharging) {
					tipsView.setVisibility(View.GONE);
					changeTipsView.setVisibility(VISIBLE);
					changeTipsView.setText("充满电预估");
					changingImage.setVisibility(View.VISIBLE);
				} else {
					tipsView.setVisibility(View.VISIBLE);
					changeTipsView.setVisibility(View.GONE);
					changingImage.setVisibility(View.GONE);
				}
				bgLayout.setBackgroundResource(R.mipmap.battery_locker_bg);
				timeLayout.setVisibility(View.VISIBLE);
			} else if (level >= 80 && level < 100) {
				this.levelIndex = 4;

				tipImage1.setBackgroundResource(R.mipmap.battery_green_3d);
				tipImage2.setBackgroundResource(R.mipmap.battery_green_3d);
				tipImage3.setBackgroundResource(R.mipmap.battery_green_3d);
				tipImage4.setBackgroundResource(R.mipmap.battery_green_3d);
				tipImage5.setBackgroundColor(Color
						.parseColor("#00000000"));
				percentageView.setText(level + "%");

				if (isCharging) {
					tipsView.setVisibility(View.GONE);
					changeTipsView.setVisibility(VISIBLE);
					changeTipsView.setText("充满电预估");
					changingImage.setVisibility(View.VISIBLE);
				} else {
					tipsView.setVisibility(View.VISIBLE);
					changeTipsView.setVisibility(View.GONE);
					changingImage.setVisibility(View.GONE);
				}
				bgLayout.setBackgroundResource(R.mipmap.battery_locker_bg);
				timeLayout.setVisibility(View.VISIBLE);
			}
		}
		
		// Any pending tick is cancelled, so the charging animation resumes only after
		// scheduleUpdate is called again.
		this.clearMessages();
	}
	
	/**
	 * Estimates time to full charge at 1.5 minutes per missing point. For example, scale 100 and
	 * level 37 give 63 points, or 94.5 minutes, shown as "01" hours and "34" minutes.
	 */
	public final void updateChargingTime(){
		if (this.context == null || LockerBatteryView3D.this.hourView == null || LockerBatteryView3D.this.minuteView == null) {
			return;
		}
		int fullBattery = BatteryUtil.getBatteryScale(this.context);
		int level = BatteryUtil.getBatteryLevel(this.context);

		// The scale from BatteryUtil is taken as the full value, so the estimate does not assume a
		// scale of 100.
		int leftBattery = fullBattery - level;
		// about 1.5 minutes of charging per missing percent
		double leftHeartTime = leftBattery * 1.5;
		int hourInt = (int) Math.floor(leftHeartTime / 60);
		// The cast applies before %, so the fraction is dropped first: 94.5 becomes 94, and 94 %
		// 60 is 34.
		int minuteInt = (int) leftHeartTime % 60;
		
		// Values below 10 get a leading zero, so both fields keep at least two digits; 100 or more
		// hours would print three.
		if (hourInt < 10) {
			hourView.setText("0" + hourInt);
		}else{
			hourView.setText(hourInt + "");
		}
		
		if (minuteInt < 10) {
			minuteView.setText("0" + minuteInt);
		}else{
			minuteView.setText(minuteInt + "");
		}
		
		LogUtils.debug("BatteryView", "ChangingRemainingTime  leftBattery = " + leftBattery + " BatteryStatus = " + this.batteryStatus);

	}

	/**
	 * Estimates remaining usage at 12.2 minutes per remaining point. For example, level 37 gives
	 * 451.4 minutes, shown as "07" hours and "31" minutes.
	 */
	public final void updateUsedTime(){
		if (this.context == null || LockerBatteryView3D.this.hourView == null || LockerBatteryView3D.this.minuteView == null) {
			return;
		}
		int level = BatteryUtil.getBatteryLevel(this.context);
		// about 12.2 minutes of use per remaining percent
		double leftHeartTime = level * 12.2;
		int hourInt = (int) Math.floor(leftHeartTime/60);
		int minuteInt = (int) leftHeartTime % 60;
		
		if (hourInt < 10) {
			hourView.setText("0" + hourInt);
		}else{
			hourView.setText(hourInt + "");
		}
		
		if (minuteInt < 10) {
			minuteView.setText("0" + minuteInt);
		}else{
			minuteView.setText(minuteInt + "");
		}
		
		LogUtils.debug("BatteryView", "UsedRemainingTime  leftBattery = " + level + " BatteryStatus = " + this.batteryStatus);
	}
	
	/**
	 * Exposes the gold text view bound from the layout; this class never writes to it.
	 */
	public TextView getBatteryGoldView(){
		return this.goldView;
	}
	
	/**
	 * Handles the 1001 tick only while the device is charging. If it is not charging, the method
	 * returns without rescheduling, so unplugging ends the loop at the next tick.
	 */
	@Override
	public void handleMsg(Message msg) {
		switch (msg.what) {
		case 1001:
			if (this.context == null) {
				return;
			}
			boolean isCharging = BatteryUtil.isCharging(this.context);
			if (!isCharging) {
				return;
			}
			// Status 1 or 2 draws the next frame and queues the next tick; any other status lets
			// the loop lapse, and 3 also removes pending messages.
			if (batteryStatus == 1 || batteryStatus == 2) {
				advanceAnimation();
				scheduleUpdate();
			}
			
			if (batteryStatus == 3) {
				clearMessages();
			}
			
			break;
		}
	}
	
	public final void clearMessages() {
		if (handler == null) {
			return;
		}
		// A null token removes every pending callback and message on this handler, not only the
		// 1001 ticks.
		handler.removeCallbacksAndMessages(null);
	}
	
	/**
	 * Queues the next animation tick in 300 ms. A full cycle of six frames takes about 1.8
	 * seconds.
	 */
	public final void scheduleUpdate() {
		if (handler == null || this.context == null) {
			return;
		}
		// No tick is queued at 100 or above, so the loop ends with the full-battery display from
		// updateBatteryUi.
		if (BatteryUtil.getBatteryLevel(this.context) >= 100) {
			return;
		}
		handler.sendEmptyMessageDelayed(1001, 300);
	}
	
    /**
     * Steps the fill cycle 1, 2, 3, 4, 5, then 0. Frame n shows n green segments, and frame 0
     * clears all five, so the bar appears to fill and empty while charging.
     */
    public final void advanceAnimation() {
    	if (this.context == null) {
    		return;
    	}
    	// The wrap after 5 keeps the index within the six handled frames.
    	animStep ++;
    	if (animStep > 5) {
			animStep = 0;
		}  	
		
		if (animStep == 0) {
			tipImage1.setBackgroundColor(Color
					.parseColor("#00000000"));
			
			tipImage2.setBackgroundColor(Color
					.parseColor("#00000000"));
			tipImage3.setBackgroundColor(Color
					.parseColor("#00000000"));
			tipImage4.setBackgroundColor(Color
					.parseColor("#00000000"));
			tipImage5.setBackgroundColor(Color
					.parseColor("#00000000"));			
		}else if(animStep == 1){
			tipImage1.setBackgroundResource(R.mipmap.battery_green_3d);
			
			tipImage2.setBackgroundColor(Color
					.parseColor("#00000000"));
			tipImage3.setBackgroundColor(Color
					.parseColor("#00000000"));
			tipImage4.setBackgroundColor(Color
					.parseColor("#00000000"));
			tipImage5.setBackgroundColor(Color
					.parseColor("#00000000"));						
			
		}else if(animStep == 2){
			tipImage1.setBackgroundResource(R.mipmap.battery_green_3d);
			tipImage2.setBackgroundResource(R.mipmap.battery_green_3d);

			tipImage3.setBackgroundColor(Color
					.parseColor("#00000000"));
			tipImage4.setBackgroundColor(Color
					.parseColor("#00000000"));
			tipImage5.setBackgroundColor(Color
					.parseColor("#00000000"));						
			
		}else if(animStep == 3){
			tipImage1.setBackgroundResource(R.mipmap.battery_green_3d);
			tipImage2.setBackgroundResource(R.mipmap.battery_green_3d);
			tipImage3.setBackgroundResource(R.mipmap.battery_green_3d);

			tipImage4.setBackgroundColor(Color
					.parseColor("#00000000"));
			tipImage5.setBackgroundColor(Color
					.parseColor("#00000000"));						
			
		}else if(animStep == 4){
			tipImage1.setBackgroundResource(R.mipmap.battery_green_3d);
			tipImage2.setBackgroundResource(R.mipmap.battery_green_3d);
			tipImage3.setBackgroundResource(R.mipmap.battery_green_3d);
			tipImage4.setBackgroundResource(R.mipmap.battery_green_3d);

			tipImage5.setBackgroundColor(Color
					.parseColor("#00000000"));
			
		}else if(animStep == 5){
			tipImage1.setBackgroundResource(R.mipmap.battery_green_3d);
			tipImage2.setBackgroundResource(R.mipmap.battery_green_3d);
			tipImage3.setBackgroundResource(R.mipmap.battery_green_3d);
			tipImage4.setBackgroundResource(R.mipmap.battery_green_3d);
			tipImage5.setBackgroundResource(R.mipmap.battery_green_3d);
			
			// On the all-green frame the charging-time estimate is refreshed, about once every six
			// ticks.
			this.updateChargingTime();
		}
    }
    
    /**
     * Only stores the value; it takes effect at the next tick handled by handleMsg, and
     * updateBatteryUi overwrites it.
     */
    public void setBatteryStatus(int batteryStatus){
    	this.batteryStatus = batteryStatus;
    }
    
    
}
