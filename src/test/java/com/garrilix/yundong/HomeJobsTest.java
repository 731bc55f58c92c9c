/*
 * Robolectric tests of the home screen and its pages: tabs, daily sign-in, the dispatch router,
 * the me card, the start-up dialogs, charging gold, the persistent notification, header bubbles,
 * the red packet, task rows and the full-charge box. Each test starts the whole app through its
 * launcher and follows the splash to HomeActivity, then reads its pages out of MainPagerAdapter.
 * Gold is checked at the server through Users/info rather than only on screen. Some helpers reach
 * private fields by reflection: EventBus's default instance and TimeGate's last-time fields are
 * reset before each test, and StandInServer's accounts map is read for the last charging check.
 * Other test classes call these static helpers too.
 */
package com.garrilix.yundong;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrilix.yundong.Bean.HomeViewPageEvent;
import com.garrilix.yundong.Ui.AboutActivity;
import com.garrilix.yundong.Ui.GoldRewardVideoActivity;
import com.garrilix.yundong.Ui.ProfitListActivity;
import com.garrilix.yundong.Ui.SignActivity;
import com.garrilix.yundong.Ui.UserSettingActivity;
import com.garrilix.yundong.Ui.WithDrawActivity;
import com.garrilix.yundong.Utils.AppApplication;
import com.garrilix.yundong.base.PullRefreshLayout;
import com.garrilix.yundong.battery.view.BatteryView3D;
import com.garrilix.yundong.dispatch.DispatchActivity;
import com.garrilix.yundong.home.activity.HomeActivity;
import com.garrilix.yundong.home.ad.HomeSplashActivity;
import com.garrilix.yundong.home.view.ChargeNodeView;
import com.garrilix.yundong.lottery.activity.CircleLotteryActivity;
import com.garrilix.yundong.lottery.activity.GuessSizeActivity;
import com.garrilix.yundong.lottery.activity.SquareLotteryActivity;
import com.garrilix.yundong.test.AppTestControlActivity;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.Map;
import java.lang.reflect.Modifier;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.BatteryBoxGoldDialogFragment;
import unnamed.CountDownDialogFragment;
import unnamed.GoldDialogFragment;
import unnamed.MainPagerAdapter;
import unnamed.NewUserDialog;
import unnamed.NotificationHelper;
import unnamed.SignRemindDialog;
import unnamed.TimeGate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import server.StandInServer;
import unnamed.Prefs;

