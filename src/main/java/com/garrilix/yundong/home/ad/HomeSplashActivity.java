/*
 * Shows a full-screen splash ad and then forwards the user to HomeActivity. onCreate reads four
 * routing flags from the launching intent, builds a HomeSplashPresenter around the layout views,
 * and either checks runtime permissions first (API 23 and up) or loads the ad directly. The switch
 * to HomeActivity happens through goToHomeActivity, which is called when a CloseHomeSplashEvent
 * arrives on the main thread, when a permission request is denied or has another request code, or
 * when usage-stats access turns out to be granted. The activity registers with EventBus in
 * onCreate and unregisters in onDestroy, where it also cancels any config load and the circle
 * timer.
 */
package com.garrilix.yundong.home.ad;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.garrilix.yundong.Bean.CloseHomeSplashEvent;
import com.garrilix.yundong.R;
import com.garrilix.yundong.View.CircleTimerView;
import com.garrilix.yundong.base.BaseFragmentActivity;
import com.garrilix.yundong.home.activity.HomeActivity;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ConfigHolder;
import unnamed.PrefsKeyValueStore;
import org.greenrobot.eventbus.EventBus;
import unnamed.HomeSplashPresenter;
import unnamed.LogUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

public class HomeSplashActivity extends BaseFragmentActivity {
    public FrameLayout adContentLayout;
    public CircleTimerView circleTimerView;

    public CountdownView countDownView;
    public Context context;
    public TextView skipView;
    public TextView adTitleView;
    public RelativeLayout bottomLayout;
    /**
     * Created only by loadAppConfig and kept in a field so onDestroy can cancel a load that is
     * still running.
     */
    public ConfigHolder appConfigLoader;
    /**
     * Built in onCreate from the layout views; the permission callback, onResume and onStop all
     * call back into it, so those guard against it being null.
     */
    public HomeSplashPresenter splashAdManager;
    /**
     * These four routing flags are read from the launching intent in onCreate and passed unchanged
     * to HomeActivity under the same extra keys; each defaults to false when its extra is missing.
     */
    public boolean mToGame;
    public boolean mToSign;
    public boolean mToLottery;
    public boolean mToHome;

    @Override
    public void initStatusBar() {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.transparentStatusBar();
        statusBar.fitsSystemWindows(true);
        statusBar.navigationBarColor("#ffffff");
        statusBar.navigationBarDividerColor("#ffffff");
        statusBar.init();
    }

    public final void loadAppConfig() {
        // A new load is started only when the current config does not report itself as new, so an
        // existing fresh config is reused.
        if (!ConfigHolder.appConfig.isNewConfig()) {
            appConfigLoader = new ConfigHolder(null);
            appConfigLoader.loadConfig("");
        }
    }

