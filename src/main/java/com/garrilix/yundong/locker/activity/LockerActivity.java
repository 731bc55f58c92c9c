/*
 * Shows an ad over the lock screen. onCreate lets the window appear above the keyguard, sets a
 * transparent layout and calls showLockScreen, which picks a full-screen video, a splash ad placed
 * in the layout's views, or a gift dialog. When ConfigHolder holds no lock-screen list, the pick
 * comes from a fixed ten-slot random table. Otherwise applyRatios writes the server ratios into
 * static fields of AdTypeConfig, WeightedSceneChooser and AdRatios, and AdTypeConfig.pickAdSdkType
 * then reads them. Follow-up tasks are delayed either on mHandler, which onDestroy clears, or
 * through ThreadUtil. A CloseFullScreenVideoEvent posted on EventBus finishes the activity.
 */
package com.garrilix.yundong.locker.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.garrilix.yundong.Bean.AppConfigBean;
import com.garrilix.yundong.Bean.CloseFullScreenVideoEvent;
import com.garrilix.yundong.R;
import com.garrilix.yundong.Ui.FullScreenVideoActivity;
import com.garrilix.yundong.View.CircleTimerView;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ThreadUtil;
import unnamed.SplashAdPresenter;
import org.greenrobot.eventbus.EventBus;
import unnamed.GiftTipsDialog;
import unnamed.BackPressHelper;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TimeGate;
import unnamed.AdCodeIdUtils;
import unnamed.FullScreenAdPresenter;
import unnamed.WeightedSceneChooser;
import unnamed.AdTypeConfig;
import unnamed.AdRatios;
import unnamed.LogUtils;
import unnamed.LockerCloseListener;
import unnamed.LockerFinishTask;
import unnamed.NumberParser;
import unnamed.DelayedFinishTask2;
import unnamed.DelayedDialogTask;
import unnamed.ConfigHolder;
import com.gyf.immersionbar.ImmersionBar;
import unnamed.Prefs;

//锁屏界面

public class LockerActivity extends FragmentActivity {



    /**
     * Lock-screen entries read from ConfigHolder in showLockScreen. Null means the server sent
     * none, and the local random table is used instead.
     */
    public List<AppConfigBean.LockScreenBean> lockScreenConfigs;

    public  RelativeLayout rootLayout;//关闭的窗口

    /**
     * Value returned by AdTypeConfig.pickAdSdkType on the configured path. It stays 0 when the
     * local random path runs.
     */
    public int adSdkType;

    /**
     * Bound to the main looper so posted tasks can touch views. onDestroy removes everything
     * queued here, which is why scheduleCheck posts through it.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    public TextView skipView;//跳过按钮

    public RelativeLayout bottomLayout;//底部

    public CircleTimerView circleTimerView;


    /**
     * Created on the first showDialogAd call and reused afterwards, so repeated calls re-show one
     * dialog instead of stacking new ones.
     */
    public GiftTipsDialog adDialog = null;


    public FrameLayout adContainer;//开屏显示view


    public TextView descView;//底部文字


    public SplashAdPresenter splashAd;

    public CountdownView countDownView;


    /**
     * Created lazily by launchFullScreenVideo and kept for later calls on this instance.
     */
    public FullScreenAdPresenter screenHelper;




    /**
     * Pins fontScale to 1.0 so the layout ignores the system font-size setting. For example, a
     * user scale of 1.3 is reset to 1.0 and the resources are updated before they are returned.
     * Calls after that find the scale already at 1.0 and skip the update.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration newConfig = resources.getConfiguration();
        if (newConfig.fontScale != 1.0f) {
            newConfig.fontScale = 1.0f;
            resources.updateConfiguration( newConfig, resources.getDisplayMetrics() );
        }
        return resources;
    }

    /**
     * Uses ImmersionBar to set both bars white, light status-bar icons and dark navigation icons,
     * and lets content draw under the bars because fitsSystemWindows is off.
     */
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
     * 弹窗
     */
    public final void showDialogAd(){

        // Showing a dialog fragment on a finishing or destroyed activity would fail, so the method
        // stops here. The 5 s follow-up is not queued in that case either.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // TimeGate decides whether enough time has passed to show the dialog. When it refuses,
        // only the delayed task below is queued.
        if (TimeGate.canShowDialogTwoAndHalf()) {
            if (adDialog == null) {

                adDialog = GiftTipsDialog.newInstance();
                adDialog.showDialog(getSupportFragmentManager(), "LockerActivity", 2);

            } else {
                // Re-showing an already visible dialog would add it twice under the same tag.
                if (!adDialog.isShowing()) {
                    adDialog.showDialog(getSupportFragmentManager(), "LockerActivity", 2);
                }
            }
        }

        // Queued through ThreadUtil rather than mHandler, so onDestroy does not cancel it. It
        // runs 5 s later whether or not the dialog was shown.
        ThreadUtil.postDelayed(new DelayedDialogTask(this), 5000L);


    }



