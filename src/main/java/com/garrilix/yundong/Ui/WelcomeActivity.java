/*
 * Launch screen that decides when to move on to HomeSplashActivity. On Android 6 and later with
 * fine location not yet granted, it asks for it and jumps on the result whatever the outcome;
 * otherwise it sets isToSplash, starts a config load whose success or failure triggers the jump,
 * plus a three-second timeout that jumps if neither has. jumpToHomeSplash does nothing once the
 * activity is finishing, so only the first trigger counts. Alongside, it preloads an express ad
 * and stores a width value in AdCodeIdUtils, and a separate path checks usage-stats access through
 * request code 1024 and a permission dialog.
 */
package com.garrilix.yundong.Ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.garrilix.yundong.R;
import com.garrilix.yundong.Utils.AppApplication;
import com.garrilix.yundong.home.ad.HomeSplashActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.TimeGate;
import unnamed.AdCodeIdUtils;
import unnamed.AdSdkManager;
import unnamed.ConfigHolder;
import unnamed.DeviceUtils;
import unnamed.LogUtils;
import unnamed.ToastUtils;
import unnamed.LoadCallback;
import com.gyf.immersionbar.ImmersionBar;
import unnamed.WeakHandler;
import unnamed.RequestPermissionDialog;
import unnamed.ThreadUtil;
import unnamed.UsageAccessClickListener;
import unnamed.WelcomeAdListener;
import unnamed.WelcomeInitTask;

