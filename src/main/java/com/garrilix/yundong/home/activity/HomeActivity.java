/*
 * Hosts the main tabbed screen: onCreate builds the ViewPager and its tab indicator, reads launch
 * extras to pick the new or returning user path and any secondary screen to open, shows the status
 * notification and schedules delayed tasks. EventBus subscribers, active between onCreate and
 * onDestroy, react to update, battery, exit, page-switch and logout events. Public static
 * accessors expose private fields and the ad and dialog loaders to helper task classes that are
 * handed this activity. instanceStateSaved and pendingAdLoad let the reward dialog wait until
 * onResume when fragment state has already been saved.
 */
package com.garrilix.yundong.home.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.garrilix.yundong.Bean.AppUpdateEvent;
import com.garrilix.yundong.Bean.BatteryChangeEvent;
import com.garrilix.yundong.Bean.ExitAppEvent;
import com.garrilix.yundong.Bean.HomeViewPageEvent;
import com.garrilix.yundong.Bean.LogoutEvent;
import com.garrilix.yundong.R;
import com.garrilix.yundong.Ui.SignActivity;
import com.garrilix.yundong.cmgame.activity.XCMGameActivity;
import com.garrilix.yundong.home.view.tab.AlphaTabsIndicator;
import com.garrilix.yundong.lottery.activity.CircleLotteryActivity;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdCodeIdUtils;
import unnamed.AppUpdatePresenter;
import unnamed.AppUpdateTask;
import unnamed.BannerAdCallback;
import unnamed.DensityAdapter;
import org.greenrobot.eventbus.EventBus;
import unnamed.ExitAppTask;
import unnamed.FeedAdListener2;
import unnamed.HomeActivityCallback;
import unnamed.HomeSplashRunnable;
import unnamed.LogUtils;
import unnamed.MainPagerAdapter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.NewUserDialog;
import unnamed.NotificationChannelHelper;
import unnamed.NotificationHelper;
import unnamed.RecurrenceUtils;
import unnamed.RedDialogFeedAdListener;
import unnamed.ReturningUserTask;
import unnamed.SignRemindDialog;
import unnamed.StatisticsManager;
import unnamed.ThreadUtil;
import unnamed.TimeGate;
import unnamed.AdInitTask;
import unnamed.ToastUtils;
import unnamed.Prefs;

/**
 * 首页
 */
public class HomeActivity extends FragmentActivity {
    private MainPagerAdapter pagerAdapter;