    public final void goToHomeActivity() {
        // After the first call, finish() makes isFinishing() true, so a later trigger (event,
        // permission result or usage-access result) returns here instead of starting HomeActivity
        // a second time.
        if (isFinishing() || isDestroyed())
            return;

        PrefsKeyValueStore.getString("sid", this);
        Intent intent = new Intent(HomeSplashActivity.this, HomeActivity.class);
        Bundle bundle = new Bundle();
        // isNew and gold are added only when both the config and its user data exist; otherwise
        // HomeActivity receives the routing flags alone.
        if (ConfigHolder.appConfig != null && ConfigHolder.appConfig.getUserData() != null) {
            bundle.putInt("isNew", ConfigHolder.appConfig.getUserData().getIsNew());
            bundle.putString("gold", ConfigHolder.appConfig.getUserData().getGold());
        }
        bundle.putBoolean(HomeActivity.toLotteryExtra, mToLottery);
        bundle.putBoolean(HomeActivity.toGameExtra, mToGame);
        bundle.putBoolean(HomeActivity.toSignExtra, mToSign);
        bundle.putBoolean(HomeActivity.toHomeExtra, mToHome);
        intent.putExtras(bundle);
        startActivity(intent);
        HomeSplashActivity.this.finish();
        // Called right after finish() so the fade animations replace the default transition for
        // this switch.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1024 is the usage-access result. If the op is not MODE_ALLOWED, a toast
        // asks for the permission and the splash stays open; only the allowed case moves on to
        // HomeActivity.
        if (requestCode == 1024) {
            AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOps.checkOpNoThrow("android:get_usage_stats", Process.myUid(), getPackageName());
            boolean isStatAccessPermissionSet = (mode == AppOpsManager.MODE_ALLOWED);
            if (!isStatAccessPermissionSet) {
                ToastUtils.show("请允许使用该权限用于统计流量使用情况");
            } else {
                goToHomeActivity();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseHomeSplashEvent(CloseHomeSplashEvent e) {
        // goToHomeActivity runs before the log call, and its own guard makes repeated events
        // harmless.
        if (e != null) {
            goToHomeActivity();
            LogUtils.logInfo("HomeActivity", "onCloseHomeSplashEvent");
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because window features can no
        // longer be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.home_splash_activity);
        Intent intent = getIntent();
        // With no intent or no extras, all four flags keep their false default.
        if (intent != null && intent.getExtras() != null) {
            mToHome = intent.getExtras().getBoolean(HomeActivity.toHomeExtra, false);
            mToGame = intent.getExtras().getBoolean(HomeActivity.toGameExtra, false);
            mToSign = intent.getExtras().getBoolean(HomeActivity.toSignExtra, false);
            mToLottery = intent.getExtras().getBoolean(HomeActivity.toLotteryExtra, false);
        }
        LogUtils.logError("JLHomeActivity", "mToGame = " + mToGame + " ToSign = " + mToSign + " mToLottery = " + mToLottery + " mToHome = " + mToHome);
        context = this;
        skipView = (TextView) findViewById(R.id.skip_view);
        bottomLayout = (RelativeLayout) findViewById(R.id.bottom_lay);
        countDownView = (CountdownView) findViewById(R.id.count_down_view);
        adContentLayout = (FrameLayout) findViewById(R.id.ad_splash_content);
        circleTimerView = (CircleTimerView) findViewById(R.id.circleTimerView);
        splashAdManager = new HomeSplashPresenter(this, adContentLayout, bottomLayout, skipView, adTitleView, circleTimerView);
        splashAdManager.setCountdownView(countDownView);
        loadAppConfig();
        // On API 23 and later the presenter checks runtime permissions before loading. Older
        // versions grant permissions at install time, so the ad is loaded straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            splashAdManager.checkPermissionsAndLoad();
        } else {
            splashAdManager.loadBySdkType();
        }

        // Registered last, after the presenter and views exist, so an early CloseHomeSplashEvent
        // finds the activity ready; onDestroy removes the registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (appConfigLoader != null) {
            appConfigLoader.cancelLoad();
        }
        if (circleTimerView != null) {
            circleTimerView.cancel();
        }
    }

    /**
     * 开屏页一定要禁止用户对返回按钮的使用 注意：if监听的代码不能注释掉！！！
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key before super sees it, so back cannot dismiss the splash;
        // all other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any request code other than 1000, or any denied permission, skips the ad and goes
        // straight to HomeActivity.
        if (requestCode == 1000 && allPermissionsGranted(grantResults)) {
            // 如果所需权限都允许了
            splashAdManager.loadBySdkType();
        } else {
            goToHomeActivity();
        }
    }

    @Override
    public void onResume() {
        // The circle timer is hidden again on every resume, after the presenter's own onResume has
        // run.
        if (splashAdManager != null) {
            splashAdManager.onResume();
        }
        if (circleTimerView != null) {
            circleTimerView.setVisibility(View.GONE);
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Every stop, including the one caused by leaving for HomeActivity, is reported to the
        // presenter through markAdLoaded.
        if (splashAdManager != null) {
            splashAdManager.markAdLoaded();
        }

    }

    /**
     * Stops at the first PERMISSION_DENIED. For example, {GRANTED, DENIED} gives false, while an
     * empty array gives true because the loop never runs.
     */
    public final boolean allPermissionsGranted(int[] grantResults) {
        boolean flag = true;
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                flag = false;
                break;
            }
        }
        return flag;
    }


}
