/*
 * Drives the app's lottery and mini-game screens under Robolectric against a local HTTP server and
 * checks that what each screen shows matches what the server credited. Each test gets a fresh
 * account in account(): its uid comes from the server's config answer and is stored as the app's
 * session id. The app's network gates and timers are moved with AppTestSupport.runFor, and the
 * static click gates are reset with later(). The server's account state (gold, steps, chips, race
 * entries) is read and written directly through reflection to set up days that never happened, and
 * gold() reads it back through the API so the assertions can compare before and after.
 */
package com.garrilix.yundong;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import org.robolectric.shadows.ShadowChoreographer;
import unnamed.LuckyFlopFragment;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garrilix.yundong.lottery.activity.CircleLotteryActivity;
import com.garrilix.yundong.lottery.activity.DailyBenefitsActivity;
import com.garrilix.yundong.lottery.activity.GuessIdiomActivity;
import com.garrilix.yundong.lottery.activity.GuessSizeActivity;
import com.garrilix.yundong.lottery.activity.LuckyFlopActivity;
import com.garrilix.yundong.lottery.activity.SquareLotteryActivity;
import com.garrilix.yundong.lottery.activity.WalkGameActivity;
import com.garrilix.yundong.lottery.view.SquareSurPanView;
import com.garrilix.yundong.lottery.view.WheelSurfView;
import com.bytedance.sdk.openadsdk.VerticalImageExpressAd;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;
import java.util.Scanner;

