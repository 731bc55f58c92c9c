/*
 * Shows a lock screen with clock, date, a 3D battery view and a slide-to-unlock control. onCreate
 * sets window flags, registers a broadcast receiver for screen, time, power and battery actions,
 * inflates the layout, binds views through initViews and registers with EventBus. The receiver
 * routes each action into handleAction, where a time tick refreshes the clock. BatteryChangeEvent
 * posts on EventBus drive the battery view. onDestroy destroys held ads and then undoes the
 * receiver and EventBus registrations.
 */
package com.garrilix.yundong.locker.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.garrilix.yundong.Bean.BatteryChangeEvent;
import com.garrilix.yundong.R;
import com.garrilix.yundong.battery.view.LockerBatteryView3D;
import com.garrilix.yundong.locker.widget.TouchToUnLockView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.TimeFormatter;
import unnamed.BackPressHelper;
import unnamed.ViewUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.LogUtils;
import unnamed.LockerSlideCallback;
import com.gyf.immersionbar.ImmersionBar;
import unnamed.Prefs;

public class LockerPreActivity extends FragmentActivity {

    /**
     * 屏幕状态监听广播
     */
    public ScreenStateReceiver screenReceiver;


    /**
     * 电池 3d view
     */
    public LockerBatteryView3D batteryView;

    /**
     * One Calendar reused by updateTime, reset to the current time on each call instead of being
     * reallocated.
     */
    public Calendar calendar = GregorianCalendar.getInstance();

    /**
     * "EEEE" gives the full weekday name and "MMM d" the abbreviated month with the day number,
     * both in the default locale at construction time.
     */
    public SimpleDateFormat week = new SimpleDateFormat("EEEE", Locale.getDefault());
    public SimpleDateFormat day = new SimpleDateFormat("MMM d", Locale.getDefault());



    /**
     * Set in initViews. The static accessor below returns null for it before that.
     */
    public View contentContainer;



    public TouchToUnLockView unlockView;



    /**
     * 正在展示的广告的集合
     */
    public List<TTNativeExpressAd> adList;

    /**
     * Both are bound in initViews before updateTime first writes to them.
     */
    public TextView timeText;
    public TextView dateText;


    public static View getContentContainer(LockerPreActivity activity) {
        return activity.contentContainer;
    }

    public final void setupStatusBar(){
        //设置statusbar 颜色
        ImmersionBar statusBarConfig = ImmersionBar.with(this);
        statusBarConfig.setFitsSystemWindows(false);
        statusBarConfig.setStatusBarDarkFont(false);
        statusBarConfig.setNavigationBarDarkIcon(true);
        statusBarConfig.setStatusBarColor("#ffffff");//状态栏颜色
        statusBarConfig.setNavigationBarColor("#ffffff");//导航栏颜色
        statusBarConfig.apply();
    }

    /**
     * 初始化view
     */
    public final void initViews() {
        // Every view is looked up after setContentView in onCreate, so ViewUtils.findView searches
        // the inflated activity_locker layout.
        batteryView = (LockerBatteryView3D) ViewUtils.findView(this,R.id.battery_view);

        contentContainer = ViewUtils.findView(this,R.id.relel_ContentContainer);

        //时间
        timeText = (TextView) ViewUtils.findView(this,R.id.txtv_LockTime);
        dateText = (TextView) ViewUtils.findView(this,R.id.txtv_LockDate);


        //解锁
        unlockView = (TouchToUnLockView) ViewUtils.findView(this,R.id.tulv_UnlockView);
        // Slide events go to LockerSlideCallback, which receives this activity.
        unlockView.setOnTouchToUnlockListener(new LockerSlideCallback(this));

        // Fills the clock right away instead of waiting up to a minute for the first time tick.
        updateTime();
    }

    /**
     * 注册广播
     */
    public void registerScreenReceiver() {
        // Guards against registering twice. unregisterScreenReceiver resets the field, so a later
        // call can register again.
        if(screenReceiver != null)
            return;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);