public class WelcomeActivity extends FragmentActivity implements LoadCallback, WeakHandler.MessageListener {
    /**
     * Delay of the timeout message posted by startConfigTimeout.
     */
    public final int splashDelayMillis = 3000;
    /**
     * The what value handleMsg matches.
     */
    public final int timeoutMessageWhat = 10000;
    public WeakHandler mHandler;
    /**
     * Set on the first jump so a later timeout skips it.
     */
    public boolean hasJumped;
    /**
     * Lets onSuccess and onFail jump only on the path that started the config load; stays false
     * while the location prompt is open.
     */
    public boolean isToSplash;
    public ConfigHolder configLoader;
    public RequestPermissionDialog permissionDialog;
    public Context context;
    public TTAdNative adNative;
    public View splashView;
    public String TAG = "JLWelcomeActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashView = View.inflate(this, R.layout.welcome, null);
        setContentView(splashView);
        setupStatusBar();
        this.context = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isToSplash = false;
            requestLocationPermission();
        } else {
            isToSplash = true;
            startConfigTimeout();
        }
        initAds();
        LogUtils.logError("WelcomeActivity", "onCreate ");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first.
        ThreadUtil.execute(new WelcomeInitTask(this));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the load and removing every pending message (a null token matches all) stops
        // a late callback or timeout after destruction.
        if (configLoader != null) {
            configLoader.cancelLoad();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public void onSuccess(int code, String str) {
        LogUtils.logError("WelcomeActivity", "onSuccess " + " isToSplash = " + isToSplash);
        if (isToSplash) {
            jumpToHomeSplash();
        }
    }

    @Override
    public void onFail(String errMsg) {
        LogUtils.logError("WelcomeActivity", "onFail " + " errMsg = " + errMsg + " isToSplash = " + isToSplash);
        if (isToSplash) {
            jumpToHomeSplash();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void requestLocationPermission() {
        List<String> permissions = new ArrayList<String>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // Nothing to ask for means the permission is already held, so the config-load path starts
        // as on older devices.
        if (permissions.size() == 0) {
            isToSplash = true;
            startConfigTimeout();
        } else {
            String[] array = new String[permissions.size()];
            permissions.toArray(array);
            requestPermissions(array, 1000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1000:
                // The jump happens whether or not the permission was granted; no config load or
                // timeout runs on this path.
                jumpToHomeSplash();
                LogUtils.logError("WelcomeActivity", "onRequestPermissionsResult ");
                break;
            default:
                break;
        }
    }

    public final void showRequestPermissionDialog() {
        if (!isFinishing() && !isDestroyed()) {
            // TimeGate spaces out repeated calls; the dialog is created once and shown again only
            // when not visible, and the OK listener is set on each pass.
            if (TimeGate.canClickSpaced()) {
                if (permissionDialog == null) {
                    permissionDialog = RequestPermissionDialog.newInstance();
                    permissionDialog.show(getSupportFragmentManager(), "RequestPermissionDialog");
                } else if (!permissionDialog.isShowing()) {
                    permissionDialog.show(getSupportFragmentManager(), "RequestPermissionDialog");
                }
                permissionDialog.setOkClickListener(new UsageAccessClickListener(this));
            }
        }
    }

    public final void jumpToHomeSplash() {
        // After finish() isFinishing() is true, so whichever of the config callbacks, the timeout
        // or a permission result arrives second does nothing.
        if (!isFinishing() && !isDestroyed()) {
            hasJumped = true;

            Intent intent = new Intent(WelcomeActivity.this, HomeSplashActivity.class);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        }
    }


    @TargetApi(23)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1024 is the usage-access request; while access is refused the dialog is shown again, so
        // the jump only follows a grant.
        if (requestCode == 1024) {
            AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), getPackageName());
            boolean granted = mode == AppOpsManager.MODE_ALLOWED;
            if (!granted) {
                ToastUtils.showText("请允许使用该权限用于统计流量使用情况");
                showRequestPermissionDialog();
            } else {
                jumpToHomeSplash();
            }
        }
    }


    public void setupStatusBar() {
        ImmersionBar immersionBarBuilder = ImmersionBar.with(this);
        immersionBarBuilder.transparentStatusBar(false);
        immersionBarBuilder.hideNavigationBar(false);
        immersionBarBuilder.fitsSystemWindows(true);
        immersionBarBuilder.navigationBarColor("#ffffff");
        immersionBarBuilder.navigationBarDividerColor("#ffffff");
        immersionBarBuilder.init();
    }


    public final void initAds() {
        adNative = AdSdkManager.getAdManager().createAdNative(AppApplication.getAppContext());
        AdSdkManager.getAdManager().requestPermissionIfNecessary(AppApplication.getAppContext());
        if (context != null) {
            //获取屏幕宽度
            int screenWidth = DeviceUtils.getScreenWidth(context);
            // Screen width in dp minus 20, floored at 340: a 1080 px screen at density 3 is 360
            // dp, giving 340; a 320 dp screen gives 300, raised to 340. The field is static, so
            // the value is shared app-wide.
            AdCodeIdUtils.maxAdCount = DeviceUtils.pxToDp(context, screenWidth) - 20;//去掉外边距的宽度
            if (AdCodeIdUtils.maxAdCount < 340) {
                AdCodeIdUtils.maxAdCount = 340;
            }
            LogUtils.logDebug("WelcomeActivity", "activityFeedWidth = " + AdCodeIdUtils.maxAdCount + " screenWidth = " + screenWidth);
        }
        // Without an ad client no ad is requested, but the width above is still stored.
        if (adNative == null) {
            return;
        }
        loadExpressAd();
    }

    public final void loadExpressAd() {
        // One ad is requested; the result goes to WelcomeAdListener.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdCodeIdUtils.getInterstitialCodeId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(275, 265)
                .setExpressViewAcceptedSize(270, 0)
                .setAdCount(1)
                .build();
        adNative.loadNativeExpressAd(adSlot, new WelcomeAdListener(this));
    }

    public final void startConfigTimeout() {
        // The activity is the LoadCallback, so onSuccess or onFail follow; the timeout is posted
        // right after, and whichever comes first leads to the jump.
        configLoader = new ConfigHolder(this);
        configLoader.loadConfig("");
        mHandler = new WeakHandler(this);
        mHandler.sendEmptyMessageDelayed(timeoutMessageWhat, splashDelayMillis);
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == timeoutMessageWhat) {
            // Skipped if a callback already jumped.
            if (!hasJumped) {
                jumpToHomeSplash();
                LogUtils.logDebug("WelcomeActivity", "获取配置信息超时，跳到开屏页面");
            }
        }
    }

    /**
     * Static accessor for the log tag.
     */
    public static String getLogTag(WelcomeActivity activity) {
        return activity.TAG;
    }
}