    // 首页指示条
    private AlphaTabsIndicator tabsIndicator;
    /**
     * Instance field, also used as the fragment tag for both dialogs and exposed to helpers
     * through getLogTag.
     */
    private String TAG = "JLHomeActivity";
    /**
     * Time in milliseconds of the back press that last showed the exit toast; a second press
     * within 2000 ms of it exits.
     */
    private long lastBackPressTime = 0;
    // 是否进入游戏页面
    private boolean mToGame;
    /**
     * Set from the launch extras in parseIntentExtras and cleared once the matching screen has
     * been opened.
     */
    private boolean mToSign;
    private boolean mToLottery;
    private boolean mToHome;
    /**
     * Extra keys that callers put into the Intent that starts or re-delivers to this activity.
     */
    public static String toHomeExtra = "toHome";
    public static String toGameExtra = "toGame";
    public static String toSignExtra = "toSign";
    public static String toLotteryExtra = "toLottery";
    /**
     * Passed to both the pager adapter and the tab indicator; the game screen is opened from
     * extras only while this is false.
     */
    boolean hideCMGame = false;
    /**
     * Becomes true after the first onStop; onResume uses it to rerun the update check when the
     * presenter reports a forced update.
     */
    private boolean wasStopped;
    /**
     * Static, so the value set by handleNewUserIntent can be read without an activity reference;
     * true when the "isNew" extra is 0 or absent.
     */
    public static boolean isNewUser = true;
    /**
     * Read from the "gold" extra only when "isNew" is non-zero, then shown in the reward dialog.
     */
    private String goldCoins;
    private int pressCount = 0;
    private NotificationManager notificationManager;
    // 新用户判断标识
    private int newUserFlag;
    /**
     * Supplied from outside through setAdNative; the three ad load methods call it directly, so it
     * must be set before any of them runs.
     */
    private TTAdNative adNative;
    /**
     * Set through setPendingAdLoad; the next onResume shows the reward dialog and clears it.
     */
    private boolean pendingAdLoad;
    /**
     * True between onSaveInstanceState and the next onResume or onRestoreInstanceState, while
     * committing dialog fragments is not allowed.
     */
    private boolean instanceStateSaved;
    private AppUpdatePresenter updatePresenter;
    private SignRemindDialog remindDialog;
    private NewUserDialog rewardDialog;

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // Forces fontScale to 1 so text ignores the system font-size setting; the configuration is
        // only rewritten when it differs, which keeps this frequently called getter cheap.
        if (configuration.fontScale != 1) {
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * 处理 Intent 参数
     */
    private void parseIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        Bundle extras = intent.getExtras();
        if (extras != null) {
            mToGame = extras.getBoolean(toGameExtra, false);
            mToSign = extras.getBoolean(toSignExtra, false);
            mToLottery = extras.getBoolean(toLotteryExtra, false);
            mToHome = extras.getBoolean(toHomeExtra, false);
        }
        LogUtils.logError(TAG, "mToGame1 = " + mToGame + " ToSign1 = " + mToSign + " mToLottery1 = " + mToLottery + " mToHome = " + mToHome);
        // Each flag is reset after use: if a later intent carries no extras, the fields are not
        // overwritten, and a stale true would reopen the screen.
        if (mToGame && !hideCMGame) {
            startActivity(new Intent(HomeActivity.this, XCMGameActivity.class));
            mToGame = false;
        }
        if (mToSign) {
            startActivity(new Intent(HomeActivity.this, SignActivity.class));
            mToSign = false;
        }
        if (mToLottery) {
            startActivity(new Intent(HomeActivity.this, CircleLotteryActivity.class));
            mToLottery = false;
        }
        // Jumps to the main page without animation, and only when the pager is not already on
        // index 0.
        if (mToHome) {
            if (tabsIndicator != null) {
                if (tabsIndicator.getViewPager() != null) {
                    if (tabsIndicator.getViewPager().getCurrentItem() != 0) {
                        tabsIndicator.getViewPager().setCurrentItem(HomeViewPageEvent.HOME_MAIN_PAGE, false);
                    }
                }
            }
            mToHome = false;
        }
    }