import server.StandInServer;
import unnamed.AddressInfoDialog;
import unnamed.CircleLotteryAdListener;
import unnamed.DailyBenefitsView;
import unnamed.PrefsKeyValueStore;
import unnamed.DateFormatUtils;
import unnamed.TimeGate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The lottery and mini-game screens against the stand-in server. The job tests start from the app's launcher and tap
 * the game's entry on the home screen (the charging page's icons, the task rows of the "found" tab); walk race and
 * daily benefits, which nothing in the app opens, start from their manifest entries.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class LotteryTest {
    /**
     * The account the server answers for, read at setup and again from the app's preferences after
     * launch, since starting the app may leave its own session id there.
     */
    String uid;

    @Before
    public void account() throws Exception {
        AppTestSupport.server();
        // An empty form asks for a new account; the uid sits at result.user_data.uid of the
        // answer.
        uid = JsonParser.parseString(post("Index/config", "")).getAsJsonObject().getAsJsonObject("result")
                .getAsJsonObject("user_data").get("uid").getAsString();
        PrefsKeyValueStore.getInstance(RuntimeEnvironment.getApplication()).putString("sid", uid);
        // Clears the click and dialog gates so the test's first tap is not taken as a double tap.
        later();
    }

    /**
     * Sends a form-encoded POST to the test host named by the yundong.testHost system property and
     * returns the whole response body as one string.
     */
    static String post(String path, String form) throws Exception {
        // The path is joined directly to the host property, so the property must end with a slash.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("yundong.testHost") + path).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body in one token; an empty body makes next() throw NoSuchElementException.
            return sc.useDelimiter("\\A").next();
        }
    }

    /** The server's answer to a path for this account. */
    JsonObject ask(String path) throws Exception {
        return JsonParser.parseString(post(path, "uid=" + uid)).getAsJsonObject();
    }

    long gold() throws Exception {
        // Reads result.gold from the account's info; the tests compare it before and after an
        // action to get the gold that action paid.
        return ask("Users/info").getAsJsonObject("result").get("gold").getAsLong();
    }

    /** Starts the app from its launcher entry and taps the game's entry on the home screen's charging page. */
    <T extends Activity> T fromHome(int entry, Class<T> type) throws Exception {
        Activity home = AppTestSupport.startApp();
        // The launched app may have replaced the session id, so the uid is re-read from
        // preferences before later() and before any server query.
        uid = PrefsKeyValueStore.getString("sid", home);
        later();
        home.findViewById(entry).performClick();
        // Follows the activity that the click started and returns it once it is of the requested
        // type.
        return AppTestSupport.followTo(type);
    }

    /** Starts the app, swipes to the home screen's "found" tab and taps the task or image row of the virtual task. */
    <T extends Activity> T fromTaskRow(final String task, Class<T> type) throws Exception {
        final Activity home = AppTestSupport.startApp();
        uid = PrefsKeyValueStore.getString("sid", home);
        later();
        // The third page of the home pager is the tab that holds the task list.
        android.support.v4.view.ViewPager pager = home.findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        // Takes the fragment from the adapter's own list, because the pager may not have created
        // its view yet when the page is selected.
        final Fragment found = ((unnamed.MainPagerAdapter) pager.getAdapter()).fragments.get(2);
        // One-element arrays carry the match out of the lambda, which can only capture effectively
        // final locals.
        final int[] row = {-1};
        final RecyclerView[] list = new RecyclerView[1];
        AppTestSupport.waitFor("the task row", () -> {
            // Each poll advances the clock and draws, so the fragment's view and the list's items
            // can arrive.
            frame(home);
            if (found.getView() == null) {
                return false;
            }
            list[0] = found.getView().findViewById(R.id.recycler_view);
            java.util.List<?> items = ((me.drakeet.multitype.MultiTypeAdapter) list[0].getAdapter()).getItems();
            // The loop does not stop at a match, so if two rows carry the same task url, the last
            // one wins.
            for (int i = 0; i < items.size(); i++) {
                Object item = items.get(i);
                // Plain task rows keep the url on the bean; image task rows keep it on the first
                // entry of their list; any other row yields null and never matches.
                String url = item instanceof com.garrilix.yundong.Bean.HomeTask.DataBean.ListBean
                        ? ((com.garrilix.yundong.Bean.HomeTask.DataBean.ListBean) item).getUrl()
                        : item instanceof com.garrilix.yundong.Bean.HomeImageTask
                        ? ((com.garrilix.yundong.Bean.HomeImageTask) item).getData().getList().get(0).getUrl() : null;
                if (("virtual?task=" + task).equals(url)) {
                    row[0] = i;
                }
            }
            return row[0] >= 0;
        });
        // Scrolling and drawing a frame lays the row out, so findViewHolderForAdapterPosition
        // returns its holder instead of null.
        list[0].scrollToPosition(row[0]);
        frame(home);
        list[0].findViewHolderForAdapterPosition(row[0]).itemView.performClick();
        return AppTestSupport.followTo(type);
    }

    static <T extends Activity> T open(Class<T> type) throws Exception {
        return AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Collects the visible text of a view tree depth first, with a space after each TextView. For
     * example, a layout holding TextViews "a" and "b" gives "a b ", which the tests strip with
     * replace(" ", "").
     */
    static String text(View v) {
        if (v instanceof TextView) {
            // Buttons and edit fields are TextView subclasses, so their text is included too;
            // views that are neither TextView nor ViewGroup add nothing.
            return ((TextView) v).getText().toString() + " ";
        }
        StringBuilder all = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                all.append(text(((ViewGroup) v).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** The text of the dialog that the page shows, or null while none shows. */
    static String dialog(Fragment page) {
        // Only the page's child fragment manager is searched, so a dialog shown through the
        // activity's manager is not found.
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                Dialog d = ((DialogFragment) f).getDialog();
                if (d != null && d.isShowing()) {
                    // The class name prefix lets tests tell dialog kinds apart, for example by
                    // checking startsWith("GiftTipsDialog") when no gold was paid.
                    return f.getClass().getSimpleName() + ": " + text(d.getWindow().getDecorView());
                }
            }
        }
        return null;
    }

    /** Lets the clock run on and draws the screen, as the device does each frame (view animations step on draw). */
    static void frame(Activity page) {
        // Runs the main looper and timers for 100 ms of clock time before drawing.
        AppTestSupport.runFor(100);
        View root = page.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a view that has not been laid out
        // still draws into a 1x1 bitmap.
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /**
     * Polls frame by frame until the page shows a dialog, then returns that dialog's text.
     */
    static String waitDialog(final Fragment page) throws Exception {
        AppTestSupport.waitFor("a dialog", () -> {
            frame(page.getActivity());
            return dialog(page) != null;
        });
        return dialog(page);
    }

    /** Time passes: the click and dialog gates read the wall clock, which runFor does not move. */
    static void later() throws Exception {
        // Runs 3000 ms of looper time so that pending delayed work completes.
        AppTestSupport.runFor(3000);
        for (Field f : TimeGate.class.getDeclaredFields()) {
            // Resets every static long whose name starts with "last" on TimeGate to 0, so the
            // gates see the last click or dialog as long past. The null target is allowed because
            // the fields are static.
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.getType() == long.class && f.getName().startsWith("last")) {
                f.setLong(null, 0);
            }
        }
    }

    /**
     * Dismisses every child dialog that has a Dialog, then runs later() so the next click passes
     * the gates that the dismissal would otherwise trip.
     */
    static void closeDialogs(Fragment page) throws Exception {
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                ((DialogFragment) f).dismissAllowingStateLoss();
            }
        }
        later();
    }

    /** The wheel page loads its data twice as it opens (view created, then shown): both answers are in. */
    static boolean loaded(CircleLotteryActivity page) {
        AppTestSupport.runFor(100);
        // An empty callback list on the page model means no request is still waiting for its
        // answer.
        return page.fragment.mVideoPresenter.pagePresenter.model.callbacks.isEmpty();
    }

    /** The wheel's draws of the day that the server counted. */
    int drawn() throws Exception {
        // Reads the server's count of the day's draws; the page's draws-left text should be 100
        // minus this.
        return ask("Lottery/index").getAsJsonObject("result").get("user_draws_num").getAsInt();
    }

    @Test
    public void circleWheelDrawsTheServersPrizeAndDoublesItByVideo() throws Exception {
        final CircleLotteryActivity page = fromHome(R.id.iv_circle_lottery, CircleLotteryActivity.class);
        final TextView left = page.findViewById(R.id.residue_times);
        // Both the full allowance and the settled loads are awaited, so a late second answer
        // cannot overwrite the count after the first draw.
        AppTestSupport.waitFor("the draws left", () -> "100".equals(left.getText().toString()) && loaded(page));
        page.findViewById(R.id.choose_auto).performClick(); // auto mode off: one draw per tap
        View go = ((WheelSurfView) page.findViewById(R.id.wheelSurfView)).goView;
        long won = 0;
        // Draws until one pays gold. Draws that pay nothing must show the gift dialog and are
        // closed. For example, a gift first and then 30 gold gives drawn() = 2, so the draws-left
        // text must read 98 and the dialog must contain "+30".
        while (won == 0) {
            long before = gold();
            go.performClick();
            String shown = waitDialog(page.fragment);
            won = gold() - before;
            final int drawn = drawn();
            AppTestSupport.waitFor("the draws left", () -> String.valueOf(100 - drawn).equals(left.getText().toString()));
            assertTrue(shown, won > 0 ? shown.contains("+" + won) : shown.startsWith("GiftTipsDialog"));
            // The paying draw's dialog is left open, because its double button is used next.
            if (won == 0) {
                closeDialogs(page.fragment);
            }
        }
        final long once = gold();
        // Lets the result dialog's click gate expire before the double button is tapped.
        later();
        ((DialogFragment) page.fragment.resultDialog).getDialog().findViewById(R.id.click_double_btn).performClick();
        final long paid = won;
        // The double is credited after the video flow, so the test polls the money list until it
        // has a doubled-reward entry for exactly the amount that was won.
        AppTestSupport.waitFor("the double", () -> {
            AppTestSupport.runFor(200);
            return ask("Users/moneyList").get("result").toString().contains("{\"type\":\"奖励翻倍\",\"money\":\"" + paid + "\"");
        });
        // Uses >= rather than ==, so any other credit that lands in the meantime does not fail the
        // check.
        assertTrue(gold() >= once + paid);
    }

    @Test
    public void circleWheelListsAVerticalImageAd() throws Exception {
        final CircleLotteryActivity page = open(CircleLotteryActivity.class);
        AppTestSupport.waitFor("the page's data", () -> loaded(page));
        // Hands the listener one vertical image ad built directly on the page, as the ad SDK's
        // load callback would.
        new CircleLotteryAdListener(page.fragment.mVideoPresenter.view)
                .onNativeExpressAdLoad(Collections.singletonList(new VerticalImageExpressAd(page)));
        ListView list = page.findViewById(R.id.my_list);
        // The list is measured, laid out and notified twice, so that the ad row added by the
        // notification is laid out into a child view before the count is taken.
        for (int i = 0; i < 2; i++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            ((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
        }
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void circleWheelRefusedWithNoDrawsLeftAndBoxOpensAtItsCount() throws Exception {
        // Uses up the whole day's allowance of 100 draws through the API before the page opens.
        for (int i = 0; i < 100; i++) {
            post("Lottery/draw", "uid=" + uid);
        }
        final CircleLotteryActivity page = open(CircleLotteryActivity.class);
        final TextView left = page.findViewById(R.id.residue_times);
        AppTestSupport.waitFor("the draws left", () -> "0".equals(left.getText().toString()) && loaded(page));
        long before = gold();
        ((WheelSurfView) page.findViewById(R.id.wheelSurfView)).goView.performClick();
        AppTestSupport.waitFor("the refusal", () -> "本日抽奖次数已用尽".equals(toast()));
        // The refused draw must not change the account's gold.
        assertEquals(before, gold());

        // With 100 draws done, the box is due: its dialog shows 100 and exactly 100 gold is
        // credited.
        page.findViewById(R.id.biz_lottery_box_wood).performClick();
        String box = waitDialog(page.fragment);
        assertTrue(box, box.contains("100"));
        assertEquals(before + 100, gold());
    }

    @Test
    public void flopShowsTheServersPrize() throws Exception {
        final LuckyFlopActivity page = fromTaskRow("flop", LuckyFlopActivity.class);
        final TextView left = page.findViewById(R.id.todayNumTv);
        // The page's count text must show the day's 20 flops before a card is tapped.
        AppTestSupport.waitFor("the flops left", () -> left.getText().toString().contains("20"));
        long before = gold();
        RecyclerView cards = page.findViewById(R.id.LFRecyclerView);
        // Taps the second card; any card starts a flop, and the server decides the prize.
        cards.getChildAt(1).performClick();
        String shown = waitDialog(page.fragment);
        long won = gold() - before;
        assertTrue(shown, won > 0 ? shown.contains(String.valueOf(won)) : shown.startsWith("GiftTipsDialog"));
        // The count drops by one, to 19, once the flop is recorded.
        AppTestSupport.waitFor("the flops left", () -> left.getText().toString().contains("19"));
    }

    /** The flop page's banner app ad: download, install, and the page's gold dialog pays the install. */
    @Test
    public void flopBannerAppInstallPaysItsGold() throws Exception {
        // Clears cached FileProvider roots and grants the install permissions, so the download's
        // install intent can be built in this test.
        AppTestSupport.forgetFileProviderRoots();
        GameCentreTest.grant();
        final LuckyFlopActivity page = fromHome(R.id.iv_flop, LuckyFlopActivity.class);
        final View banner = page.fragment.flopPresenter.presenter.bannerAdView;
        // The banner is usable only once it is both visible and has a click listener.
        AppTestSupport.waitFor("the banner", () -> banner.getVisibility() == View.VISIBLE && banner.hasOnClickListeners());
        long before = gold();
        // the download dialog's buttons pulse forever: frames run only with runFor
        ShadowChoreographer.setPaused(true);
        // The finally block unpauses the choreographer, so the paused state does not outlast this
        // test.
        try {
            banner.performClick();
            final unnamed.DownloadDialog download = GameCentreTest.downloadDialog();
            download.findViewById(R.id.app_download).performClick();
            // While frames are paused, each poll runs 50 ms of looper time until the installer's
            // ACTION_VIEW intent has been started.
            AppTestSupport.waitFor("the installer", () -> {
                AppTestSupport.runFor(50);
                return GameCentreTest.started(android.content.Intent.ACTION_VIEW) != null;
            });
            // Reports the package as installed, as the system's package broadcast would.
            GameCentreTest.installed("com.example.game1");
            later();
            // Each tap on the gold button comes after later(), so the click gate admits it; the
            // page's gold dialog should then show 800.
            download.findViewById(R.id.add_gold).performClick();
            later();
            download.findViewById(R.id.add_gold).performClick();
            AppTestSupport.waitFor("the install's gold", () -> {
                AppTestSupport.runFor(50);
                String shown = dialog(page.fragment);
                return shown != null && shown.contains("800");
            });
            assertEquals(before + 800, gold());
            // The fragment must record the task as an app install after the payout.
            assertEquals("appInstall", LuckyFlopFragment.getTaskType(page.fragment));
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }

    @Test
    public void idiomRightAndWrongAnswers() throws Exception {
        final GuessIdiomActivity page = fromTaskRow("idionsPuzzle", GuessIdiomActivity.class);
        final LinearLayout options = page.findViewById(R.id.answerLLy);
        // The question is ready once its four option views exist.
        AppTestSupport.waitFor("the options", () -> options.getChildCount() == 4);
        // The first question's options, in this order; option index 1 is the right answer, worth
        // 50 gold.
        assertEquals("写泻谢卸", text(options).replace(" ", ""));
        long before = gold();
        options.getChildAt(1).performClick();
        String shown = waitDialog(page.fragment);
        assertTrue(shown, shown.contains("50"));
        assertEquals(50, gold() - before);
        closeDialogs(page.fragment);

        // The second question is asked in the same way, and its option index 1 is wrong.
        AppTestSupport.waitFor("the next question", () -> "睛晴精请".equals(text(options).replace(" ", "")));
        options.getChildAt(1).performClick();
        String wrong = waitDialog(page.fragment);
        assertTrue(wrong, wrong.contains("很遗憾"));
        // A wrong answer pays nothing, so the total gain stays at the first 50.
        assertEquals(50, gold() - before);
        // Lets the gate from the wrong-answer dialog expire before the double button is tapped;
        // that button then shows the right idiom in a dialog.
        later();
        page.fragment.goldDialog.getDialog().findViewById(R.id.click_double_btn).performClick();
        AppTestSupport.waitFor("the answer", () -> {
            AppTestSupport.runFor(200);
            String d = dialog(page.fragment);
            return d != null && d.replace(" ", "").contains("画龙点睛");
        });
    }

    @Test
    public void guessSizeShowsTheServersResult() throws Exception {
        final GuessSizeActivity page = fromTaskRow("betSize", GuessSizeActivity.class);
        final TextView left = page.findViewById(R.id.todayNumTv);
        // The page must show the day's 50 guesses before the bet.
        AppTestSupport.waitFor("the guesses left", () -> left.getText().toString().contains("50"));
        long before = gold();
        page.findViewById(R.id.bigBtn).performClick();
        String shown = waitDialog(page.fragment);
        long won = gold() - before;
        // A win must name the exact gold the server credited; a loss shows the consolation text.
        assertTrue(shown, won > 0 ? shown.contains("恭喜") && shown.contains(String.valueOf(won)) : shown.contains("很遗憾"));
    }

    @Test
    public void guessSizeResultLeftInTheBackgroundShowsOnReturn() throws Exception {
        // Builds the activity directly so its lifecycle can be driven by hand.
        ActivityController<GuessSizeActivity> controller = Robolectric.buildActivity(GuessSizeActivity.class).setup();
        final GuessSizeActivity page = controller.get();
        final TextView left = page.findViewById(R.id.todayNumTv);
        AppTestSupport.waitFor("the guesses left", () -> left.getText().toString().contains("50"));
        long before = gold();
        page.findViewById(R.id.bigBtn).performClick();
        // The page goes to the background right after the bet, while the flip animation is still
        // running.
        controller.pause().saveInstanceState(new Bundle()).stop();
        // Frames keep running in the background until the flip ends and the fragment holds back
        // the result instead of showing it.
        AppTestSupport.waitFor("the flip's end", () -> {
            frame(page);
            return page.fragment.pendingResult;
        });
        long won = gold() - before;
        // On return, the result that was held back must be shown as a dialog that matches the
        // server's credit.
        controller.start().resume();
        String shown = waitDialog(page.fragment);
        assertTrue(shown, won > 0 ? shown.contains("恭喜") && shown.contains(String.valueOf(won)) : shown.contains("很遗憾"));
    }

    @Test
    public void guessSizeBoxOpensOnlyAtItsCount() throws Exception {
        final GuessSizeActivity page = open(GuessSizeActivity.class);
        final TextView left = page.findViewById(R.id.todayNumTv);
        AppTestSupport.waitFor("the guesses left", () -> left.getText().toString().contains("50"));
        // Before any guesses the server refuses to open the box (code other than 200).
        assertTrue(ask("GuessSize/box").get("code").getAsInt() != 200);
        // Five guesses through the API bring the box due; refreshPresenter reloads the page so it
        // shows 45 guesses left.
        for (int i = 0; i < 5; i++) {
            post("GuessSize/draw", "uid=" + uid);
        }
        page.fragment.refreshPresenter();
        AppTestSupport.waitFor("the guesses left", () -> left.getText().toString().contains("45"));
        long before = gold();
        page.findViewById(R.id.biz_lottery_box_wood).performClick();
        String box = waitDialog(page.fragment);
        assertTrue(box, box.contains("100"));
        assertEquals(before + 100, gold());
    }

    /** The device's surface for the nine-cell pan: Robolectric's surface hands out no canvas. */
    static final class BitmapSurface implements SurfaceHolder {
        /**
         * Every lockCanvas draws into this one 600x600 bitmap, and unlockCanvasAndPost posts
         * nothing, so frames are drawn but never shown.
         */
        final Bitmap bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);

        /**
         * Callbacks are ignored, so the pan never hears surfaceCreated from this holder; readyPan
         * calls it by hand.
         */
        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
        @Override public Canvas lockCanvas() { return new Canvas(bitmap); }
        @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        @Override public void unlockCanvasAndPost(Canvas canvas) { }
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, 600, 600); }
        /**
         * Returns no Surface; the holder only supplies canvases and a frame size.
         */
        @Override public Surface getSurface() { return null; }
    }

    /** What the server keeps for this account (steps walked, phone chips won), as earlier days would have left it. */
    Map<String, Object> serverState() throws Exception {
        // Reads the server's accounts map by reflection and looks up this uid. The map returned is
        // the account's live extra state, so a put here changes what the server answers.
        Field accounts = StandInServer.class.getDeclaredField("accounts");
        accounts.setAccessible(true);
        Object account = ((Map<String, Object>) accounts.get(AppTestSupport.server())).get(uid);
        Field extra = account.getClass().getDeclaredField("extra");
        extra.setAccessible(true);
        return (Map<String, Object>) extra.get(account);
    }

    static String toast() {
        // Lets queued toasts post before reading the latest one; the result is null if no toast
        // has been shown.
        AppTestSupport.runFor(100);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Sends a down and an up event at the same point with zero times, which the view takes as a
     * tap at (x, y).
     */
    static void tap(View v, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The square lottery's pan, drawing into a bitmap, once its nine prizes have come. */
    static SquareSurPanView readyPan(SquareLotteryActivity page) throws Exception {
        final SquareSurPanView pan = page.findViewById(R.id.wheelSurfView);
        // The holder is replaced before drawing starts, so every frame goes to the bitmap surface.
        pan.holder = new BitmapSurface();
        AppTestSupport.waitFor("the prizes", () -> {
            AppTestSupport.runFor(200);
            return pan.prizes != null && pan.prizes.size() == 9;
        });
        // Called only after the nine prizes have come, so the pan's first drawing has all its
        // cells.
        pan.surfaceCreated(pan.holder);
        return pan;
    }

    @Test
    public void squareDrawStopsOnTheServersCellAndPhoneExchangeTakesTheAddress() throws Exception {
        // Gives the account 100 phone chips before the page loads, so the phone exchange is
        // offered.
        serverState().put("chips", 100);
        final SquareLotteryActivity page = fromTaskRow("drawPhone", SquareLotteryActivity.class);
        final SquareSurPanView pan = readyPan(page);
        long before = gold();
        int side = pan.getMeasuredWidth();
        // The tap is at the centre of the square pan, the cell that starts a draw.
        tap(pan, side / 2f, side / 2f);
        String shown = waitDialog(page.fragment);
        long won = gold() - before;
        // gold shows as its amount, a red packet by its money (its gold is credited at the rate), shards and gifts by name
        assertTrue(shown, won > 0 ? shown.contains(String.valueOf(won)) || shown.contains("红包") : shown.length() > 0);
        // Closes the prize dialog and resets the gates before the exchange flow starts.
        closeDialogs(page.fragment);

        int chips = (Integer) serverState().get("chips");
        page.findViewById(R.id.getMobileTv).performClick();
        AppTestSupport.runFor(500);
        AddressInfoDialog form = page.fragment.ctaDialog;
        // If no form appears, the failure message shows the current dialog and the chip text.
        assertTrue(dialog(page.fragment) + " / " + text(page.findViewById(R.id.phoneShardTv)), form != null);
        // An empty submit is refused with a toast that asks for the name, and nothing is sent to
        // the server.
        form.submitTv.performClick();
        assertEquals("请填写姓名", toast());
        form.nameEt.setText("张三");
        form.mobileEt.setText("13800000000");
        form.addressEt.setText("北京市海淀区一号");
        // Lets the gate from the first submit expire so the second submit is handled.
        later();
        form.submitTv.performClick();
        String done = waitDialog(page.fragment);
        assertTrue(done, done.contains("兑换成功"));
        assertTrue(serverState().containsKey("phone"));
        // A successful exchange stores a phone entry and takes exactly 100 chips from the count
        // read before.
        assertEquals(chips - 100, serverState().get("chips"));
    }

    @Test
    public void squarePaidDrawRefusedWithoutEnoughGold() throws Exception {
        // Three draws through the API use up the free ones, so the next draw costs gold.
        for (int i = 0; i < 3; i++) {
            post("Square/draw", "uid=" + uid);
        }
        setGold(50);
        // With 50 gold the server itself refuses a further paid draw.
        assertEquals("金币不足", ask("Square/draw").get("msg").getAsString());
        final SquareLotteryActivity page = open(SquareLotteryActivity.class);
        final SquareSurPanView pan = readyPan(page);
        int side = pan.getMeasuredWidth();
        // a tap within a second of another dialog's click starts nothing and leaves the pan ready
        TimeGate.lastStepDialogShowTime = System.currentTimeMillis();
        tap(pan, side / 2f, side / 2f);
        TimeGate.lastStepDialogShowTime = 0;
        tap(pan, side / 2f, side / 2f);
        String shown = waitDialog(page.fragment);
        assertTrue(shown, shown.contains("金币不足"));
        // The refused draw is not counted: the use count stays at the three draws made through the
        // API.
        assertEquals(3, ask("Square/index").getAsJsonObject("result").get("use_num").getAsInt());
    }

    /** Sets this account's gold on the server, as earlier days would have left it. */
    void setGold(long gold) throws Exception {
        Field accounts = StandInServer.class.getDeclaredField("accounts");
        accounts.setAccessible(true);
        Object account = ((Map<String, Object>) accounts.get(AppTestSupport.server())).get(uid);
        // Writes the account's long gold field directly on the server through reflection.
        Field field = account.getClass().getDeclaredField("gold");
        field.setAccessible(true);
        field.setLong(account, gold);
    }

    @Test
    public void walkRaceEntryIsPaidWithGoldAndRefusedWithoutEnough() throws Exception {
        setGold(50);
        // Marks an entry for yesterday, keyed by that date in yyyy-MM-dd form, so the list has a
        // past race as well as today's.
        serverState().put("walk-" + new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA)
                .format(new java.util.Date(System.currentTimeMillis() - 24L * 3600 * 1000)), "entered yesterday");
        // The race page is started by class name, the way the manifest entry would start it.
        final WalkGameActivity page = AppTestSupport.launch(new Intent().setClassName(
                RuntimeEnvironment.getApplication(), WalkGameActivity.class.getName()));
        final RecyclerView race = page.fragment.walkGameHelper.presenter.recyclerView;
        AppTestSupport.waitFor("the race", () -> {
            frame(page);
            return race.getChildCount() > 0;
        });
        // Two races are shown: today's and yesterday's, from the entry set above.
        assertEquals(2, race.getAdapter().getItemCount());
        // each race shows its own day: today's race, yesterday's in the history, tomorrow's to enter
        long day = 24L * 3600 * 1000, now = System.currentTimeMillis();
        assertEquals(DateFormatUtils.formatTime(now, DateFormatUtils.datePattern) + " 进行中",
                ((TextView) race.getChildAt(0).findViewById(R.id.walkGameConductDateTv)).getText().toString());
        assertEquals(page.getString(R.string.walk_game_day_next, DateFormatUtils.formatTime(now + day, DateFormatUtils.datePattern)),
                ((TextView) race.getChildAt(0).findViewById(R.id.walkGameEnterDateTv)).getText().toString());
        // Position 1 has no holder until it is scrolled to and a frame is drawn.
        race.scrollToPosition(1);
        frame(page);
        assertEquals(page.getString(R.string.walk_game_day_before, DateFormatUtils.formatTime(now - day, DateFormatUtils.datePattern)),
                ((TextView) race.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.walkGameEndDateTv)).getText().toString());
        race.scrollToPosition(0);
        frame(page);
        TextView enter = race.getChildAt(0).findViewById(R.id.lookVideoTv);
        enter.performClick();
        // With 50 gold the entry is refused by a toast.
        AppTestSupport.waitFor("the refusal", () -> "金币不足".equals(toast()));

        // After gold is raised to 1000 and the gates expire, the same button enters the race; the
        // remaining 900 shows a fee of 100.
        setGold(1000);
        later();
        enter.performClick();
        AppTestSupport.waitFor("the entry", () -> "报名成功".equals(toast()));
        assertEquals(900, gold());
    }

    @Test
    public void dailyBenefitsPayUnlockedPackets() throws Exception {
        // Sets the server's step count to 2500 before the page loads.
        serverState().put("steps", 2500);
        final DailyBenefitsActivity page = AppTestSupport.launch(new Intent().setClassName(
                RuntimeEnvironment.getApplication(), DailyBenefitsActivity.class.getName()));
        final DailyBenefitsView view = page.fragment.presenter.view;
        AppTestSupport.waitFor("the steps", () -> view.steps == 2500);
        // At 2500 steps the second packet is open and the third is still locked.
        assertEquals(false, view.packets.get(1).isLock());
        assertEquals(true, view.packets.get(2).isLock());
        RecyclerView list = view.recyclerView;
        frame(page);
        list.getChildAt(2).findViewById(R.id.itemView).performClick();
        // Tapping the locked packet only shows a toast naming the 2500 steps still needed, and no
        // request is sent.
        assertEquals("再走2500步即可领取", toast());
        long before = gold();
        list.getChildAt(1).findViewById(R.id.itemView).performClick();
        // Waits until the packet holds the gold the server paid, then checks that the same amount
        // reached the account.
        AppTestSupport.waitFor("the packet's gold", () -> view.packets.get(1).getGold() > 0);
        assertEquals(view.packets.get(1).getGold(), gold() - before);
    }
}