        screenReceiver = new ScreenStateReceiver();
        // Dispatch happens on the main thread, so broadcasts registered in onCreate arrive only
        // after onCreate finishes and initViews has bound timeText.
        registerReceiver(screenReceiver, filter);
    }

    /**
     * 移除广播
     * Unregister  Screen Receiver
     */
    public void unregisterScreenReceiver() {
        if(screenReceiver == null)
            return;
        // The field is cleared after unregistering, so a second call returns early instead of
        // unregistering the same receiver twice.
        unregisterReceiver(screenReceiver);
        screenReceiver = null;
    }



    /**
     * while ScreenReceiver action , trigger different events.
     */
    public void handleAction(String action) {
        // Accepts only non-empty actions. TIME_TICK arrives once a minute and is the branch that
        // refreshes the clock text.
        if(TextUtils.isEmpty(action))
            return;

        if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {

        } else if (action.equals(Intent.ACTION_TIME_TICK)) {
            //显示时间
            updateTime();
        } else if (action.equals(Intent.ACTION_POWER_CONNECTED) || action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
            //充电状态改变

        } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {

            //屏幕关闭
        }
    }

    /**
     * 屏幕、时间及电量状态广播
     */
    private class ScreenStateReceiver extends BroadcastReceiver {

        /**
         * Being an inner class, the receiver calls the enclosing activity's handleAction directly.
         * Actions with no name are dropped here.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                handleAction(action);
            }
        }

    }



    /**
     * 启动锁屏界面
     */
    public static void start(Context context) {

        if (null == context) {
            return;
        }

        // Uses its own key, "KEY_SHOW_LOCKER", which defaults to true, so the switch is separate
        // from the one in LockerActivity.
        boolean showLocker = Prefs.getOr("KEY_SHOW_LOCKER", Boolean.valueOf(true)).booleanValue();
        if (showLocker) {
            context.startActivity(createIntent(context));
        }
    }

    @NonNull
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LockerPreActivity.class);
        // NEW_TASK allows start() to be called from a non-activity context. EXCLUDE_FROM_RECENTS
        // hides the screen from the recents list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        return intent;
    }

    /**
     * 窗口设置
     * @param window
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final void setWindowFlags(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar();
        LogUtils.logError("LockerScreen", "LockerPreActivity onCreate ");

        // Flags are applied before the layout is inflated so the first frame already shows over
        // the keyguard.
        setWindowFlags(getWindow());

        registerScreenReceiver();//添加监听

        setContentView(R.layout.activity_locker);


        initViews();

        EventBus.getDefault().register(this);
    }
    /**
     * Runs on the main thread. Only events flagged as a battery change update the view, and the
     * status is logged whether or not the view exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatteryChangeEvent(BatteryChangeEvent event){
        if(event != null && event.isBatteryChanging()){
            if(batteryView != null){
                batteryView.updateBatteryUi(event.getStatus());
            }
            LogUtils.logError("LockerScreen", "onBatteryChangeEvent status = " + event.getStatus());

        }
    }

    @Override
    public void onBackPressed() {
        BackPressHelper.handleBackPressed(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ads are destroyed first, then the receiver and the EventBus registration are removed, so
        // no broadcast or event reaches a torn-down activity.
        destroyAds();
        unregisterScreenReceiver();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 屏蔽返回键和home键
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // unlockView is bound in initViews during onCreate, so it is set before the first onPause
        // or onResume.
        unlockView.pauseAnim();
    }

    @Override
    public void onResume() {
        // Outside API 26, orientation is forced to portrait before super.onResume. On API 26 it is
        // left as requested.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        super.onResume();
        unlockView.resumeAnim();

    }
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Each non-null ad in the list is destroyed, and a null list is skipped. The list itself is
     * left in place.
     */
    public final void destroyAds() {
        if (adList != null) {
            for (TTNativeExpressAd ad : adList) {
                if (ad != null) {
                    ad.destroy();
                }
            }
        }
    }

    public final void updateTime() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        timeText.setText(TimeFormatter.formatTime(this,System.currentTimeMillis()));
        // The date line reads as month and day, two spaces, then weekday. Both parts come from the
        // same calendar instant.
        dateText.setText(day.format(calendar.getTime())+"  "+week.format(calendar.getTime()));
    }




}
