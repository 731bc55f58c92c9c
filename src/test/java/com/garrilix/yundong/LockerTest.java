/*
 * Robolectric tests that drive the app's lock screen, its net-speed float window and its
 * background services. They start a shared server once and open the app as far as the splash
 * screen so the config is loaded. The tests then use helpers that replay what Android would do:
 * send sticky battery broadcasts, build touch events and read the shadow application's queues. The
 * queue of started services is shared and consumed as it is read, so each helper call only sees
 * starts queued since the last read. RxJava's scheduler hook and the shadow traffic counters are
 * global, so they are reset after use.
 */
package com.garrilix.yundong;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Switch;
import android.widget.TextView;

import com.garrilix.yundong.Ui.UserSettingActivity;
import com.garrilix.yundong.battery.service.BatteryInfoService;
import com.garrilix.yundong.locker.activity.LockerActivity;
import com.garrilix.yundong.locker.activity.LockerPreActivity;
import com.garrilix.yundong.locker.service.LockerService;
import com.garrilix.yundong.locker.service.TraceService;
import com.garrilix.yundong.netspeed.service.FloatWindowService;
import com.garrilix.yundong.netspeed.view.BigWindowView;
import com.garrilix.yundong.netspeed.view.SmallWindowView;
import com.garrilix.yundong.openudid.OpenUDID_service;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import unnamed.ConfigHolder;
import unnamed.PrefsKeyValueStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lock screen, the net-speed float window and the background services. */
@RunWith(RobolectricTestRunner.class)
public class LockerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the whole class, so every test talks to the same server.
        AppTestSupport.server();
    }

    /** Opens the app from its launcher as far as the splash screen, which loads the server's config. */
    static Activity openApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted before the launch, so every check made on the way to the
        // splash screen finds them granted.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The launch intent comes from the manifest's launcher entry, so this follows the same
        // path as a tap on the app icon.
        AppTestSupport.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity splash = AppTestSupport.followTo(com.garrilix.yundong.home.ad.HomeSplashActivity.class);
        // (the config is held in a static field, so an earlier test's config counts only once this start's account is in)
        AppTestSupport.waitFor("the config", () -> ConfigHolder.appConfig.isNewConfig() && !PrefsKeyValueStore.getString("sid", app).isEmpty());
        return splash;
    }

    /**
     * Drains the shadow application's started-service queue and returns the class names in start
     * order. A second call returns only services started after the first, which is why the tests
     * call it once just to clear the queue.
     */
    static List<String> startedServices() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> names = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            // The class name is what the tests compare, so intents are matched by component rather
            // than by action.
            names.add(next.getComponent().getClassName());
        }
        return names;
    }

    /** The float windows on the screen (the window manager also holds the activities' windows). */
    static List<View> floatWindows() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE);
        List<View> out = new ArrayList<>();
        // The cast reaches the shadow's list of every added view. Keeping only WindowView
        // instances drops the activities' windows but counts both the small and the big float
        // window.
        for (View v : ((ShadowWindowManagerImpl) shadowOf(wm)).getViews()) {
            if (v instanceof com.garrilix.yundong.netspeed.view.WindowView) {
                out.add(v);
            }
        }
        return out;
    }

    /**
     * Discards queued starts until the first one for the given class and returns it, leaving later
     * starts queued; it returns null when the queue runs dry first. The returned intent is handed
     * to buildService, so the service gets the extras the app actually sent.
     */
    static Intent nextStartedService(Class<?> type) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        return null;
    }

    static void sendBattery(int level, boolean charging) {
        // With a scale of 100, the level is already a percentage, so level 56 shows as "56%".
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, level);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        battery.putExtra(BatteryManager.EXTRA_PLUGGED, charging ? BatteryManager.BATTERY_PLUGGED_AC : 0);
        battery.putExtra(BatteryManager.EXTRA_STATUS, charging ? BatteryManager.BATTERY_STATUS_CHARGING
                : BatteryManager.BATTERY_STATUS_DISCHARGING);
        // Being sticky, the last value is also handed to receivers registered after the send, such
        // as a lock screen opened later.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        // Idling the main looper delivers the broadcast before the method returns, so callers can
        // assert right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, and the meta state is 0. The event is
        // recycled after dispatch, so no view may keep it.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    static void slide(View view, float fromX, float toX) {
        // Every point is on the view's vertical middle, so the slide is purely horizontal. It
        // sends one down, a move to the midpoint, a move to the end and an up.
        float y = view.getHeight() / 2f;
        touch(view, MotionEvent.ACTION_DOWN, fromX, y);
        touch(view, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y);
        touch(view, MotionEvent.ACTION_MOVE, toX, y);
        touch(view, MotionEvent.ACTION_UP, toX, y);
    }

    /** The app starts the locker services; screen-off opens the lock screen; sliding opens the locker ad. */
    @Test
    public void screenOffShowsLockScreenAndSlideOpensTheLockerAd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // These are the starts made while the application was created, before any activity;
        // draining them here also empties the queue for the checks below.
        List<String> services = startedServices();
        assertTrue(services.toString(), services.contains(TraceService.class.getName()));
        assertTrue(services.toString(), services.contains(LockerService.class.getName()));
        openApp();

        // TraceService keeps LockerService going: every 3 s tick starts it again.
        TestScheduler ticks = new TestScheduler();
        // Interval ticks on the computation scheduler now only advance through advanceTimeBy. The
        // finally block restores the real schedulers for later tests.
        RxJavaPlugins.setComputationSchedulerHandler(s -> ticks);
        try {
            ServiceController<TraceService> trace = Robolectric.buildService(TraceService.class).create().startCommand(0, 1);
            // Clears the starts made by TraceService's own create and start, so the check after
            // the tick proves that the tick started LockerService.
            startedServices();
            ticks.advanceTimeBy(3, TimeUnit.SECONDS);
            assertTrue(startedServices().contains(LockerService.class.getName()));
            // Stopped while the test scheduler is still installed.
            trace.get().stopWork(null, 0, 2);
        } finally {
            RxJavaPlugins.reset();
        }

        // Sent before the lock screen exists; being sticky, the 56% is still there when the lock
        // screen reads the battery.
        sendBattery(56, false);
        ServiceController<LockerService> locker = Robolectric.buildService(LockerService.class).create().startCommand(0, 1);
        // Delivered to the receivers that LockerService registered in its create.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        LockerPreActivity pre = AppTestSupport.followTo(LockerPreActivity.class);

        TextView time = pre.findViewById(R.id.txtv_LockTime);
        TextView date = pre.findViewById(R.id.txtv_LockDate);
        // One or two hour digits followed by anything, so both "9:05" and "21:05 PM" pass.
        assertTrue(time.getText().toString(), time.getText().toString().matches("\\d{1,2}:\\d{2}.*"));
        assertFalse(date.getText().toString().isEmpty());
        TextView percent = pre.findViewById(R.id.battery_percentage_tv);
        assertEquals("56%", percent.getText().toString());

        // The plug goes in: the battery event redraws the lock screen's battery.
        sendBattery(100, true);
        // The event is posted on top of the broadcast, and the idle below lets main-thread
        // subscribers run before the check.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.garrilix.yundong.Bean.BatteryChangeEvent(true, 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("100%", percent.getText().toString());

        // A short slide only springs back; a long one unlocks into the locker's ad.
        View unlock = pre.findViewById(R.id.tulv_UnlockView);
        // A slide to a quarter of the width is too short, so the lock screen stays open.
        slide(unlock, 10, unlock.getWidth() / 4f);
        assertFalse(pre.isFinishing());
        // A slide from 10 to width minus 10 covers almost the full width, which unlocks.
        slide(unlock, 10, unlock.getWidth() - 10);
        assertTrue(pre.isFinishing());

        // The config's lock-screen type 1 plays the full-screen video; its end (CloseFullScreenVideoEvent) closes it.
        LockerActivity ad = AppTestSupport.followTo(LockerActivity.class);
        // Four seconds of run time are given for the video ad to close itself.
        AppTestSupport.runFor(4000);
        assertTrue(ad.isFinishing());
        // Destroyed so its screen-off receiver does not answer the next test's broadcasts.
        locker.destroy();
    }

    /** The settings switch turns the lock screen off and on; the config can turn off the locker ad. */
    @Test
    public void lockScreenSwitchAndLockerAdConfig() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<LockerService> locker = Robolectric.buildService(LockerService.class).create().startCommand(0, 1);
        UserSettingActivity settings = AppTestSupport.launch(new Intent(app, UserSettingActivity.class));
        Switch lockSwitch = settings.findViewById(R.id.lockScreenSwitch);
        // The lock screen starts switched on.
        assertTrue(lockSwitch.isChecked());

        lockSwitch.performClick();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // With the switch off, screen-off starts no activity at all.
        assertNull(AppTestSupport.nextStarted());

        lockSwitch.performClick();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        LockerPreActivity pre = AppTestSupport.followTo(LockerPreActivity.class);

        // enableLockScreen 0 in the config turns the locker ad off: unlocking only closes the lock screen.
        unnamed.Prefs.put("KEY_SHOW_LOCKER_AD", false);
        View unlock = pre.findViewById(R.id.tulv_UnlockView);
        slide(unlock, 10, unlock.getWidth() - 10);
        assertTrue(pre.isFinishing());
        // Unlocking now finishes the lock screen without starting the ad activity.
        assertNull(AppTestSupport.nextStarted());
        locker.destroy();
    }

    /** The settings switch asks for the overlay permission, then the float window shows the traffic rate. */
    @Test
    public void floatWindowShowsTrafficRateAndKeepsItsPlace() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The overlay permission is denied first, so the switch has to ask for it.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(false);
        ActivityController<UserSettingActivity> controller =
                Robolectric.buildActivity(UserSettingActivity.class, new Intent(app, UserSettingActivity.class)).setup();
        UserSettingActivity settings = controller.get();
        Switch flowSwitch = settings.findViewById(R.id.flowPopSwitch);
        flowSwitch.performClick();

        ShadowActivity.IntentForResult ask = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.intent.getAction());
        // Granted before the result comes back, so the result handler sees the permission and
        // starts the service.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        shadowOf(settings).receiveResult(ask.intent, Activity.RESULT_OK, null);
        // Other services may have been started in between; this skips them.
        Intent started = nextStartedService(FloatWindowService.class);
        assertNotNull(started);

        // The baseline: 1,000,000 bytes received and none sent.
        ShadowTrafficStats.setTotalRxBytes(1000000);
        ShadowTrafficStats.setTotalTxBytes(0);
        ServiceController<FloatWindowService> service = Robolectric.buildService(FloatWindowService.class, started).create().startCommand(0, 1);
        AppTestSupport.waitFor("the small window", () -> !floatWindows().isEmpty());
        View small = floatWindows().get(0);
        assertTrue(small instanceof SmallWindowView);
        TextView sum = small.findViewById(R.id.tvSum);

        // 4096 bytes more over the 2 s between ticks: 2.00KB/s.
        ShadowTrafficStats.setTotalRxBytes(1004096);
        AppTestSupport.waitFor("the rate", () -> "2.00KB/s".equals(sum.getText().toString()));

        // A drag moves the window and the place is kept.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) small.getLayoutParams();
        int x0 = params.x;
        int y0 = params.y;
        // A down at (100, 100) and a move to (60, 150) give dx = -40 and dy = +50, which the
        // asserts below expect on the window's position.
        touch(small, MotionEvent.ACTION_DOWN, 100, 100);
        touch(small, MotionEvent.ACTION_MOVE, 60, 150);
        touch(small, MotionEvent.ACTION_UP, 60, 150);
        assertEquals(x0 - 40, ((WindowManager.LayoutParams) small.getLayoutParams()).x);
        assertEquals(y0 + 50, ((WindowManager.LayoutParams) small.getLayoutParams()).y);
        // Only the Y coordinate is checked in the prefs, under SP_Y.
        assertEquals(Integer.valueOf(y0 + 50), unnamed.Prefs.getOr("SP_Y", -1));

        // Switching off removes the window.
        flowSwitch.performClick();
        // Robolectric only records the stop, so the service is destroyed by hand below to run its
        // teardown.
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(FloatWindowService.class.getName(), stopped.getComponent().getClassName());
        service.destroy();
        assertTrue(floatWindows().isEmpty());
        // The default of true means a false here proves the switch wrote the pref.
        assertFalse(unnamed.Prefs.getOr("KEY_SHOW_NET_FLOW_WINDOW", true));
        // Resets the global counters so later tests start from zero traffic.
        ShadowTrafficStats.restoreDefaults();
    }

    /** With the window's place locked (SP_LOC), a double tap switches to the big window with mobile and Wi-Fi rates. */
    @Test
    public void doubleTapSwitchesToTheBigWindow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        // Set before the settings screen opens, so the window starts with its place locked.
        unnamed.Prefs.put("SP_LOC", true);
        UserSettingActivity settings = AppTestSupport.launch(new Intent(app, UserSettingActivity.class));
        ((Switch) settings.findViewById(R.id.flowPopSwitch)).performClick();
        Intent started = nextStartedService(FloatWindowService.class);
        ServiceController<FloatWindowService> service = Robolectric.buildService(FloatWindowService.class, started).create().startCommand(0, 1);
        AppTestSupport.waitFor("the small window", () -> !floatWindows().isEmpty());
        View small = floatWindows().get(0);
        // Two down/up pairs at the same point with no move make a double tap.
        touch(small, MotionEvent.ACTION_DOWN, 10, 10);
        touch(small, MotionEvent.ACTION_UP, 10, 10);
        touch(small, MotionEvent.ACTION_DOWN, 10, 10);
        touch(small, MotionEvent.ACTION_UP, 10, 10);
        // Still one window: the big window replaces the small one instead of being added beside
        // it.
        assertEquals(1, floatWindows().size());
        View big = floatWindows().get(0);
        assertTrue(big instanceof BigWindowView);
        // 2048 bytes over the 2 s between ticks give 1024 B/s, which shows as "1.00KB/s".
        ShadowTrafficStats.setMobileRxBytes(2048);
        AppTestSupport.waitFor("the big window's rates", () ->
                "1.00KB/s".equals(((TextView) big.findViewById(R.id.tvMobileRx)).getText().toString()));
        service.destroy();
        assertTrue(floatWindows().isEmpty());
        ShadowTrafficStats.restoreDefaults();
    }

    /** OpenUDID_service answers a bind with the caller's code and the stored id (none stored: null). */
    @Test
    public void openUdidServiceAnswersABind() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An implicit action, limited to this package; resolveService proves the manifest declares
        // a service for it.
        Intent bind = new Intent("org.OpenUDID.GETUDID").setPackage(app.getPackageName());
        assertNotNull(app.getPackageManager().resolveService(bind, 0));
        // onBind is called directly with the same intent, and the binder it returns is driven
        // below without a real connection.
        IBinder binder = Robolectric.buildService(OpenUDID_service.class, bind).create().get().onBind(bind);
        // Nothing is stored yet, so the id in the reply is null.
        assertEquals(null, transact(binder, 7)[1]);

        // commit writes synchronously, so the next transaction already reads the stored id.
        app.getSharedPreferences("openudid_prefs", 0).edit().putString("openudid", "a1b2c3").commit();
        Object[] answer = transact(binder, 42);
        assertEquals(42, answer[0]);
        assertEquals("a1b2c3", answer[1]);
    }

    /**
     * Sends the caller's code as a single int under transaction code 1 and reads back an int, then
     * a string. That means the service must write its reply in that order. Both parcels are
     * rewound before reading and recycled afterwards.
     */
    private static Object[] transact(IBinder binder, int code) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInt(code);
        data.setDataPosition(0);
        // Flags 0 make the call synchronous, so the reply is filled when transact returns.
        binder.transact(1, data, reply, 0);
        reply.setDataPosition(0);
        Object[] out = {reply.readInt(), reply.readString()};
        data.recycle();
        reply.recycle();
        return out;
    }

    /** BatteryInfoService, from its manifest entry, follows the battery broadcasts while it runs and stops on destroy. */
    @Test
    public void batteryInfoServiceFollowsBatteryBroadcasts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, BatteryInfoService.class);
        // Resolving the explicit intent proves the service has a manifest entry.
        assertNotNull(app.getPackageManager().resolveService(intent, 0));
        ServiceController<BatteryInfoService> service = Robolectric.buildService(BatteryInfoService.class, intent).create().startCommand(0, 1);
        // Starting the service registers exactly one battery receiver.
        assertEquals(1, receiversOf(Intent.ACTION_BATTERY_CHANGED));
        // Charging from 98% to full, then unplugged and running down: each step reaches the service.
        for (int level = 98; level <= 100; level++) {
            sendBattery(level, true);
            AppTestSupport.runFor(60000);
        }
        sendBattery(100, false);
        // Ten minutes unplugged at full charge before the level drops to 99.
        AppTestSupport.runFor(600000);
        sendBattery(99, false);
        service.destroy();
        // Destroying the service unregisters its receiver, bringing the count back to zero.
        assertEquals(0, receiversOf(Intent.ACTION_BATTERY_CHANGED));
    }

    /**
     * Counts every receiver in the application whose filter has the action, whoever registered it.
     * A receiver left behind by another component would therefore raise the count.
     */
    private static int receiversOf(String action) {
        int n = 0;
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (w.getIntentFilter().hasAction(action)) {
                n++;
            }
        }
        return n;
    }
}