/**
 * The tests share one process, so the server, its accounts and the app's static state carry over
 * from test to test; freshProcessState clears the parts that would leak.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.server();
    }

    /**
     * Each test is a fresh start of the app, but the tests share one process: the bus keeps the subscriptions of
     * the screens of the tests before, and the rate gates their last times. Both start as in a new process.
     */
    @Before
    public void freshStart() throws Exception {
        freshProcessState();
    }

    static void freshProcessState() throws Exception {
        // Nulling EventBus's private singleton makes the next getDefault() build a new bus, which
        // drops the subscriptions of screens from earlier tests.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Every public static long whose name starts with last is treated as a gate's timestamp;
        // setting it to 0 opens the gate, as in a new process.
        for (Field gate : TimeGate.class.getFields()) {
            if (Modifier.isStatic(gate.getModifiers()) && gate.getName().startsWith("last") && gate.getType() == long.class) {
                gate.setLong(null, 0L);
            }
        }
    }

    static HomeActivity home() throws Exception {
        return (HomeActivity) AppTestSupport.startApp();
    }

    static View page(HomeActivity home, int position) {
        ViewPager pager = home.findViewById(R.id.view_pager);
        // A page is the adapter's fragment for that position, and the method returns that
        // fragment's root view.
        return ((MainPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    static long gold() throws Exception {
        // Read from the server on every call, so it reflects whatever the app's requests have
        // credited.
        return info().get("gold").getAsLong();
    }

    /** A tap on each tab shows its page (the hidden game tab skipped); a HomeViewPageEvent selects its page. */
    @Test
    public void tabsAndPageEventSelectPages() throws Exception {
        HomeActivity home = home();
        ViewPager pager = home.findViewById(R.id.view_pager);
        ViewGroup tabs = home.findViewById(R.id.alpha_indicator);
        // Tab 3 is hidden, so the four pages sit on tabs 0, 1, 2 and 4.
        assertEquals(View.GONE, tabs.getChildAt(3).getVisibility());
        // Maps each page to its tab: page 3 is on tab 4, so a tap on tab 4 must show page 3.
        int[] tabOfPage = {0, 1, 2, 4};
        // The order 3, 1, 2, 0 makes every tap change the page.
        for (int page : new int[]{3, 1, 2, 0}) {
            tabs.getChildAt(tabOfPage[page]).performClick();
            assertEquals(page, pager.getCurrentItem());
            assertTrue(tabs.getChildAt(tabOfPage[page]).isSelected());
        }
        EventBus.getDefault().post(new HomeViewPageEvent(2));
        // A short looper run lets the subscriber act on the event before the check.
        AppTestSupport.runFor(10);
        assertEquals(2, pager.getCurrentItem());
    }

    /** The sign icon of the charging page leads through the sign guide to SignActivity; the day signs in for gold once. */
    @Test
    public void signInOnceADayForGold() throws Exception {
        HomeActivity home = home();
        page(home, 0).findViewById(R.id.iv_sign_in).performClick();
        // The sign icon goes through DispatchActivity, which then starts SignActivity.
        AppTestSupport.followTo(DispatchActivity.class);
        final SignActivity sign = AppTestSupport.followTo(SignActivity.class);
        // userInfo is filled once the sign screen's request answers.
        AppTestSupport.waitFor("the sign state", () -> sign.userInfo != null);
        long before = gold();
        sign.signBtnLayout.performClick();
        // todaySignable is what the test polls to know the sign-in request has come back.
        AppTestSupport.waitFor("the signed state", () -> sign.todaySignable);
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        // The sign-in adds exactly 100 gold at the server.
        assertEquals(before + 100, gold());
        assertEquals("已累计签到 1 天", sign.signDigitsText.getText().toString());
        assertEquals("已连续签到1天", sign.signBtnText.getText().toString());

        // A second tap on the same day is refused with a toast and adds no gold.
        sign.signBtnLayout.performClick();
        AppTestSupport.runFor(100);
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 100, gold());
    }

    /** Each dispatch type reaches its screen. */
    @Test
    public void dispatchTypesReachTheirScreens() throws Exception {
        HomeActivity home = home();
        // Each row pairs a dispatch type with the activity it must start.
        Object[][] routes = {{"rewardVideo", GoldRewardVideoActivity.class}, {"index_tencentVideo", GoldRewardVideoActivity.class},
                {"index_guideLottery", CircleLotteryActivity.class}, {"about", AboutActivity.class}};
        for (Object[] route : routes) {
            // Zeroed before each launch, because the dispatcher refuses a dispatch that comes
            // within a second of the last one.
            TimeGate.lastCoinDialogShowTime = 0;
            DispatchActivity.launch(home, (String) route[0], "");
            AppTestSupport.followTo(DispatchActivity.class);
            // followTo has already taken the dispatcher's own start from the queue, so the next
            // intent is the one it started.
            Intent next = AppTestSupport.nextStarted();
            assertEquals(route[0].toString(), ((Class<?>) route[1]).getName(), next.getComponent().getClassName());
        }
        TimeGate.lastCoinDialogShowTime = 0;
        DispatchActivity.launch(home, "jump2mp", "yundong");
        AppTestSupport.followTo(DispatchActivity.class);
        // jump2mp copies its argument to the clipboard before opening the other app.
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("yundong", clipboard.getText().toString());
        assertEquals("com.tencent.mm", AppTestSupport.nextStarted().getComponent().getPackageName());

        TimeGate.lastCoinDialogShowTime = 0;
        DispatchActivity.launch(home, "share", "");
        AppTestSupport.followTo(DispatchActivity.class);
        // The chooser intent is polled, since share may start it only after an asynchronous step.
        AppTestSupport.waitFor("the share sheet", () -> {
            Intent next = AppTestSupport.nextStarted();
            return next != null && Intent.ACTION_CHOOSER.equals(next.getAction());
        });
    }

    /** No dispatch action, an unrouted type, or a second tap within a second only closes the dispatcher. */
    @Test
    public void unroutedDispatchOnlyCloses() throws Exception {
        HomeActivity home = home();
        // 3 s of looper time lets the start screens' delayed steps run first.
        AppTestSupport.runFor(3000);
        // Drains every recorded start, since no intent names the test class, so the nextStarted
        // calls below see only new intents.
        started(HomeJobsTest.class); // passes over the screens the start opened
        Intent unknown = new Intent(home, DispatchActivity.class).setAction("DISPATCH_ACTION").putExtra("DISPATCH_TYPE", "nope");
        // An unknown type, and an intent with no action at all, both finish at once without
        // starting anything.
        assertTrue(AppTestSupport.launch(unknown).isFinishing());
        assertTrue(AppTestSupport.launch(new Intent(home, DispatchActivity.class)).isFinishing());
        assertEquals(null, AppTestSupport.nextStarted());
        // a second tap within the second only closes: the lottery opens once
        TimeGate.lastCoinDialogShowTime = 0;
        Intent lottery = new Intent(home, DispatchActivity.class).setAction("DISPATCH_ACTION").putExtra("DISPATCH_TYPE", "index_guideLottery");
        AppTestSupport.launch(lottery);
        assertEquals(CircleLotteryActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
        // Launching again at once falls inside the one-second gate, so the dispatcher only
        // finishes.
        assertTrue(AppTestSupport.launch(lottery).isFinishing());
        assertEquals(null, AppTestSupport.nextStarted());
    }

    /** The "me" card shows the server's coins and money; its buttons and the gear open their screens. */
    @Test
    public void meCardShowsTheAccountAndOpensItsScreens() throws Exception {
        HomeActivity home = home();
        // Page 3 is the me page.
        final View me = page(home, 3);
        // The expected values come from the server's info, so the check doesn't depend on how much
        // gold the account has.
        JsonObject user = info();
        final String gold = user.get("gold").getAsString();
        final String money = user.get("money").getAsString();
        // The card fills in after its own request, so the coin view may still be missing or empty
        // at first.
        AppTestSupport.waitFor("the user card", () -> me.findViewById(R.id.my_coin) != null
                && gold.equals(((TextView) me.findViewById(R.id.my_coin)).getText().toString()));
        assertEquals(money, ((TextView) me.findViewById(R.id.money_rmb)).getText().toString());
        AppTestSupport.assertShows(me.findViewById(R.id.check_coin), me.findViewById(R.id.check_rmb), me.findViewById(R.id.share_btn),
                me.findViewById(R.id.homeMeSetIv), me.findViewById(R.id.sign_in_time), me.findViewById(R.id.total_step));

        me.findViewById(R.id.check_coin).performClick();
        assertEquals(ProfitListActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
        me.findViewById(R.id.check_rmb).performClick();
        assertEquals(WithDrawActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
        ((ViewGroup) home.findViewById(R.id.alpha_indicator)).getChildAt(4).performClick();
        // Where the share button goes depends on the build: debug builds open the test control
        // screen, and other builds switch the pager back to page 0.
        me.findViewById(R.id.share_btn).performClick();
        AppTestSupport.runFor(10);
        if (AppApplication.isDebugMode()) {
            assertEquals(AppTestControlActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
        } else {
            assertEquals(0, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
        }
        me.findViewById(R.id.homeMeSetIv).performClick();
        Intent settings = AppTestSupport.nextStarted();
        assertEquals(UserSettingActivity.class.getName(), settings.getComponent().getClassName());
        // Settings receive the list of feature rows as an extra, and four rows are expected.
        assertEquals(4, ((List<?>) settings.getSerializableExtra("HomeMeFeaturesList")).size());
    }

    /** A new user's first start shows the gift gold; back shows the sign reminder, and after "no reminder" two backs exit. */
    @Test
    public void newUserGiftThenReminderThenDoubleBackExits() throws Exception {
        HomeActivity home = home();
        // 2.5 s of looper time lets the delayed new-user dialog appear.
        AppTestSupport.runFor(2500);
        NewUserDialog gift = find(home, NewUserDialog.class);
        // The gift shown must equal the account's whole gold, since a new account has nothing
        // else.
        assertEquals("+" + info().get("gold").getAsString(),
                ((TextView) gift.getDialog().findViewById(R.id.coin_tv)).getText().toString());
        AppTestSupport.assertShows(gift.getDialog().findViewById(R.id.tips_btn));
        gift.getDialog().findViewById(R.id.tips_btn).performClick();
        AppTestSupport.runFor(500);

        // The first back press shows the sign reminder instead of leaving.
        home.onBackPressed();
        AppTestSupport.runFor(100);
        SignRemindDialog remind = find(home, SignRemindDialog.class);
        assertTrue(remind.isShowing());
        AppTestSupport.assertShows(remind.getDialog().findViewById(R.id.qd_remind_btn), remind.getDialog().findViewById(R.id.qd_cancel_btn),
                remind.getDialog().findViewById(R.id.no_remind_btn), remind.getDialog().findViewById(R.id.dialog_close));
        // No reminder turns the reminder off, so the next back presses reach the double-back exit.
        remind.getDialog().findViewById(R.id.no_remind_btn).performClick();
        AppTestSupport.runFor(100);

        home.onBackPressed();
        AppTestSupport.runFor(10);
        // After that, one back press only shows a toast, and a second one finishes the screen.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** Battery broadcasts update the 3D battery; gold ticks while charging, the server's check corrects it, a tap claims it. */
    @Test
    public void chargingTicksGoldThatTheServerChecksAndCredits() throws Exception {
        // The broadcast is sticky and sent before the start, so the home screen reads 50% and
        // charging when it registers its receiver.
        battery(50, true);
        // startHome hands back the controller, so the test can pause and resume the screen.
        final ActivityController<HomeActivity> controller = startHome();
        HomeActivity home = controller.get();
        final View page = page(home, 0);
        final BatteryView3D battery = page.findViewById(R.id.battery_view);
        // the page's own check reaches the server at 50% before the battery rises
        AppTestSupport.waitFor("the check at 50%", () -> {
            // Pausing and resuming makes the page check again; the poll ends once the server has
            // recorded level 50.
            controller.pause().resume();
            AppTestSupport.runFor(2500);
            Thread.sleep(20);
            return Integer.valueOf(50).equals(checkedLevel());
        });
        AppTestSupport.assertShows(page.findViewById(R.id.iv_sign_in), page.findViewById(R.id.count_down_img),
                page.findViewById(R.id.iv_circle_lottery), page.findViewById(R.id.withdrawTv));
        // The rise from 50 to 60 gives the 10 levels that the server's check pays for.
        battery(60, true);
        assertEquals("60%", text(battery, R.id.battery_percentage_3d_tv));
        assertEquals("正在充电", text(battery, R.id.battery_change_tips_3d_tv));
        assertEquals("01", text(battery, R.id.battery_hour_num));
        assertEquals("00", text(battery, R.id.battery_m_num));
        // 3 s of looper time lets the local gold counter tick above zero.
        AppTestSupport.runFor(3000);
        assertTrue(BatteryView3D.totalGold > 0);
        assertChargingPageApart(page);

        final long before = gold();
        // back on the page, the server's check replaces the ticked gold with what the 10 levels earned there
        AppTestSupport.waitFor("the server's check", () -> {
            // Each round resumes the screen, then watches 3 s of looper time in 100 ms steps for
            // the stored gold to become exactly 20.0, the server's amount for those 10 levels.
            controller.pause().resume();
            for (int i = 0; i < 30; i++) {
                AppTestSupport.runFor(100);
                Thread.sleep(5);
                // (the correction is kept; the ticks that follow it are not)
                if (Prefs.getOr("KEY_SAVE_GOLD_NEW", 0.0) == 20.0) {
                    return true;
                }
            }
            return false;
        });
        // The tap claims the charging gold through the reward flow; the server total must rise by
        // the corrected 20.
        battery.findViewById(R.id.chargeLay).performClick();
        // (the stand-in video ends at once, so the 1 s gate before the result dialog holds it back here)
        AppTestSupport.waitFor("the charging gold credited", () -> gold() == before + 20);
        ((PullRefreshLayout) page.findViewById(R.id.pull_refresh_layout)).autoRefresh();
        // The page shows the new gold only after a refresh, so the refresh is triggered and the
        // text polled.
        AppTestSupport.waitFor("the charging gold on the page", () -> {
            AppTestSupport.runFor(100);
            return String.valueOf(before + 20).equals(text(page, R.id.user_gold));
        });
        assertEquals(before + 20, gold());
        // Unplugging switches the page to its not-charging tip; the layout check is then repeated
        // in that state.
        battery(60, false);
        AppTestSupport.runFor(100);
        assertEquals("未连接充电器", text(page, R.id.battery_no_changing_tips));
        assertChargingPageApart(page);

        // 提现 opens the withdraw screen over home, whose back only finishes it
        while (AppTestSupport.nextStarted() != null) {
        }
        // The queue was just drained, so the next intent is the one started by this tap.
        page.findViewById(R.id.withdrawTv).performClick();
        Intent withdraw = AppTestSupport.nextStarted();
        assertEquals(WithDrawActivity.class.getName(), withdraw.getComponent().getClassName());
        // No CLEAR_TASK flag, so home stays under the withdraw screen.
        assertEquals(0, withdraw.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /** The charging page's texts, bubbles and node strip lie clear of each other, as a user sees them. */
    static void assertChargingPageApart(View page) {
        // Views that may be hidden in one state are listed too; assertApart skips any view that
        // isn't shown.
        int[] ids = {R.id.user_gold, R.id.withdrawTv, R.id.add_gold_lay, R.id.battery_percentage_3d_tv, R.id.battery_change_tips_3d_tv,
                R.id.battery_tips, R.id.battery_time_lay, R.id.battery_change_tips, R.id.battery_no_changing_tips, R.id.chargeLay,
                R.id.battery_reward_finish_tips, R.id.battery_gold_tv, R.id.task_lay_left_top, R.id.task_lay_left_bottom,
                R.id.task_lay_right_top, R.id.task_lay_right_bottom, R.id.count_down_img, R.id.count_down_view, R.id.count_down_tips,
                R.id.count_down_img_1, R.id.count_down_view_1, R.id.count_down_tips_1, R.id.charge_node_view};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = page.findViewById(ids[i]);
        }
        AppTestSupport.assertApart(views);
    }

    /** The notification shows the battery with its shortcuts, follows battery events, and its sign shortcut opens SignActivity. */
    @Test
    public void notificationShortcutOpensItsScreen() throws Exception {
        // Starting home sets up the persistent notification that the battery update below changes.
        home();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        battery(30, false);
        // Looked up by the helper's fixed notification id.
        Notification notification = shadowOf(manager).getNotification(NotificationHelper.NOTIFICATION_ID);
        assertEquals("电量 30%  插上充电线赚钱", shadowOf(notification).getContentText().toString());
        // Three shortcut actions; index 1 is the sign shortcut.
        assertEquals(3, notification.actions.length);
        assertEquals("签到", notification.actions[1].title.toString());

        // The saved intent is the one the PendingIntent would fire.
        Intent shortcut = shadowOf(notification.actions[1].actionIntent).getSavedIntent();
        AppTestSupport.launch(shortcut);
        // The shortcut goes through HomeActivity, which then starts SignActivity.
        AppTestSupport.followTo(HomeActivity.class);
        AppTestSupport.followTo(SignActivity.class);
    }

    /** A header bubble credits its gold through the server and opens its screen; a timed red packet gives gold, then counts down. */
    @Test
    public void headerBubbleAndTimedRedPacket() throws Exception {
        final HomeActivity home = home();
        final View page = page(home, 0);
        // The header bubbles come from the server, so the test waits for this title.
        AppTestSupport.waitFor("the header tasks", () -> AppStartTest.findText(page, "大转盘") != null);
        final long before = gold();
        ((View) AppStartTest.findText(page, "大转盘").getParent()).performClick();
        // The coin's flight ends in a handler that cancels its own animation: drawn on a device, the end is posted
        // and runs once; Robolectric runs the animation undrawn and calls it back at once, over and over. The
        // coin is lifted before it flies.
        ViewGroup coinLayer = page.findViewById(Integer.MAX_VALUE);
        // The layer under id Integer.MAX_VALUE holds the flying coin as its first child.
        coinLayer.getChildAt(0).clearAnimation();
        // The bubble pays 50 gold at the server.
        AppTestSupport.waitFor("the bubble's gold at the server", () -> gold() == before + 50);
        // 1.1 s of looper time lets the page's delayed gold text and screen start run.
        AppTestSupport.runFor(1100);
        assertEquals(String.valueOf(before + 50), text(page, R.id.user_gold));
        assertTrue(started(CircleLotteryActivity.class));

        final View packet = page.findViewById(R.id.count_down_img);
        // Taps until the packet pays out; each tap runs 10 ms and then looks for a gold dialog
        // showing +300.
        AppTestSupport.waitFor("the red packet's gold", () -> {
            packet.performClick();
            AppTestSupport.runFor(10);
            GoldDialogFragment dialog = childDialog(home, GoldDialogFragment.class);
            return dialog != null && "+300".equals(dialog.coinText.getText().toString());
        });
        // The total is 50 from the bubble plus 300 from the packet.
        assertEquals(before + 350, gold());
        // After the dialog closes, further taps must show a countdown and pay nothing more.
        childDialog(home, GoldDialogFragment.class).getButton.performClick();
        AppTestSupport.waitFor("the red packet's countdown", () -> {
            packet.performClick();
            AppTestSupport.runFor(10);
            return childDialog(home, CountDownDialogFragment.class) != null;
        });
        assertEquals(before + 350, gold());
    }

    /** The task tab shows the server's rows (cached ones at once on the next start), pull-to-refresh reloads them, a tap routes by the row's URL. */
    @Test
    public void taskRowsLoadRefreshAndRoute() throws Exception {
        HomeActivity home = home();
        final View tasks = page(home, 2);
        AppTestSupport.waitFor("the task rows", () -> AppStartTest.findText(tasks, "竞猜大小") != null);
        final MultiTypeAdapter adapter = (MultiTypeAdapter) ((RecyclerView) tasks.findViewById(R.id.recycler_view)).getAdapter();
        // Keeps the item at index 1, so the test can see the refresh replace it with a new object.
        final Object shown = adapter.getItems().get(1);
        ((PullRefreshLayout) tasks.findViewById(R.id.pull_refresh_layout)).autoRefresh();
        // A reference comparison: equal content in a new object still counts as reloaded.
        AppTestSupport.waitFor("the reloaded rows", () -> adapter.getItems().get(1) != shown);

        clickRow(tasks, "竞猜大小");
        assertTrue(started(GuessSizeActivity.class));
        clickRow(tasks, "抽手机");
        assertTrue(started(SquareLotteryActivity.class));

        // A second start within the same test; the rows are there at once, taken from the cache.
        HomeActivity again = home();
        assertTrue(AppStartTest.findText(page(again, 2), "竞猜大小") != null);
    }

    static void clickRow(View list, String title) {
        View row = AppStartTest.findText(list, title);
        // Climbs from the text view up to the row that is a direct child of the RecyclerView,
        // since the row takes the click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    static boolean started(Class<?> type) {
        Intent next;
        // Drains the queue up to the first match, dropping every intent for another class along
        // the way.
        while ((next = AppTestSupport.nextStarted()) != null) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** Once charged full, the box at the end of the charge nodes gives its gold from the server. */
    @Test
    public void fullChargeBoxGivesGold() throws Exception {
        HomeActivity home = home();
        final View page = page(home, 0);
        // Full and charging, so the box at the end of the nodes can be claimed.
        battery(100, true);
        final long before = gold();
        final ChargeNodeView nodes = page.findViewById(R.id.charge_node_view);
        AppTestSupport.waitFor("the box's gold", () -> {
            ((PullRefreshLayout) page.findViewById(R.id.pull_refresh_layout)).autoRefresh();
            // Each round refreshes the page and runs 600 ms so the charge state comes back from
            // the server.
            AppTestSupport.runFor(600);
            // a tap on the middle of the box, where it is drawn
            nodes.draw(new Canvas(Bitmap.createBitmap(nodes.getWidth(), nodes.getHeight(), Bitmap.Config.ARGB_8888)));
            long now = SystemClock.uptimeMillis();
            // The box's centre: the width minus the right padding minus the radius, at half the
            // height; e.g. width 1000, padding 20 and radius 30 give x = 950.
            float x = nodes.getWidth() - nodes.getPaddingRight() - nodes.radius, y = nodes.getHeight() / 2f;
            nodes.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            // A down and an up at the same point, 50 ms apart, make one tap.
            nodes.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            AppTestSupport.runFor(100);
            return childDialog(home, BatteryBoxGoldDialogFragment.class) != null;
        });
        // The box pays 300 gold at the server.
        assertEquals(before + 300, gold());
    }

    /**
     * Works like startApp, but builds HomeActivity itself and returns its controller rather than
     * the activity.
     */
    static ActivityController<HomeActivity> startHome() throws Exception {
        AppTestSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppTestSupport.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        AppTestSupport.followTo(HomeSplashActivity.class);
        final Intent[] home = new Intent[1];
        AppTestSupport.waitFor("HomeActivity to start", () -> {
            Intent next;
            while ((next = AppTestSupport.nextStarted()) != null) {
                if (HomeActivity.class.getName().equals(next.getComponent().getClassName())) {
                    home[0] = next;
                    return true;
                }
            }
            AppTestSupport.runFor(500);
            return false;
        });
        // setup runs the lifecycle through to resumed.
        return Robolectric.buildActivity(HomeActivity.class, home[0]).setup();
    }

    /**
     * Sticky, so a receiver registered later still gets the last state; with scale 100, the level
     * is the percentage.
     */
    static void battery(int level, boolean charging) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
        intent.putExtra(BatteryManager.EXTRA_LEVEL, level);
        intent.putExtra(BatteryManager.EXTRA_SCALE, 100);
        intent.putExtra(BatteryManager.EXTRA_STATUS, charging ? BatteryManager.BATTERY_STATUS_CHARGING : BatteryManager.BATTERY_STATUS_DISCHARGING);
        // AC when charging, and 0, meaning unplugged, otherwise.
        intent.putExtra(BatteryManager.EXTRA_PLUGGED, charging ? BatteryManager.BATTERY_PLUGGED_AC : 0);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(intent);
        // 100 ms of looper time lets the receivers handle the broadcast before the caller checks.
        AppTestSupport.runFor(100);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A dialog shown by one of the home pages (in its fragment's child manager). */
    static <T extends Fragment> T childDialog(HomeActivity home, Class<T> type) {
        // Searches each top-level fragment's child manager, where the pages show their dialogs;
        // only added fragments count.
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isAdded()) {
                    return type.cast(f);
                }
            }
        }
        return null;
    }

    /** The battery level of this account's last charging check on the server. */
    static Object checkedLevel() throws Exception {
        // Reflection on the server's private accounts map.
        Field accounts = StandInServer.class.getDeclaredField("accounts");
        accounts.setAccessible(true);
        // Keyed by the app's session id; the result is null before that account exists.
        Object account = ((Map<?, ?>) accounts.get(AppTestSupport.server())).get(AppApplication.getSessionId());
        if (account == null) {
            return null;
        }
        Field extra = account.getClass().getDeclaredField("extra");
        extra.setAccessible(true);
        // chargeLevel is the extra value the server keeps from the charging check.
        return ((Map<?, ?>) extra.get(account)).get("chargeLevel");
    }

    static JsonObject info() throws Exception {
        // Asks the server for the session's account and returns its result object.
        return AppStartTest.post("Users/info", "uid=" + AppApplication.getSessionId()).getAsJsonObject("result");
    }

    static <T> T find(HomeActivity home, Class<T> type) {
        // Only top-level fragments; a dialog shown in a page's child manager is found with
        // childDialog instead.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Failing here names the dialog type that was expected.
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }
}
