/*
 * Robolectric tests that drive the account screens (records lists, settings, feedback, phone and
 * WeChat binding, withdrawal, invitations, account removal, update and host switching) against the
 * local test server from AppTestSupport. An account comes either from signIn, which opens one on
 * the server and writes its id under the sid preference, or from meTab, which starts the app and
 * keeps the account it gets. Screens are launched directly or followed from the last started
 * intent. Each network result is awaited with AppTestSupport.waitFor on a condition, then checked
 * both on screen and in the server's state.
 */
package com.garrilix.yundong;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.garrilix.yundong.Bean.HomeMeFeatures;
import com.garrilix.yundong.Ui.AboutActivity;
import com.garrilix.yundong.Ui.BindPhoneActivity;
import com.garrilix.yundong.Ui.FeedListActivity;
import com.garrilix.yundong.Ui.FeedbackActivity;
import com.garrilix.yundong.Ui.MentorActivity;
import com.garrilix.yundong.Ui.MentorDataListActivity;
import com.garrilix.yundong.Ui.ProfitListActivity;
import com.garrilix.yundong.Ui.UserSettingActivity;
import com.garrilix.yundong.Ui.WelcomeActivity;
import com.garrilix.yundong.Ui.WithDrawActivity;
import com.garrilix.yundong.Ui.WithDrawDataActivity;
import com.garrilix.yundong.Ui.X5WebViewActivity;
import com.garrilix.yundong.Utils.AppApplication;
import com.garrilix.yundong.View.ScollListView;
import com.garrilix.yundong.dispatch.DispatchActivity;
import com.garrilix.yundong.home.activity.HomeActivity;
import com.garrilix.yundong.netspeed.service.FloatWindowService;
import com.garrilix.yundong.test.AppTestControlActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelribex.cdlq2020.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import server.StandInServer;
import unnamed.HostConfig;
import unnamed.MainPagerAdapter;
import unnamed.PrefsKeyValueStore;
import unnamed.ProfitListCallback;
import unnamed.WithdrawLoader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Shared test server; tests read its state (gold, phone, feedback) to check what the app sent.
     */
    private StandInServer server;
    private Application app;
    /**
     * Set by meTab; the account removal test checks that this home screen closes.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    /** Signs the app in as a new account of the stand-in server (the sid the config or login stores). */
    private String signIn(long gold, boolean bindWx, int status) {
        // The arguments are display name, gold balance, whether WeChat is bound, and account
        // status; status 0 gives the limited account of withdrawOfALimitedAccountIsRefused.
        String uid = server.openAccount("测试用户", gold, bindWx, status);
        // Writing sid makes every later app request speak for this account.
        PrefsKeyValueStore.getInstance(app).putString("sid", uid);
        return uid;
    }

    /** Opens the app from its launcher and goes to the "me" tab, as a user would; its view once the user card shows. */
    private View meTab() throws Exception {
        home = (HomeActivity) AppTestSupport.startApp();
        ViewPager pager = home.findViewById(R.id.view_pager);
        // Item 3 of the pager is the me tab.
        pager.setCurrentItem(3);
        final MainPagerAdapter adapter = (MainPagerAdapter) pager.getAdapter();
        // The fragment's view fills in asynchronously, so the test waits until both the withdraw
        // entry and the gear are present.
        AppTestSupport.waitFor("the user card on the me tab", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View me = adapter.getItem(3).getView();
                return me != null && me.findViewById(R.id.check_rmb) != null && me.findViewById(R.id.homeMeSetIv) != null;
            }
        });
        // Drains the activities started by the launch path, so the next followTo or nextStarted
        // sees only what the test triggers.
        while (AppTestSupport.nextStarted() != null) {
            // the screens the start path opened
        }
        return adapter.getItem(3).getView();
    }

    /** A form POST to the stand-in server, as another client would send it. */
    private String post(String path, String... kv) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        // Arguments come in key, value pairs; a trailing key with no value is dropped because i +
        // 1 must be in range.
        for (int i = 0; i + 1 < kv.length; i += 2) {
            body.add(kv[i], kv[i + 1]);
        }
        Request request = new Request.Builder().url(HostConfig.testHost() + path).post(body.build()).build();
        // Runs synchronously on the test thread and closes the response after reading its body.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    private static Callable<Boolean> toastIs(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Compares the latest toast's text, so a matching toast from earlier still passes;
                // tests reset ShadowToast where that matters.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    private static Callable<Boolean> listHas(final ListView list, final int rows) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Footer views (the load-more row) are left out of the count, so rows counts data
                // rows only.
                return list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == rows;
            }
        };
    }

    @Test
    public void withdrawRecordsAndGoldListPageTwentyAtATime() throws Exception {
        // 250000 gold covers 21 withdrawals of 1 yuan at 10000 gold each, 210000 in all.
        String uid = signIn(250000, true, 1);
        for (int i = 0; i < 21; i++) {
            post("Users/withdraw", "uid", uid, "money", "1");
        }
        WithDrawDataActivity records = AppTestSupport.launch(new Intent(app, WithDrawDataActivity.class));
        final ScollListView list = records.findViewById(R.id.tx_result_lv);
        // One page holds 20 rows, so the 21st record needs a second page.
        AppTestSupport.waitFor("the first page of records", listHas(list, 20));
        assertTrue(list.hasMore);
        list.loadMoreListener.onLoadMore();
        AppTestSupport.waitFor("the second page of records", listHas(list, 21));
        // After the second page brings only one row, hasMore is false.
        assertFalse(list.hasMore);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("提现金额：1元", ((TextView) row.findViewById(R.id.ad_name)).getText().toString());
        // The row shows that 1 yuan costs 10000 gold.
        assertEquals("扣除金币：10000", ((TextView) row.findViewById(R.id.gold)).getText().toString());

        ProfitListActivity profits = AppTestSupport.launch(new Intent(app, ProfitListActivity.class));
        final ScollListView gold = profits.findViewById(R.id.tx_result_lv);
        AppTestSupport.waitFor("the first page of the gold list", listHas(gold, 20));
        gold.loadMoreListener.onLoadMore();
        // The gold list has 22 rows: the 21 withdrawals and one entry more.
        AppTestSupport.waitFor("the second page of the gold list", listHas(gold, 22));
    }

    @Test
    public void emptyRecordsAndGoldListSaySo() throws Exception {
        // A new account with no gold and no history, so both lists are empty.
        String uid = signIn(0, true, 1);
        for (String path : new String[]{"Users/withdrawList", "Users/moneyList"}) {
            // Checks the server side first: code 200 and an empty result array on page 1.
            JsonObject answer = JsonParser.parseString(post(path, "uid", uid, "page", "1")).getAsJsonObject();
            assertEquals(path, 200, answer.get("code").getAsInt());
            assertEquals(path, 0, answer.getAsJsonArray("result").size());
        }
        WithDrawDataActivity records = AppTestSupport.launch(new Intent(app, WithDrawDataActivity.class));
        // The records screen toasts 没有提现记录 (no withdrawal records) and the gold screen 数据为空 (data
        // is empty).
        AppTestSupport.waitFor("the empty-records toast", toastIs("没有提现记录"));
        ProfitListActivity golds = AppTestSupport.launch(new Intent(app, ProfitListActivity.class));
        AppTestSupport.waitFor("the empty-list toast", toastIs("数据为空"));

        // an answer with an empty body (as a gateway's error gives) says the same
        ShadowToast.reset();
        // The toast reset just before keeps the earlier identical toast from satisfying the wait;
        // WithdrawLoader never reads the Call, so null is passed.
        new WithdrawLoader(records, true).onResponse(null, emptyAnswer());
        AppTestSupport.waitFor("the empty-records toast", toastIs("没有提现记录"));
        ShadowToast.reset();
        new ProfitListCallback(golds, true).onResponse(null, emptyAnswer());
        AppTestSupport.waitFor("the empty-list toast", toastIs("数据为空"));
    }

    private static Response emptyAnswer() {
        // Response.Builder needs a request, protocol, code and message; the body is empty text
        // with no media type, under code 502.
        return new Response.Builder().request(new Request.Builder().url(HostConfig.getHostUrl()).build())
                .protocol(Protocol.HTTP_1_1).code(502).message("Bad Gateway").body(ResponseBody.create(null, "")).build();
    }

    /** The settings screen as the "me" page opens it: its rows are the type-5 features of the server's "mine" page. */
    private UserSettingActivity openSettings(String uid, String... more) throws Exception {
        // The form is uid and page=mine followed by any extra pairs, copied in that order.
        String[] form = new String[4 + more.length];
        System.arraycopy(new String[]{"uid", uid, "page", "mine"}, 0, form, 0, 4);
        System.arraycopy(more, 0, form, 4, more.length);
        JsonObject mine = JsonParser.parseString(post("Index/page", form)).getAsJsonObject();
        ArrayList<HomeMeFeatures.DataBean.ListBean> rows = null;
        for (JsonElement e : mine.getAsJsonObject("result").getAsJsonArray("list")) {
            // Only list entries of type 5 hold the settings rows; if there are several the last
            // wins, and with none the intent carries null.
            if (e.getAsJsonObject().get("type").getAsInt() == 5) {
                HomeMeFeatures.DataBean data = new Gson().fromJson(e.getAsJsonObject().get("data"), HomeMeFeatures.DataBean.class);
                rows = new ArrayList<>(data.getList());
            }
        }
        Intent intent = new Intent(app, UserSettingActivity.class);
        intent.putExtra("HomeMeFeaturesList", rows);
        return AppTestSupport.launch(intent);
    }

    /** The settings screen from the gear of the "me" tab. */
    private static UserSettingActivity settingsFrom(View me) throws Exception {
        me.findViewById(R.id.homeMeSetIv).performClick();
        // The gear starts UserSettingActivity, which followTo picks up from the started intents.
        return AppTestSupport.followTo(UserSettingActivity.class);
    }

    /** Taps the settings row of the given text. */
    private static void tapRow(UserSettingActivity settings, String text) {
        LinearLayout rows = settings.findViewById(R.id.taskLay);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row view carries its ListBean as its tag, and the bean gives the row's text.
            HomeMeFeatures.DataBean.ListBean row = (HomeMeFeatures.DataBean.ListBean) rows.getChildAt(i).getTag();
            if (text.equals(row.getText())) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        // Fails the test when no row has that text.
        throw new AssertionError("no row " + text);
    }

    @Test
    public void settingsSwitchesKeepTheirStateAndAct() throws Exception {
        // Overlay permission is granted so the flow switch can start its service without asking.
        ShadowSettings.setCanDrawOverlays(true);
        View me = meTab();
        UserSettingActivity settings = settingsFrom(me);
        Switch flow = settings.findViewById(R.id.flowPopSwitch);
        Switch notification = settings.findViewById(R.id.notificationSwitch);
        Switch lock = settings.findViewById(R.id.lockScreenSwitch);
        AppTestSupport.assertShows(flow, notification, lock, settings.findViewById(R.id.destroyAccountTv), settings.findViewById(R.id.back));
        // Defaults of a fresh install: flow window off, notification and lock screen on.
        assertFalse(flow.isChecked());
        assertTrue(notification.isChecked());
        assertTrue(lock.isChecked());
        // Drains the services started at launch, so the next one seen comes from the flow switch.
        while (shadowOf(app).getNextStartedService() != null) {
            // the services the app started when it opened
        }
        flow.setChecked(true);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(FloatWindowService.class.getName(), service.getComponent().getClassName());
        notification.setChecked(false);
        lock.setChecked(false);
        // Gives the notification change time to act before the posted notifications are counted:
        // none after switching off, one after switching back on.
        AppTestSupport.runFor(1500);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).size());
        notification.setChecked(true);
        AppTestSupport.runFor(1500);
        assertEquals(1, shadowOf(nm).size());

        // A new settings screen reads back the stored states: flow on, notification on, lock off.
        settings = settingsFrom(me);
        assertTrue(((Switch) settings.findViewById(R.id.flowPopSwitch)).isChecked());
        assertTrue(((Switch) settings.findViewById(R.id.notificationSwitch)).isChecked());
        assertFalse(((Switch) settings.findViewById(R.id.lockScreenSwitch)).isChecked());
        ((Switch) settings.findViewById(R.id.flowPopSwitch)).setChecked(false);
        // Switching flow off stops the same service that switching it on started.
        assertEquals(FloatWindowService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // a row with a page address opens it in the web screen
        tapRow(settings, "隐私政策");
        X5WebViewActivity web = AppTestSupport.followTo(X5WebViewActivity.class);
        // The page address is the test host plus privacy.html, passed as the Url extra.
        assertEquals(HostConfig.testHost() + "privacy.html", web.getIntent().getStringExtra("Url"));
    }

    @Test
    public void feedbackFromSettingsIsRefusedWithoutContentOrContactAndSentWithThem() throws Exception {
        UserSettingActivity settings = settingsFrom(meTab());
        String uid = AppApplication.getSessionId();
        tapRow(settings, "意见反馈");
        FeedbackActivity screen = AppTestSupport.followTo(FeedbackActivity.class);
        EditText content = screen.findViewById(R.id.feedbackContentEt);
        EditText contact = screen.findViewById(R.id.contactEt);
        View submit = screen.findViewById(R.id.submitTv);
        // Validation order: content first, then contact, and only then the feedback type (see
        // feedbackWithoutTypesIsRefused).
        submit.performClick();
        AppTestSupport.waitFor("the content to be asked for", toastIs("请输入您的反馈内容"));
        content.setText("提现太慢了");
        // The counter shows the characters typed out of 200; this text has 5.
        assertEquals("5/200", ((TextView) screen.findViewById(R.id.feedbackContentCountTv)).getText().toString());
        submit.performClick();
        AppTestSupport.waitFor("the contact to be asked for", toastIs("请输入您的联系方式"));
        // rb2 and contactTypeRb2 select feedback type 2 and contact type 2, which the checks on
        // the sent form below confirm.
        screen.findViewById(R.id.rb2).performClick();
        screen.findViewById(R.id.contactTypeRb2).performClick();
        contact.setText("12345678");
        submit.performClick();
        AppTestSupport.waitFor("the success dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = latestDialogWith(R.id.exitBtn);
                return d != null && d.isShowing();
            }
        });
        // The newest stored feedback is the one this submit sent.
        Map<String, String> sent = server.feedback().get(server.feedback().size() - 1);
        assertEquals(uid, sent.get("uid"));
        assertEquals("2", sent.get("type"));
        assertEquals("2", sent.get("contact_type"));
        assertEquals("12345678", sent.get("contact"));
    }

    @Test
    public void feedbackWithoutTypesIsRefused() throws Exception {
        signIn(0, true, 1);
        // Counts the feedback before the submit, so the later check proves nothing new was stored.
        int sent = server.feedback().size();
        FeedbackActivity screen = AppTestSupport.launch(new Intent(app, FeedbackActivity.class));
        ((EditText) screen.findViewById(R.id.feedbackContentEt)).setText("内容");
        ((EditText) screen.findViewById(R.id.contactEt)).setText("13800138000");
        screen.findViewById(R.id.submitTv).performClick();
        AppTestSupport.waitFor("the type to be asked for", toastIs("请选择反馈类别"));
        // Waits one more second so that a late request would have reached the server.
        AppTestSupport.runFor(1000);
        assertEquals(sent, server.feedback().size());
    }

    @Test
    public void bindPhoneSendsTheCodeAndBindsWithTheRightOne() throws Exception {
        String uid = signIn(0, true, 1);
        BindPhoneActivity screen = AppTestSupport.launch(new Intent(app, BindPhoneActivity.class));
        EditText phone = screen.findViewById(R.id.dialog_fgphone_edt);
        EditText code = screen.findViewById(R.id.dialog_yzm_edt);
        final Button getCode = screen.findViewById(R.id.dialog_getyzm_btn);
        AppTestSupport.assertShows(phone, code, getCode, screen.findViewById(R.id.dialog_findpw_btn), screen.findViewById(R.id.telephone_back));
        getCode.performClick();
        // Checks run in order: an empty number, then a malformed one (7 digits), and finally an
        // 11-digit number is accepted.
        AppTestSupport.waitFor("an empty number to be refused", toastIs("手机号码不能为空"));
        phone.setText("1380013");
        getCode.performClick();
        AppTestSupport.waitFor("a malformed number to be refused", toastIs("请输入正确的手机号码"));
        phone.setText("13800138000");
        getCode.performClick();
        AppTestSupport.waitFor("the code to be sent", toastIs("发送验证码成功"));
        AppTestSupport.runFor(2000);
        // The resend button counts down from 60 seconds; after 2 seconds it reads 58秒.
        assertEquals("58秒", getCode.getText().toString());
        // Picks a code that differs from the one the server issued, so this bind must fail.
        code.setText("000000".equals(server.phoneCode(uid, "13800138000")) ? "111111" : "000000");
        screen.findViewById(R.id.dialog_findpw_btn).performClick();
        AppTestSupport.waitFor("the wrong code to be refused", toastIs("验证码错误"));
        code.setText(server.phoneCode(uid, "13800138000"));
        screen.findViewById(R.id.dialog_findpw_btn).performClick();
        AppTestSupport.waitFor("the phone to be bound", toastIs("绑定成功"));
        assertEquals("13800138000", server.phone(uid));
        // After the full 60 seconds the button reads 重新获取 (get again), and the bound screen has
        // finished.
        AppTestSupport.runFor(60000);
        assertEquals("重新获取", getCode.getText().toString());
        assertTrue(screen.isFinishing());
    }

    private static Callable<Boolean> dialogWith(final int id) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = latestDialogWith(id);
                return d != null && d.isShowing();
            }
        };
    }

    /** The account is gone from the server and the exit dialog shows, its button still held by the countdown. */
    private Callable<Boolean> exitDialogOf(final String uid) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = latestDialogWith(R.id.exitBtn);
                // gold(uid) of -1 means the server no longer has the account; the exit button
                // stays disabled while its countdown runs.
                return server.gold(uid) == -1 && d != null && d.isShowing() && !d.findViewById(R.id.exitBtn).isEnabled();
            }
        };
    }

    @Test
    public void clearingTheAccountFromAboutOrSettingsRemovesItAfterTheCountdowns() throws Exception {
        UserSettingActivity settings = settingsFrom(meTab());
        String uid = AppApplication.getSessionId();
        assertTrue(server.gold(uid) >= 0);
        tapRow(settings, "关于我们");
        // The about row goes through DispatchActivity before AboutActivity opens.
        AppTestSupport.followTo(DispatchActivity.class);
        AboutActivity about = AppTestSupport.followTo(AboutActivity.class);
        about.findViewById(R.id.destroyAccountBtn).performClick();
        Button confirm = latestDialogWith(R.id.rightBtn).findViewById(R.id.rightBtn);
        // The removal needs a confirmation whose button stays disabled for a 7-second countdown.
        assertFalse(confirm.isEnabled());
        AppTestSupport.runFor(7000);
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        // Confirming deletes the account on the server and shows the exit dialog with its own
        // countdown.
        AppTestSupport.waitFor("the exit dialog", exitDialogOf(uid));
        Button exit = latestDialogWith(R.id.exitBtn).findViewById(R.id.exitBtn);
        AppTestSupport.runFor(7000);
        assertTrue(exit.isEnabled());
        exit.performClick();
        // Exit clears the stored sid and closes the about screen; the home screen closes shortly
        // after.
        assertEquals("", PrefsKeyValueStore.getString("sid", app));
        assertTrue(about.isFinishing());
        AppTestSupport.runFor(100);
        assertTrue("the home screen closes", home.isFinishing());

        // Second path: the settings screen's own removal link, for a fresh account.
        uid = signIn(0, true, 1);
        settings = openSettings(uid);
        settings.findViewById(R.id.destroyAccountTv).performClick();
        confirm = latestDialogWith(R.id.rightBtn).findViewById(R.id.rightBtn);
        AppTestSupport.runFor(7000);
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        AppTestSupport.waitFor("the exit dialog", exitDialogOf(uid));
        exit = latestDialogWith(R.id.exitBtn).findViewById(R.id.exitBtn);
        AppTestSupport.runFor(7000);
        exit.performClick();
        assertEquals("", PrefsKeyValueStore.getString("sid", app));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void updateCheckFromSettingsDownloadsAndInstallsANewerVersionAndSaysWhenThereIsNone() throws Exception {
        AppTestSupport.forgetFileProviderRoots();
        // This build is older than the server's version 2, so the server's update row names the newer one.
        UserSettingActivity settings = settingsFrom(meTab());
        tapRow(settings, "检查更新");
        AppTestSupport.waitFor("the update dialog", dialogWith(R.id.dialog_update));
        Dialog dialog = latestDialogWith(R.id.dialog_update);
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_description)).getText().toString().contains("修复已知问题"));
        AppTestSupport.assertShows(dialog.findViewById(R.id.dialog_update), dialog.findViewById(R.id.dialog_close));
        assertFalse(((android.widget.ProgressBar) dialog.findViewById(R.id.dialog_progress)).isIndeterminate());
        // Drains the activities started earlier, so the installer intent is the first new one.
        while (AppTestSupport.nextStarted() != null) {
            // the screens opened before
        }
        dialog.findViewById(R.id.dialog_update).performClick();
        final Intent[] install = new Intent[1];
        // Polls the started intents until an ACTION_VIEW one, the installer, appears; other
        // intents are skipped.
        AppTestSupport.waitFor("the installer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next = AppTestSupport.nextStarted();
                if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                    install[0] = next;
                }
                return install[0] != null;
            }
        });
        // The installer gets the APK MIME type, and the update dialog has closed.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertFalse(dialog.isShowing());
        // the finished download is found where the app looks for it, and is reused
        assertTrue(unnamed.ApkUpdateUtil.isUpdateApkReady());

        // Without a newer version the row has no notice and its tap says so.
        settings = openSettings(signIn(0, true, 1));
        tapRow(settings, "检查更新");
        AppTestSupport.waitFor("no new version", toastIs("没有新版本"));
    }

    @Test
    public void testControlSwitchesTheHostAndTheRestartedAppTalksToIt() throws Exception {
        View me = meTab();
        final String before = AppApplication.getSessionId();
        // The property is cleared so the app starts on the production host; its old value is
        // restored in finally.
        String useTestHost = System.clearProperty("yundong.useTestHost");
        // isDebug is saved so that finally can restore it.
        boolean debug = AppApplication.isDebug;
        // a debug build: the me card's share button opens the test-control screen
        AppApplication.isDebug = true;
        try {
            assertEquals("https://server.example/", HostConfig.getHostUrl());
            me.findViewById(R.id.share_btn).performClick();
            AppTestControlActivity screen = AppTestSupport.followTo(AppTestControlActivity.class);
            // 正式环境 is production, 测试环境 is test.
            assertEquals("正式环境", ((TextView) screen.findViewById(R.id.current_host)).getText().toString());
            screen.findViewById(R.id.change_host).performClick();
            // Switching host finishes the screen, forgets the sid and restarts the app from
            // WelcomeActivity.
            assertTrue(screen.isFinishing());
            assertEquals("", PrefsKeyValueStore.getString("sid", app));
            assertEquals(HostConfig.testHost(), HostConfig.getHostUrl());
            AppTestSupport.followTo(WelcomeActivity.class);
            AppTestSupport.waitFor("the restarted app to sign in on the test host", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    String sid = PrefsKeyValueStore.getString("sid", app);
                    // The restarted app must obtain a new sid that the test server knows, which
                    // shows it talks to the test host.
                    return !sid.isEmpty() && !sid.equals(before) && server.gold(sid) >= 0;
                }
            });

            screen = AppTestSupport.launch(new Intent(app, AppTestControlActivity.class));
            assertEquals("测试环境", ((TextView) screen.findViewById(R.id.current_host)).getText().toString());
            screen.findViewById(R.id.change_host).performClick();
            // A second switch goes back to production.
            assertEquals("https://server.example/", HostConfig.getHostUrl());
        } finally {
            AppApplication.isDebug = debug;
            // A property that was unset before stays cleared.
            if (useTestHost != null) {
                System.setProperty("yundong.useTestHost", useTestHost);
            }
        }
    }
    /** The latest shown dialog that holds a view of that id (the home screen shows dialogs of its own too). */
    private static Dialog latestDialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Newest first; returns null when no shown dialog has the view.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    private static String latestDialogText(int id) {
        // Throws NullPointerException when no shown dialog has the view, which fails the test at
        // that point.
        return ((TextView) latestDialogWith(id).findViewById(id)).getText().toString();
    }

    private static Callable<Boolean> resultDialogSays(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = latestDialogWith(R.id.tv_msg);
                TextView msg = d == null ? null : (TextView) d.findViewById(R.id.tv_msg);
                return msg != null && text.equals(msg.getText().toString());
            }
        };
    }

    @Test
    public void withdrawFromTheMeCardBindsWechatSucceedsWithinTheBalanceAndTheBalanceDrops() throws Exception {
        View me = meTab();
        String uid = AppApplication.getSessionId();
        // The app's start account has 10000 gold, shown as about 1.00 yuan because 10000 gold make
        // 1 yuan.
        assertEquals(10000, server.gold(uid));
        me.findViewById(R.id.check_rmb).performClick();
        WithDrawActivity screen = AppTestSupport.followTo(WithDrawActivity.class);
        final TextView balance = screen.findViewById(R.id.balanceContentTv);
        AppTestSupport.waitFor("the balance", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "≈1.00元".equals(balance.getText().toString());
            }
        });
        GridView rules = screen.findViewById(R.id.withdrawGv);
        assertEquals(4, rules.getAdapter().getCount());
        // The description shows the new-user rule: a single withdrawal only.
        assertEquals("新用户专享，仅限提现一次",
                ((TextView) screen.findViewById(R.id.withdrawDesTv)).getText().toString().trim());

        // The account the app was given at its start has no WeChat yet: binding it runs through WeChat.
        screen.findViewById(R.id.withdrawBtn).performClick();
        // With WeChat unbound the dialog says so, and its button starts the WeChat bind.
        assertEquals("微信未绑定", latestDialogText(R.id.tv_msg));
        latestDialogWith(R.id.three_bei_btn).findViewById(R.id.three_bei_btn).performClick();
        Intent toWeChat = AppTestSupport.nextStarted();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        SendAuth.Req req = new SendAuth.Req(toWeChat.getExtras());
        // The bind request carries state wechat_sdk_bind, unlike sign-in's wechat_sdk_login.
        assertEquals("wechat_sdk_bind", req.state);
        // WeChat's answer to the app's entry activity: the user allowed it.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // nanoTime gives a fresh code on each run.
        resp.code = "code-" + System.nanoTime();
        resp.state = req.state;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The answer reaches WXEntryActivity the way WeChat would send it, as the response's
        // extras.
        AppTestSupport.launch(new Intent(app, WXEntryActivity.class).putExtras(extras));
        AppTestSupport.waitFor("the binding", toastIs("绑定成功！"));

        screen.findViewById(R.id.withdrawBtn).performClick();
        AppTestSupport.waitFor("the success dialog", resultDialogSays("提交成功"));
        // The first withdrawal takes 3000 gold, leaving 7000 (0.70 yuan).
        assertEquals(7000, server.gold(uid));

        // 20 yuan is over the balance
        rules.performItemClick(rules.getChildAt(3), 3, rules.getAdapter().getItemId(3));
        screen.findViewById(R.id.withdrawBtn).performClick();
        // At 10000 gold per yuan, 20 yuan is 200000 gold against 7000; the refusal dialog offers
        // 做任务 (do tasks) and no gold moves.
        assertEquals("提交失败，余额不足", latestDialogText(R.id.tv_msg));
        assertEquals("做任务", latestDialogText(R.id.three_bei_btn));
        assertEquals(7000, server.gold(uid));

        screen.findViewById(R.id.withdrawRecordTv).performClick();
        WithDrawDataActivity records = AppTestSupport.followTo(WithDrawDataActivity.class);
        AppTestSupport.waitFor("the withdrawal in the records", listHas((ListView) records.findViewById(R.id.tx_result_lv), 1));

        me.findViewById(R.id.check_rmb).performClick();
        screen = AppTestSupport.followTo(WithDrawActivity.class);
        final TextView after = screen.findViewById(R.id.balanceContentTv);
        AppTestSupport.waitFor("the lower balance", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "≈0.70元".equals(after.getText().toString());
            }
        });

        me.findViewById(R.id.check_coin).performClick();
        ProfitListActivity gold = AppTestSupport.followTo(ProfitListActivity.class);
        // Two gold rows: the gift and the withdrawal.
        AppTestSupport.waitFor("the gift and the withdrawal in the gold list", listHas((ListView) gold.findViewById(R.id.tx_result_lv), 2));
    }

    @Test
    public void withdrawOfALimitedAccountIsRefused() throws Exception {
        // Status 0 makes a limited account, here with 25000 gold.
        signIn(25000, true, 0);
        WithDrawActivity screen = AppTestSupport.launch(new Intent(app, WithDrawActivity.class));
        final TextView balance2 = screen.findViewById(R.id.balanceContentTv);
        // Waits for the balance, so the page's account data has arrived before the tap.
        AppTestSupport.waitFor("the balance", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return balance2.getText().length() > 0;
            }
        });
        screen.findViewById(R.id.withdrawBtn).performClick();
        // The toast says the account is abnormal and withdrawals are limited.
        AppTestSupport.waitFor("the refusal", toastIs("你账号异常，已被限制提现"));
    }
    @Test
    public void inviteScreenShowsFriendsBuildsTheShareLinkAndPagesTheFriendsList() throws Exception {
        String uid = signIn(0, true, 1);
        // 21 invited friends, enough to need a second page of 20.
        for (int i = 0; i < 21; i++) {
            post("Share/invite", "uid", uid, "uname", "好友" + i);
        }
        Intent entry = new Intent();
        // Launched by class name through setClassName.
        entry.setClassName(app, MentorActivity.class.getName());
        final MentorActivity screen = AppTestSupport.launch(entry);
        final TextView friends = screen.findViewById(R.id.friend_num);
        AppTestSupport.waitFor("the friend count", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "21位".equals(friends.getText().toString());
            }
        });
        assertEquals("798元", ((TextView) screen.findViewById(R.id.totle_sy)).getText().toString());

        screen.findViewById(R.id.lottery_pic).performClick();
        AppTestSupport.waitFor("the share link", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // shareUrl is filled in once the share link request answers.
                return screen.shareUrl != null;
            }
        });
        assertEquals("79800元", ((TextView) screen.findViewById(R.id.totle_sy)).getText().toString());
        screen.findViewById(R.id.eight_tip).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        String link = clipboard.getText().toString();
        // The copied link starts with the test host's Share/invite path, type 1 and the inviter's
        // uid.
        assertTrue(link, link.startsWith(HostConfig.testHost() + "Share/invite?type=1&uid=" + uid));
        // the link opened by one more friend
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(link + "&uname=new").build()).execute()) {
            // Opening the copied link with a uname adds a 22nd friend, and the server answers 200.
            assertEquals(200, response.code());
        }

        screen.findViewById(R.id.check_btn).performClick();
        MentorDataListActivity list = AppTestSupport.followTo(MentorDataListActivity.class);
        final ScollListView rows = list.findViewById(R.id.tx_result_lv);
        AppTestSupport.waitFor("the first page of friends", listHas(rows, 20));
        // The list screen counts all 22 friends.
        assertEquals("22 位", ((TextView) list.findViewById(R.id.friend_num)).getText().toString());
        assertEquals("83600 金币", ((TextView) list.findViewById(R.id.totle_sy)).getText().toString());
        rows.loadMoreListener.onLoadMore();
        // The second page brings the last 2 rows.
        AppTestSupport.waitFor("the second page of friends", listHas(rows, 22));
    }
    @Test
    public void newsFeedListsTheFeedAdsInTheirRowLayouts() throws Exception {
        Intent entry = new Intent();
        entry.setClassName(app, FeedListActivity.class.getName());
        FeedListActivity screen = AppTestSupport.launch(entry);
        final ListView list = screen.findViewById(R.id.my_list);
        AppTestSupport.waitFor("the feed ad", listHas(list, 1));
        // Row 0 is a feed ad row of view type 3, inflated with its title, image and creative
        // button.
        assertEquals(3, list.getAdapter().getItemViewType(0));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Ad", ((TextView) row.findViewById(R.id.tv_listitem_ad_title)).getText().toString());
        assertNotNull(row.findViewById(R.id.iv_listitem_image));
        assertNotNull(row.findViewById(R.id.btn_listitem_creative));
    }
}