    /**
     * 直接启动全屏通路
     */
    public final void launchFullScreenVideo() {
        // On API 26 exactly, video goes through FullScreenVideoActivity and this activity finishes
        // at once. On every other level, the presenter shows it inside this activity.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            Intent intent = new Intent(this, FullScreenVideoActivity.class);

            startActivity(intent);
            finish();
        } else {
            if (screenHelper == null) {
                screenHelper = new FullScreenAdPresenter(this);
            }
            screenHelper.startShow();

        }
    }


    /**
     * 解析并应用后台配置的占比
     */
    public final void applyRatios() {
        // Nothing to apply when showLockScreen found no config, so the static ratios keep whatever
        // values they had.
        if (null == lockScreenConfigs) {
            return;
        }

        // Each ratio string is a whole percentage turned into a fraction. For example, "35" gives
        // 35 / 100.0 = 0.35. When the same type appears again later in the list, its value
        // overwrites the earlier one, and null entries are skipped.
        for (int i = 0; i < lockScreenConfigs.size(); i++) {
            AppConfigBean.LockScreenBean bean = lockScreenConfigs.get(i);
            if (null == bean) {
                continue;
            }
            switch (bean.getType()) {
                case "1":
                    AdTypeConfig.type1Ratio = (double) NumberParser.parseInt(bean.getRatio()) / 100.0;
                    continue;
                // Type "2" also carries sub-entries, whose "1" and "2" ratios become the two
                // WeightedSceneChooser weights used by pickSceneId.
                case "2":
                    AdTypeConfig.type2Ratio = (double) NumberParser.parseInt(bean.getRatio()) / 100.0;
                    List<AppConfigBean.LockScreenBean.SubtypeBean> subtype = bean.getSubtype();
                    if (null != subtype) {
                        for (int j = 0; j < subtype.size(); j++) {
                            AppConfigBean.LockScreenBean.SubtypeBean sub = subtype.get(j);
                            if (null == sub) {
                                continue;
                            }
                            switch (sub.getType()) {
                                case "1":
                                    WeightedSceneChooser.firstWeight = (double) NumberParser.parseInt(sub.getRatio()) / 100.0;
                                    break;
                                case "2":
                                    WeightedSceneChooser.secondWeight = (double) NumberParser.parseInt(sub.getRatio()) / 100.0;
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    break;
                case "3":
                    AdTypeConfig.type3Ratio = (double) NumberParser.parseInt(bean.getRatio()) / 100.0;
                    break;
                // Type "4" works like type "2", but its sub-ratios go to AdRatios.ratioA and
                // ratioB.
                case "4":
                    AdTypeConfig.type4Ratio = (double) NumberParser.parseInt(bean.getRatio()) / 100.0;
                    List<AppConfigBean.LockScreenBean.SubtypeBean> subtype1 = bean.getSubtype();
                    if (null != subtype1) {
                        for (int j = 0; j < subtype1.size(); j++) {
                            AppConfigBean.LockScreenBean.SubtypeBean sub = subtype1.get(j);
                            if (null == sub) {
                                continue;
                            }
                            switch (sub.getType()) {
                                case "1":
                                    AdRatios.ratioA = (double) NumberParser.parseInt(sub.getRatio()) / 100.0;
                                    break;
                                case "2":
                                    AdRatios.ratioB = (double) NumberParser.parseInt(sub.getRatio()) / 100.0;
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 根据配置随机展示广告
     */
    public final void showLockScreen() {
        // Read fresh on every call, so a config that arrives between lock events is used the next
        // time.
        lockScreenConfigs = ConfigHolder.appConfig.getLockScreen();

        if (lockScreenConfigs == null) {
            //本地控制广告
            int adType = randomAdType();
            LogUtils.logError("LockerActivity", "onCreate mLockScreenConfigList is null local random = " + adType);
            // Slots 1 and 4, and any other value, start the full-screen video plus the 1 s check.
            // Slot 2 shows the splash and slot 3 the dialog.
            if (adType == 1) {
                launchFullScreenVideo();
                scheduleCheck();
            } else if (adType == 2) {
                showSplashAd();
            } else if (adType == 3) {
                showDialogAd();

            } else if (adType == 4) {
                launchFullScreenVideo();
                scheduleCheck();
            } else {
                launchFullScreenVideo();
                scheduleCheck();
            }

        } else {
            //广告配置
            applyRatios();

            adSdkType = AdTypeConfig.pickAdSdkType();

            // 12 leads to the dialog whichever scene pickSceneId returns, and 13 leads to the
            // splash. Any other value starts the full-screen video plus the 1 s check.
            if (adSdkType == 12) {

                if (WeightedSceneChooser.pickSceneId() == 142) {

                    showDialogAd();
                } else {

                    showDialogAd();
                }

            } else if (adSdkType == 13) {
                showSplashAd();

            } else {
                launchFullScreenVideo();
                scheduleCheck();
            }
            LogUtils.logError("LockerActivity", "onCreate mLockScreenConfigList is not null mAdSdkType = " + adSdkType);

        }

    }



    /**
     * 延迟1秒安排检查任务
     */
    public final void scheduleCheck() {
        // Posted on mHandler instead of ThreadUtil, so onDestroy cancels the task if the activity
        // is destroyed within the second.
        if (null != mHandler) {
            mHandler.postDelayed(new DelayedFinishTask2(this), 1000);
        }
    }



    /**
     * NEW_TASK lets a non-activity context, such as a service or receiver, start the activity.
     * EXCLUDE_FROM_RECENTS keeps it out of the recents list.
     */
    @NonNull
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LockerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        return intent;
    }

    public static void start(Context context) {

        if (null == context) {
            return;
        }

        // The stored flag defaults to true, so the screen shows unless "KEY_SHOW_LOCKER_AD" has
        // been saved as false. A null context returns silently above.
        boolean showLocker = Prefs.getOr("KEY_SHOW_LOCKER_AD", Boolean.valueOf(true)).booleanValue();

        //通过全局开关控制是否展示锁屏界面
        if (showLocker) {
            context.startActivity(createIntent(context));
        }
    }
    /**
     * @return 广告类型  1.全屏视频  2.开屏  3.弹窗  4.全屏视频
     */
    public final int randomAdType() {

        //30%开屏
        if (AdCodeIdUtils.isOldUser()) {
            // Ten slots hold 1 twice, 2 three times, 3 twice and 4 three times, giving 20/30/20/30
            // percent. For example, Math.random() = 0.73 gives index 7, which returns 2 (splash).
            return new int[]{1, 2, 3, 4, 1, 2, 4, 2, 3, 4}[(int) (Math.random() * (10))];

        } else {
            return new int[]{1, 2, 3, 4, 1, 2, 4, 2, 3, 4}[(int) (Math.random() * (10))];

        }

    }



    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before showLockScreen so a close event posted while the ad flow starts is
        // still received.
        EventBus.getDefault().register(this);


        setupStatusBar();
        LogUtils.logError("LockerActivity", "LockerActivity onCreate ");

        // Window flags are set before setContentView so the first frame already appears above the
        // keyguard.
        setWindowFlags(getWindow());

        // showSplashAd looks up views in this layout, so it has to be inflated before
        // showLockScreen runs.
        setContentView(R.layout.activity_locker_transparent);

        rootLayout = (RelativeLayout)this.findViewById(R.id.root_lay);

        rootLayout.setOnClickListener(new LockerCloseListener(this));

        // The ad choice runs on every creation. Because of BROUGHT_TO_FRONT, a start that reuses a
        // running instance does not pick again.
        showLockScreen();



    }
    /**
     * Delivered on the main thread. Any non-null event finishes the activity, whichever ad flow is
     * active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(CloseFullScreenVideoEvent continueEvent){
        if (continueEvent != null) {
            finish();
        }
    }

    @Override public void onBackPressed() {
        BackPressHelper.handleBackPressed(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels tasks queued by scheduleCheck. Work posted through ThreadUtil is untouched and
        // may still reach this instance after it is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);

    }

    /**
     * Home and back key-downs are consumed here, and every other key gets the default handling.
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
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null until showSplashAd has run, so resuming after other ad paths does nothing here.
        if (null != circleTimerView) {
            circleTimerView.setVisibility(View.GONE);
        }
    }



    /**
     * 展示开屏广告
     */
    public final void showSplashAd() {
        // The views are looked up only when the splash path is chosen, so these fields stay null
        // on the video and dialog paths.
        skipView = (TextView) findViewById(R.id.skip_view);

        bottomLayout = (RelativeLayout) findViewById(R.id.bottom_lay);

        circleTimerView = (CircleTimerView) findViewById(R.id.circleTimerView);

        countDownView = (CountdownView) findViewById(R.id.count_down_view);

        adContainer = (FrameLayout) findViewById(R.id.ad_splash_content);

        // The presenter receives the container and its bottom, skip and timer views. The countdown
        // view is attached separately before loadAd starts the request.
        splashAd = new SplashAdPresenter(this, adContainer, bottomLayout, skipView, descView,circleTimerView);
        splashAd.setCountdownView(countDownView);
        splashAd.loadAd();

        // Ends the splash flow after 10 s through LockerFinishTask. As with ThreadUtil tasks
        // above, onDestroy does not cancel it.
        ThreadUtil.postDelayed(new LockerFinishTask(this), 10000L);
    }


    /**
     * 窗口设置
     *
     * @param window
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final void setWindowFlags(Window window) {

        window.getAttributes();

        // SHOW_WHEN_LOCKED lets the window draw over the keyguard. DISMISS_KEYGUARD removes a
        // non-secure keyguard while this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);


    }


}
