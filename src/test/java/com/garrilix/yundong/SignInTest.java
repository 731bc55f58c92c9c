/*
 * Robolectric tests of the login screen: WeChat and QQ sign-in, refused or cancelled WeChat
 * answers, and the user agreement dialog that must be accepted before a WeChat request goes out.
 * Each test opens LoginActivity through its exported manifest entry and keeps its controller in
 * opened, and @After destroys it. The WeChat app's side is played by building a SendAuth.Resp and
 * launching the app's WXEntryActivity with it. Success is judged by the HomeActivity start intent,
 * toasts, the sid in PrefsKeyValueStore and the server's Users/info answer. Started intents are
 * read from AppTestSupport.nextStarted, and every read consumes them, so the order of checks
 * matters.
 */
package com.garrilix.yundong;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.garrilix.yundong.Ui.LoginActivity;
import com.garrilix.yundong.Ui.X5WebViewActivity;
import com.garrilix.yundong.home.activity.HomeActivity;
import com.pelribex.cdlq2020.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.HostConfig;
import unnamed.PrefsKeyValueStore;
import unnamed.TimeGate;
import unnamed.UserAgreementDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing in with WeChat and with QQ from the login screen's manifest entry. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Every controller openLogin builds, so that closeLoginScreens can take each screen through
     * pause, stop and destroy after the test.
     */
    private final List<ActivityController<LoginActivity>> opened = new ArrayList<>();

    /**
     * Runs once before any test of the class; the sign-ins below reach whatever
     * AppTestSupport.server() sets up.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.server();
    }

    @Test
    public void weChatSignInStoresTheServersUidAndOpensHome() throws Exception {
        LoginActivity login = openLogin();
        // The agreement has to be accepted first; an unaccepted agreement stops the WeChat
        // request, as the last test shows.
        agreementDialog(login).getDialog().findViewById(R.id.btn_agree).performClick();
        // Runs the main looper's pending tasks, so the dialog's dismissal has taken effect before
        // the next click.
        idle();

        login.findViewById(R.id.wechat_login_btn).performClick();
        // Matched by package name, so any activity of the WeChat app counts; intents started
        // before it are consumed by the search.
        Intent toWeChat = started("com.tencent.mm");
        assertNotNull("the app asks WeChat to sign in", toWeChat);
        // Rebuilds the auth request from the extras the app put in the intent to WeChat, the way
        // the WeChat SDK reads it.
        SendAuth.Req req = new SendAuth.Req(toWeChat.getExtras());
        assertEquals("snsapi_userinfo", req.scope);

        // The WeChat app's part: the user allows it, and WeChat answers the app's entry activity.
        AppTestSupport.launch(fromWeChat(BaseResp.ErrCode.ERR_OK, "code-" + System.nanoTime(), req.state));
        assertTrue(ShadowToast.showedToast(login.getString(R.string.auth_success)));

        Intent home = waitForStart(HomeActivity.class);
        // The home intent must carry isNew 1 and a gold string that parses to a positive number; a
        // missing or non-numeric gold fails with NumberFormatException.
        assertEquals(1, home.getIntExtra("isNew", 0));
        assertTrue(Integer.parseInt(home.getStringExtra("gold")) > 0);
        assertTrue(login.isFinishing());
        // The sid the app stored must be a uid the server knows.
        assertServerKnows(PrefsKeyValueStore.getString("sid", login));
    }

    @Test
    public void qqSignInStoresTheServersUidAndOpensHome() throws Exception {
        LoginActivity login = openLogin();
        // The QQ client is a static of LoginActivity that must be set by the time setup returns.
        assertNotNull(LoginActivity.mTencent);

        // The QQ SDK's login answers the screen, which is its listener.
        LoginActivity.mTencent.login(login, "all", login);

        Intent home = waitForStart(HomeActivity.class);
        assertEquals(1, home.getIntExtra("isNew", 0));
        assertTrue(ShadowToast.showedToast(login.getString(R.string.auth_success)));
        assertServerKnows(PrefsKeyValueStore.getString("sid", login));
    }

    @Test
    public void refusedOrCancelledWeChatSignInShowsItsToastAndSignsNoOneIn() throws Exception {
        LoginActivity login = openLogin();
        // The two arrays are read in step: the error code at index i must show the toast at index
        // i.
        int[] errCodes = {BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL};
        int[] toasts = {R.string.auth_failure, R.string.auth_cancel};
        for (int i = 0; i < errCodes.length; i++) {
            // Each answer must close WXEntryActivity at once and show its toast on the login
            // screen.
            WXEntryActivity entry = AppTestSupport.launch(fromWeChat(errCodes[i], null, "wechat_sdk_login"));
            assertTrue(entry.isFinishing());
            assertTrue(ShadowToast.showedToast(login.getString(toasts[i])));
        }
        // Three seconds of clock give a late sign-in time to start HomeActivity; none may start.
        AppTestSupport.runFor(3000);
        assertNull(started(HomeActivity.class.getName()));
        // No sid may have been stored.
        assertEquals("", PrefsKeyValueStore.getString("sid", login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void agreementLinksOpenTheirPagesAndAnUntickedAgreementStopsTheWeChatRequest() throws Exception {
        LoginActivity login = openLogin();
        UserAgreementDialog dialog = agreementDialog(login);
        TextView content = dialog.getDialog().findViewById(R.id.usergremment_content_3);
        // The agreement text carries its links as ClickableSpans: exactly two, the terms page
        // first and then the privacy page.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] pages = {"terms.html", "privacy.html"};
        for (int i = 0; i < links.length; i++) {
            // Clicks the span directly, as a tap on its text would.
            links[i].onClick(content);
            Intent page = started(X5WebViewActivity.class.getName());
            assertNotNull(page);
            // The page opens in X5WebViewActivity at the address HostConfig.outsideUrl makes of
            // the docs page.
            assertEquals(HostConfig.outsideUrl("https://docs.example/" + pages[i]), page.getStringExtra("Url"));
        }
        // Cancel must leave the dialog up; only agree closes it.
        dialog.getDialog().findViewById(R.id.btn_cancel).performClick();
        idle();
        assertTrue(dialog.getDialog().isShowing());
        dialog.getDialog().findViewById(R.id.btn_agree).performClick();
        idle();
        // A dismissed DialogFragment has no dialog once its view is destroyed, so null shows that
        // agree closed it.
        assertNull(dialog.getDialog());

        // Clicks the agreement row, after which the test expects the agreement to count as not
        // ticked.
        login.findViewById(R.id.xieyi_rl).performClick();
        // Moves the dialog time back so the agreement dialog may show again right away.
        threeSecondsLater();
        login.findViewById(R.id.wechat_login_btn).performClick();
        idle();
        // No intent to the WeChat app may have started; the agreement dialog shows instead.
        assertNull(started("com.tencent.mm"));
        assertTrue(agreementDialog(login).getDialog().isShowing());
    }

    /** Closes the login screens, which listen on the app's event bus until they are destroyed. */
    @After
    public void closeLoginScreens() {
        for (ActivityController<LoginActivity> controller : opened) {
            // Runs the lifecycle steps in the order Android runs them, ending in destroy; the list
            // is then cleared so the next test starts empty.
            controller.pause().stop().destroy();
        }
        opened.clear();
    }

    /** Opens the login screen by its manifest entry, which other apps may start. */
    private LoginActivity openLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName entry = new ComponentName(app.getPackageName(), "com.garrilix.yundong.Ui.LoginActivity");
        // Fails unless the manifest marks the entry exported; getActivityInfo throws
        // NameNotFoundException if the entry is missing.
        assertTrue(app.getPackageManager().getActivityInfo(entry, 0).exported);
        // Moves the dialog time back before setup, so the agreement dialog shows even if another
        // dialog showed within the last 2.5 s.
        threeSecondsLater();
        ActivityController<LoginActivity> controller =
                Robolectric.buildActivity(LoginActivity.class, new Intent().setComponent(entry)).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The agreement dialog waits 2.5 s (of the wall clock) after any earlier one. */
    private static void threeSecondsLater() {
        // Shifts the last show time 3000 ms into the past, more than the 2.5 s wait: a dialog
        // shown at T now counts as shown at T − 3000, so by T + 1 ms over 3 s have passed.
        // Repeated calls add up.
        TimeGate.lastDialogShowTimeD -= 3000;
    }

    private static UserAgreementDialog agreementDialog(LoginActivity login) {
        // Idles first, so a pending fragment transaction has been committed and the dialog can be
        // found by its tag.
        idle();
        UserAgreementDialog dialog =
                (UserAgreementDialog) login.getSupportFragmentManager().findFragmentByTag("UserAgreementDialog");
        assertNotNull("the agreement dialog shows", dialog);
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    /** WeChat's answer as it puts it in the intent that starts the app's entry activity. */
    private static Intent fromWeChat(int errCode, String code, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = state;
        Bundle extras = new Bundle();
        // The WeChat SDK writes errCode, code and state into the bundle under its own keys, which
        // WXEntryActivity reads back.
        resp.toBundle(extras);
        // An explicit intent to the app's entry activity, as WeChat sends after an auth request.
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras);
    }

    /** The first activity started since the last look whose package or class is the given name, or null. */
    private static Intent started(String name) {
        Intent next;
        // Reads, and so consumes, every started intent up to the match; those before it are lost
        // to later calls.
        while ((next = AppTestSupport.nextStarted()) != null) {
            ComponentName c = next.getComponent();
            // An intent without a component, such as an implicit one, never matches.
            if (c != null && (name.equals(c.getPackageName()) || name.equals(c.getClassName()))) {
                return next;
            }
        }
        return null;
    }

    private static Intent waitForStart(final Class<?> type) throws Exception {
        // The one-element array carries the match out of the anonymous Callable, which can only
        // capture effectively final locals.
        final Intent[] found = new Intent[1];
        AppTestSupport.waitFor(type.getSimpleName() + " to start", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                found[0] = started(type.getName());
                return found[0] != null;
            }
        });
        return found[0];
    }

    private static void assertServerKnows(String sid) throws Exception {
        assertFalse(sid.isEmpty());
        // Asks the app's own host, from HostConfig, for the user with this uid.
        Request request = new Request.Builder().url(HostConfig.getHostUrl() + "Users/info")
                .post(new FormBody.Builder().add("uid", sid).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject answer = new JSONObject(response.body().string());
            // The server must answer code 200 and return the same uid.
            assertEquals(200, answer.getInt("code"));
            assertEquals(sid, answer.getJSONObject("result").getString("uid"));
        }
    }

    private static void idle() {
        // Runs the main looper's tasks that are due now, without moving the clock on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
