package com.garrilix.yundong;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import com.garrilix.yundong.dispatch.DispatchActivity;
import com.garrilix.yundong.home.activity.HomeActivity;
import com.garrilix.yundong.lottery.activity.CircleLotteryActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.MainPagerAdapter;
import unnamed.NewUserDialog;
import unnamed.SignRemindDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.server();
    }

    static HomeActivity home() throws Exception {
        return (HomeActivity) AppTestSupport.startApp();
    }

    static View page(HomeActivity home, int position) {
        ViewPager pager = home.findViewById(R.id.view_pager);
        return ((MainPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    static long gold() throws Exception {
        return AppStartTest.post("Users/info", "uid=" + AppApplication.getSessionId())
                .getAsJsonObject("result").get("gold").getAsLong();
    }

    /** J2: a tap on each tab shows its page (the hidden game tab skipped); a HomeViewPageEvent selects its page. */
    @Test
    public void tabsAndPageEventSelectPages() throws Exception {
        HomeActivity home = home();
        ViewPager pager = home.findViewById(R.id.view_pager);
        ViewGroup tabs = home.findViewById(R.id.alpha_indicator);
        assertEquals(View.GONE, tabs.getChildAt(3).getVisibility());
        int[] tabOfPage = {0, 1, 2, 4};
        for (int page : new int[]{3, 1, 2, 0}) {
            tabs.getChildAt(tabOfPage[page]).performClick();
            assertEquals(page, pager.getCurrentItem());
            assertTrue(tabs.getChildAt(tabOfPage[page]).isSelected());
        }
        EventBus.getDefault().post(new HomeViewPageEvent(2));
        AppTestSupport.runFor(10);
        assertEquals(2, pager.getCurrentItem());
    }

    /** J12: the sign icon of the charging page leads through the sign guide to SignActivity; the day signs in for gold once. */
    @Test
    public void signInOnceADayForGold() throws Exception {
        HomeActivity home = home();
        page(home, 0).findViewById(R.id.iv_sign_in).performClick();
        AppTestSupport.followTo(DispatchActivity.class);
        final SignActivity sign = AppTestSupport.followTo(SignActivity.class);
        AppTestSupport.waitFor("the sign state", () -> sign.userInfo != null);
        long before = gold();
        sign.signBtnLayout.performClick();
        AppTestSupport.waitFor("the signed state", () -> sign.todaySignable);
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 100, gold());
        assertEquals("已累计签到 1 天", sign.signDigitsText.getText().toString());
        assertEquals(sign.getString(R.string.sign_days, 1), sign.signBtnText.getText().toString());

        sign.signBtnLayout.performClick();
        AppTestSupport.runFor(100);
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 100, gold());
    }

    /** J9: each dispatch type reaches its screen. */
    @Test
    public void dispatchTypesReachTheirScreens() throws Exception {
        HomeActivity home = home();
        Object[][] routes = {{"rewardVideo", GoldRewardVideoActivity.class}, {"index_tencentVideo", GoldRewardVideoActivity.class},
                {"index_guideLottery", CircleLotteryActivity.class}, {"about", AboutActivity.class}};
        for (Object[] route : routes) {
            DispatchActivity.launch(home, (String) route[0], "");
            AppTestSupport.followTo(DispatchActivity.class);
            Intent next = AppTestSupport.nextStarted();
            assertEquals(route[0].toString(), ((Class<?>) route[1]).getName(), next.getComponent().getClassName());
        }
    }

    /** J6: the "me" card shows the server's coins and money; its buttons and the gear open their screens. */
    @Test
    public void meCardShowsTheAccountAndOpensItsScreens() throws Exception {
        HomeActivity home = home();
        final View me = page(home, 3);
        JsonObject user = info();
        final String gold = user.get("gold").getAsString();
        final String money = user.get("money").getAsString();
        AppTestSupport.waitFor("the user card", () -> me.findViewById(R.id.my_coin) != null
                && gold.equals(((TextView) me.findViewById(R.id.my_coin)).getText().toString()));
        assertEquals(money, ((TextView) me.findViewById(R.id.money_rmb)).getText().toString());

        me.findViewById(R.id.check_coin).performClick();
        assertEquals(ProfitListActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
        me.findViewById(R.id.check_rmb).performClick();
        assertEquals(WithDrawActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
        me.findViewById(R.id.homeMeSetIv).performClick();
        Intent settings = AppTestSupport.nextStarted();
        assertEquals(UserSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(4, ((List<?>) settings.getSerializableExtra("HomeMeFeaturesList")).size());
    }

    /** J7: a new user's first start shows the gift gold; back shows the sign reminder, and after "no reminder" two backs exit. */
    @Test
    public void newUserGiftThenReminderThenDoubleBackExits() throws Exception {
        HomeActivity home = home();
        AppTestSupport.runFor(2500);
        NewUserDialog gift = find(home, NewUserDialog.class);
        assertEquals("+" + info().get("gold").getAsString(),
                ((TextView) gift.getDialog().findViewById(R.id.coin_tv)).getText().toString());
        gift.getDialog().findViewById(R.id.tips_btn).performClick();
        AppTestSupport.runFor(500);

        home.onBackPressed();
        AppTestSupport.runFor(100);
        SignRemindDialog remind = find(home, SignRemindDialog.class);
        assertTrue(remind.isShowing());
        remind.getDialog().findViewById(R.id.no_remind_btn).performClick();
        AppTestSupport.runFor(100);

        home.onBackPressed();
        AppTestSupport.runFor(10);
        assertEquals(home.getString(R.string.biz_exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    static JsonObject info() throws Exception {
        return AppStartTest.post("Users/info", "uid=" + AppApplication.getSessionId()).getAsJsonObject("result");
    }

    static <T> T find(HomeActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }
}