    private void initNotification() {
        // Notification is shown unless the preference is explicitly false; a missing key counts as
        // true.
        boolean showNotification = Prefs.getOr("KEY_SHOW_NOTIFICATION_BAR", true);
        if (showNotification) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Android O and later need the channels created before posting; N and later use
            // showNotification, older versions the legacy builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannelHelper.createChannels(this);
                }
                NotificationHelper.getInstance().showNotification(this, notificationManager);
            } else {
                NotificationHelper.getInstance().showLegacyNotification(this, notificationManager);
            }
        }
    }

    /**
     * 检查更新
     */
    private void initUpdateApp() {
        LogUtils.logInfo("AppUpdatePresenter", "initUpdateApp ------ ");
        // Created once and kept, so onResume and onRequestPermissionsResult can reuse the same
        // presenter and read its isForced state.
        if (updatePresenter == null) {
            updatePresenter = new AppUpdatePresenter(this);
        }
        // Below Android M storage permission is granted at install; otherwise, without it, request
        // code 1000 is used and onRequestPermissionsResult runs checkUpdate once it is granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
            || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            updatePresenter.checkUpdate();
        } else {
            requestStoragePermission();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppUpdateEvent(AppUpdateEvent event) {
        // EventBus can still deliver after finish() has been called, so late events are dropped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (event != null && event.isUpdate()) {
            LogUtils.logError(TAG, "onAppUpdateEvent mUpdatePresenter");
            ThreadUtil.postDelayed(new AppUpdateTask(this), 2000L);

        }
    }

    @Override
    public void onBackPressed() {
        // The remind dialog takes priority unless the user opted out and both calendar permissions
        // are held and RecurrenceUtils finds a matching item; when TimeGate blocks the dialog, the
        // press does nothing.
        boolean or = Prefs.getOr("KEY_NO_SHOW_REMIND_DIALOG", false);
        if (!or && (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED || !RecurrenceUtils.hasMatchingItem(this))) {
            showRemindDialog();
        } else {
            // Example: last=0, press at 10000 shows the toast and stores 10000; press at 11500
            // (gap 1500) exits; a press at 12500 instead (gap 2500) would show the toast again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
                ToastUtils.showResId(R.string.biz_exit_app);
                lastBackPressTime = System.currentTimeMillis();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatteryChangeEvent(BatteryChangeEvent event) {
        if (event != null) {
            // Re-runs the whole notification setup, which also rereads the show-notification
            // preference.
            initNotification();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Density is adjusted before setContentView so the layout is inflated with the adjusted
        // display metrics.
        DensityAdapter.adjustDensity(this.getApplication(), this);
        setContentView(R.layout.activity_home);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);

        // 做了一个是否显示游戏中心的开关
        hideCMGame = true;
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), hideCMGame);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side alive so switching tabs does not recreate their
        // fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(pagerAdapter);

        tabsIndicator = (AlphaTabsIndicator) findViewById(R.id.alpha_indicator);
        tabsIndicator.setHideCMGame(hideCMGame);
        // The indicator gets the pager and the adapter gets the indicator, so page changes reach
        // both the tabs and the adapter.
        tabsIndicator.setViewPager(viewPager);

        pagerAdapter.setTabsIndicator(tabsIndicator);
        // Runs before parseIntentExtras; both read the same launch intent.
        handleNewUserIntent();
        initNotification();

        //处理其它标签的跳转
        parseIntentExtras();

        // Ad setup runs on AdInitTask 3000 ms after creation rather than during onCreate.
        scheduleDelayedAd();

        StatisticsManager.getInstance().onEvent(HomeActivity.this, "count_into_home");
        // Paired with EventBus.getDefault().unregister(this) in onDestroy; keep both calls together.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy to match the registration at the end of onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitAppEvent(ExitAppEvent event) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (event != null) {
            // An exit event finishes immediately; otherwise ExitAppTask runs after 300 ms with
            // this activity.
            if (event.isExit()) {
                finish();
                LogUtils.logInfo(TAG, "ExitAppEvent");
            } else {
                ThreadUtil.postDelayed(new ExitAppTask(this), 300);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeViewPageEvent(HomeViewPageEvent event) {
        if (event != null) {
            if (tabsIndicator != null) {
                if (tabsIndicator.getViewPager() != null) {
                    // The event's position is applied as given, without animation.
                    tabsIndicator.getViewPager().setCurrentItem(event.getPosition(), false);
                    LogUtils.logInfo(TAG, "onHomeViewPageEvent");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEventEvent(LogoutEvent event) {
        if (event != null) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // parseIntentExtras reads getIntent(), so the new intent must replace the stored one first
        // or the old extras would be parsed again.
        setIntent(intent);
        parseIntentExtras();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 100 results go to the remind dialog; code 1000 is the storage request from
        // requestStoragePermission. An empty result array, which Android delivers when a request
        // is interrupted, passes allPermissionsGranted.
        if (requestCode == 100 && remindDialog != null) {
            remindDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (requestCode == 1000 && allPermissionsGranted(grantResults)) {
            if (updatePresenter != null) {
                updatePresenter.checkUpdate();
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        instanceStateSaved = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fragment transactions are allowed again from here, so a dialog deferred while state was
        // saved can be shown now.
        instanceStateSaved = false;
        if (pendingAdLoad) {
            showUpdateDialog();
            pendingAdLoad = false;
        }
        if (updatePresenter != null && updatePresenter.isForced) {
            if (wasStopped) {
                LogUtils.logError(TAG, "onResume mUpdatePresenter");
                initUpdateApp();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Set after super so showUpdateDialog can skip committing the dialog fragment, which would
        // throw once state is saved.
        instanceStateSaved = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        wasStopped = true;
        LogUtils.logError(TAG, "onStop mUpdatePresenter");
    }

    private void handleNewUserIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        // Non-zero "isNew" sets isNewUser false, reads gold and posts HomeSplashRunnable; 0 or
        // missing sets it true and posts ReturningUserTask, both after 2000 ms.
        newUserFlag = extras.getInt("isNew", 0);
        if (newUserFlag != 0) {
            isNewUser = false;
            goldCoins = extras.getString("gold", "0");
            ThreadUtil.postDelayed(new HomeSplashRunnable(this), 2000L);
        } else {
            isNewUser = true;
            ThreadUtil.postDelayed(new ReturningUserTask(this), 2000L);
        }
        Log.e(TAG, "isNewUser = " + newUserFlag);
    }

    @TargetApi(23)
    public void requestStoragePermission() {
        // Request code 1000 is what onRequestPermissionsResult matches to rerun checkUpdate.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
        }
    }

    private void showRemindDialog() {
        // The dialog instance is reused and shown only when not already showing, so the same
        // fragment is not added twice.
        if (TimeGate.canShowStepDialog()) {
            if (remindDialog == null) {
                remindDialog = SignRemindDialog.newInstance();
                remindDialog.show(getSupportFragmentManager(), TAG);
            } else {
                if (!remindDialog.isShowing()) {
                    remindDialog.show(getSupportFragmentManager(), TAG);
                }
            }
        }
    }

    private void showUpdateDialog() {
        // Showing a DialogFragment after finish or after state save would fail, so those cases
        // return without showing.
        if (isFinishing() || isDestroyed() || instanceStateSaved) {
            return;
        }
        if (TimeGate.canShowTagDialog()) {
            if (rewardDialog == null) {
                rewardDialog = NewUserDialog.newInstance();
                // String concatenation turns goldCoins into the text the dialog displays.
                rewardDialog.showDialog(getSupportFragmentManager(), TAG, "" + goldCoins);
            } else {
                rewardDialog.showDialog(getSupportFragmentManager(), TAG, "" + goldCoins);
            }
            // The callback is reattached on every show, whether the dialog was just created or
            // reused.
            rewardDialog.setListener(new HomeActivityCallback(this));
        }
    }

    private void loadBannerAd() {
        // Each load asks for one express ad with the interstitial code id; BannerAdCallback
        // receives the result with this activity.
        AdSlot slot = new AdSlot.Builder().setCodeId(AdCodeIdUtils.getInterstitialCodeId()).setSupportDeepLink(true).setImageAcceptedSize(275, 265).setExpressViewAcceptedSize(270.0F, 0).setAdCount(1).build();
        adNative.loadNativeExpressAd(slot, new BannerAdCallback(this));
    }

    private void loadSecondBannerAd() {
        AdSlot slot = new AdSlot.Builder().setCodeId(AdCodeIdUtils.getFeedCodeId()).setSupportDeepLink(true).setImageAcceptedSize(240, 265).setExpressViewAcceptedSize(270.0F, 0).setAdCount(1).build();
        adNative.loadNativeExpressAd(slot, new RedDialogFeedAdListener(this));
    }

    private void loadFullAd() {
        // AdCodeIdUtils.maxAdCount is passed as the express view width for this splash-code
        // request.
        AdSlot slot = new AdSlot.Builder().setCodeId(AdCodeIdUtils.getSplashAdCodeId()).setSupportDeepLink(true).setImageAcceptedSize(720, 360).setExpressViewAcceptedSize(AdCodeIdUtils.maxAdCount, 0).setAdCount(1).build();
        adNative.loadNativeExpressAd(slot, new FeedAdListener2(this));
    }

    /**
     * 遍历权限获取结果
     */
    private boolean allPermissionsGranted(int[] grantResults) {
        // Returns false on the first denied result; an empty array returns true.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Static accessors let helper tasks that hold this activity reach its private fields and
     * methods.
     */
    public static String getLogTag(HomeActivity a) { return a.TAG; }
    public static void setAdNative(HomeActivity a, TTAdNative adNative) { a.adNative = adNative; }
    public static TTAdNative getAdNative(HomeActivity a) { return a.adNative; }
    public static void callLoadBannerAd(HomeActivity a) { a.loadBannerAd(); }
    public static void callLoadSecondBannerAd(HomeActivity a) { a.loadSecondBannerAd(); }
    public static void callLoadFullAd(HomeActivity a) { a.loadFullAd(); }
    public static boolean isStateSaved(HomeActivity a) { return a.instanceStateSaved; }
    public static void setPendingAdLoad(HomeActivity a, boolean pending) { a.pendingAdLoad = pending; }
    public static void callShowUpdateDialog(HomeActivity a) { a.showUpdateDialog(); }
    public static void callInitUpdateApp(HomeActivity a) { a.initUpdateApp(); }

    private void scheduleDelayedAd() {
        // AdInitTask runs 3000 ms after onCreate on ThreadUtil's delayed poster.
        ThreadUtil.postDelayed(new AdInitTask(this), 3000L);
    }
}
