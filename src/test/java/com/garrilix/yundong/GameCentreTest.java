/*
 * Robolectric tests of the game centre against the shared StandInServer: its splash, lists,
 * category, search, detail, daily sign-in, APK downloads, the game SDK screen and the download
 * service. The tests open screens with AppTestSupport.launch and followTo, then poll with waitFor,
 * because rows arrive from requests on background threads. Helpers find rows by walking the view
 * tree for a BaseQuickAdapter holding GameAppData. login signs in directly at the server and
 * stores the uid where the app reads its session, so a test that checks gold or tasks logs in
 * before it opens any screen. The assertions rely on the server's fixed answers, such as app
 * names, the order of the rows and gold amounts.
 */
package com.garrilix.yundong;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cmcm.cmgame.GameView;
import com.cmcm.cmgame.activity.H5GameActivity;
import com.garrilix.yundong.Bean.GameAppData;
import com.garrilix.yundong.cmgame.activity.XCMGameActivity;
import com.garrilix.yundong.View.AppDownloadService;
import com.garrilix.yundong.View.DownloadProgressButton;
import com.garrilix.yundong.View.flowlayout.TagFlowLayout;
import com.garrilix.yundong.game.center.activity.GamesCenterCateActivity;
import com.garrilix.yundong.game.center.activity.GamesCenterDetailActivity;
import com.garrilix.yundong.game.center.activity.GamesCenterSearchActivity;
import com.garrilix.yundong.home.activity.HomeActivity;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import com.liulishuo.okdownload.OkDownloadProvider;
import com.garrilix.yundong.game.center.activity.GamesCenterActivity;
import com.garrilix.yundong.game.center.activity.GamesCenterSplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.DownloadDialog;
import unnamed.GoldDialogFragment;
import unnamed.TimeGate;
import unnamed.PrefsKeyValueStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tests share one process, and with it the server and its accounts, so each test that counts
 * gold or daily tasks logs in under its own openid.
 */
@RunWith(RobolectricTestRunner.class)
public class GameCentreTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started before any test, so the test-host properties already exist when the first screen
        // reads them.
        AppTestSupport.server();
    }

    /**
     * Does what a real app start would do when a test opens a screen directly rather than through
     * startApp: it sets up the okdownload provider and grants the permissions.
     */
    static void grant() {
        // Android creates the providers of the manifest at the app's start; okdownload's hands OkDownload the context.
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.garrilix.yundong.com.liulishuo.okdownload");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static GamesCenterActivity openCentre() throws Exception {
        grant();
        Application app = RuntimeEnvironment.getApplication();
        // Opens the centre through its splash, which is how the app enters it, and then follows
        // the splash's start of GamesCenterActivity.
        Intent entry = new Intent().setComponent(new ComponentName(app, GamesCenterSplashActivity.class));
        AppTestSupport.launch(entry);
        return AppTestSupport.followTo(GamesCenterActivity.class);
    }

    /** The rows a list of the screen shows (the first BaseQuickAdapter list found with rows). */
    static List<GameAppData> rows(View root) {
        // Depth-first search: the first RecyclerView whose BaseQuickAdapter holds GameAppData
        // wins, so if there are several lists, the one earliest in the tree is returned.
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() instanceof BaseQuickAdapter) {
            List<?> data = ((BaseQuickAdapter<?, ?>) ((RecyclerView) root).getAdapter()).getData();
            // Only the type of the first element is checked; an empty adapter is passed over so
            // that a filled list further down can still be found.
            if (!data.isEmpty() && data.get(0) instanceof GameAppData) {
                @SuppressWarnings("unchecked") List<GameAppData> apps = (List<GameAppData>) data;
                return apps;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                List<GameAppData> found = rows(((ViewGroup) root).getChildAt(i));
                if (!found.isEmpty()) {
                    return found;
                }
            }
        }
        // An empty list, never null, means no rows were found, and that is what waitRows polls on.
        return new ArrayList<>();
    }

    /**
     * Polls until rows appear and then walks the tree again, so the returned list is the adapter's
     * data as it is now.
     */
    static List<GameAppData> waitRows(final Activity screen) throws Exception {
        AppTestSupport.waitFor("the rows of " + screen.getClass().getSimpleName(),
                () -> !rows(screen.getWindow().getDecorView()).isEmpty());
        return rows(screen.getWindow().getDecorView());
    }

    @Test
    public void splashOpensCentreWithBannerCategoriesSearchAndDetail() throws Exception {
        final GamesCenterActivity centre = openCentre();
        List<GameAppData> apps = waitRows(centre);
        // The first row must be the server's first app in the list's default order.
        assertEquals("步步高升", apps.get(0).getAppName());
        // the header (banner, categories) comes by its own request, beside the rows
        final Banner banner = centre.findViewById(R.id.banner);
        // The banner comes from the header's own request, so the test waits for it to become
        // VISIBLE.
        AppTestSupport.waitFor("the banner", () -> banner.getVisibility() == View.VISIBLE);
        assertEquals("热门", ((TextView) centre.findViewById(R.id.games_hot_icon)).getText().toString());

        // a category: the hot one (cate 3, ranked) lists only its apps, the most downloaded first
        centre.findViewById(R.id.games_hot_lay).performClick();
        GamesCenterCateActivity cate = AppTestSupport.followTo(GamesCenterCateActivity.class);
        List<GameAppData> hot = waitRows(cate);
        // At least two rows, so that the order check below actually compares something.
        assertTrue(hot.size() >= 2);
        // Every row must carry cate 3, and downloads must never rise down the list: for example,
        // 900, 500, 500 passes, but 500, 900 fails.
        for (int i = 0; i < hot.size(); i++) {
            assertEquals(3, hot.get(i).getCate());
            if (i > 0) {
                assertTrue(hot.get(i - 1).getDownloads() >= hot.get(i).getDownloads());
            }
        }

        // search: hot words, then a keyword lists the matches
        centre.findViewById(R.id.games_center_search_lay).performClick();
        GamesCenterSearchActivity search = AppTestSupport.followTo(GamesCenterSearchActivity.class);
        final TagFlowLayout hotWords = search.findViewById(R.id.hot_words_layout);
        // Six tags means the hot-words request has answered and its tags have been added.
        AppTestSupport.waitFor("hot words", () -> hotWords.getChildCount() == 6);
        EditText input = search.findViewById(R.id.games_center_search_text);
        input.setText("天气");
        // The search is submitted through the editor action, as the keyboard's search key would
        // do.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // 800 ms of looper time lets the search's delayed step run before the test polls for rows.
        AppTestSupport.runFor(800);
        List<GameAppData> found = waitRows(search);
        assertEquals("天气通", found.get(0).getAppName());

        // a row opens the app's detail with its photos and recommendations
        RecyclerView list = centre.findViewById(R.id.recycler_view);
        // Adapter position 0 is the header with the banner and categories, so position 1 is the
        // first data row, the same app as apps.get(0). Its view holder must already be bound, and
        // the click goes to the inner game_list_item.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.game_list_item).performClick();
        GamesCenterDetailActivity detail = AppTestSupport.followTo(GamesCenterDetailActivity.class);
        final TextView name = detail.findViewById(R.id.game_name);
        // The detail screen fills its name after its own request, so the name is polled.
        AppTestSupport.waitFor("the detail", () -> "步步高升".equals(name.getText().toString()));
        final RecyclerView photos = detail.findViewById(R.id.horizontal_recycler_view);
        // The photo list counts as loaded once its adapter exists and holds three items.
        AppTestSupport.waitFor("the photos", () -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 3);
        // The recommendations are the detail screen's rows; none of them may have id 1, the id
        // this test expects of the opened app.
        for (GameAppData other : waitRows(detail)) {
            assertTrue(other.getId() != 1);
        }
    }

    /** Signs in at the server as the WeChat login does and keeps the uid where the login keeps it. */
    static String login(String openid) throws Exception {
        // Uses the same base URL the app was pointed at.
        String host = System.getProperty("yundong.testHost");
        // A synchronous call on the test thread; the openid also serves as the user name, so each
        // distinct openid gives its own account.
        okhttp3.Response answer = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(host + "Users/wxLogin")
                .post(new okhttp3.FormBody.Builder().add("openid", openid).add("uname", openid).build()).build()).execute();
        // Reads result.uid from the JSON answer; if any part is missing, the call throws and the
        // test fails.
        String uid = new com.google.gson.JsonParser().parse(answer.body().string()).getAsJsonObject()
                .getAsJsonObject("result").get("uid").getAsString();
        // Stored under sid, the key the app reads as its session, so the screens opened afterwards
        // act as this account.
        PrefsKeyValueStore.getInstance(RuntimeEnvironment.getApplication()).putString("sid", uid);
        return uid;
    }

    static Dialog latestDialog() {
        // The most recent Dialog Robolectric has recorded, or null if there is none.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void dailySignInGetsGoldOnceAndVideoDoublesIt() throws Exception {
        // A fresh openid gives an account that has not signed in today.
        login("centre-sign");
        GamesCenterActivity centre = openCentre();
        waitRows(centre);
        centre.findViewById(R.id.games_center_sign_in).performClick();
        AppTestSupport.waitFor("the sign-in dialog", () -> latestDialog() != null && latestDialog().isShowing());
        final Dialog dialog = latestDialog();
        // The dialog first shows the single reward of +100.
        assertEquals("+100", ((TextView) dialog.findViewById(R.id.get_coin_text)).getText().toString());

        // Doubling goes through the reward video, and the text only changes to +200 once that flow
        // has finished.
        dialog.findViewById(R.id.get_coin_double).performClick();
        AppTestSupport.waitFor("the doubled gold",
                () -> "+200".equals(((TextView) dialog.findViewById(R.id.get_coin_text)).getText().toString()));
    }

    /** The next activity the app started of the given action, or null. */
    /** The download dialog last shown (an update dialog may show after it). */
    static DownloadDialog downloadDialog() {
        // Keeps the last match while scanning, so a later DownloadDialog wins over an earlier one;
        // dialogs of other types are ignored.
        DownloadDialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof DownloadDialog) {
                found = (DownloadDialog) d;
            }
        }
        return found;
    }

    static Intent started(String action) {
        Intent next;
        // Like nextStarted, this drops every intent it passes over, including intents with other
        // actions.
        while ((next = AppTestSupport.nextStarted()) != null) {
            if (action.equals(next.getAction())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void rowDownloadsApkWithProgressAndHandsItToInstaller() throws Exception {
        // Has to come before the download, because the APK reaches the installer through
        // FileProvider, whose cached roots could still point at an earlier test's folders.
        AppTestSupport.forgetFileProviderRoots();
        login("centre-download");
        // Gold is read at the server before the download, for the exact-sum check at the end.
        final long before = HomeJobsTest.gold();
        GamesCenterActivity centre = openCentre();
        waitRows(centre);
        RecyclerView list = centre.findViewById(R.id.recycler_view);
        // Adapter position 2 is the second data row, after the header; its button carries the
        // download's state and progress.
        final DownloadProgressButton button = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.game_app_coin_tips_btn);
        button.performClick();
        final Intent[] installer = new Intent[1];
        // The assignment inside the lambda keeps the matching intent for the checks that follow.
        AppTestSupport.waitFor("the installer", () -> (installer[0] = started(Intent.ACTION_VIEW)) != null);
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        // State 3, together with progress at its maximum and the install label, is what the button
        // shows once the download has finished.
        assertEquals(3, button.state);
        assertEquals(button.getMaxProgress(), button.progress, 0.01);
        assertEquals(centre.getString(R.string.biz_game_download_install), button.getText().toString());
        // the download's report (app/action type 1) pays the row's coinNum (消消乐, 300)
        AppTestSupport.waitFor("the download's gold", () -> HomeJobsTest.gold() == before + 300);
    }

    /** The home task appInstall: its dialog downloads the APK, the installer gets it, and the install pays its gold. */
    @Test
    public void homeTaskAppInstallDownloadsInstallsAndIsRewarded() throws Exception {
        // Called directly because this class has no @Before that resets the event bus and the time
        // gates.
        HomeJobsTest.freshProcessState();
        AppTestSupport.forgetFileProviderRoots();
        grant();
        // Unlike openCentre, this goes through the full app start to the home screen.
        final HomeActivity home = (HomeActivity) AppTestSupport.startApp();
        ((ViewGroup) home.findViewById(R.id.alpha_indicator)).getChildAt(1).performClick();
        // Tab 1's page; its task rows come from the server, hence the wait for the row title.
        final View page = HomeJobsTest.page(home, 1);
        AppTestSupport.waitFor("the task rows", () -> AppStartTest.findText(page, "下载体验应用") != null);
        // Read only after the rows show, so gold credited during start-up is not counted.
        final long before = HomeJobsTest.gold();
        // The dialog's buttons pulse forever; with frames paused, only runFor draws them (and lets posts past the
        // frame's barrier).
        ShadowChoreographer.setPaused(true);
        // The finally block resumes frames even if an assertion fails, so later tests draw
        // normally.
        try {
            HomeJobsTest.clickRow(page, "下载体验应用");
            final DownloadDialog dialog = downloadDialog();
            // The dialog shows the task's reward as given by the server.
            assertEquals("800", ((TextView) dialog.findViewById(R.id.gold_text)).getText().toString());
            dialog.findViewById(R.id.app_download).performClick();
            // The label changes on the tap itself, before any data has been downloaded.
            assertEquals("正在下载", dialog.downloadButton.getText().toString());
            final Intent[] installer = new Intent[1];
            AppTestSupport.waitFor("the installer", () -> {
                // Each poll advances 50 ms, so that with frames paused the progress posts still
                // run.
                AppTestSupport.runFor(50);
                return (installer[0] = started(Intent.ACTION_VIEW)) != null;
            });
            assertEquals("application/vnd.android.package-archive", installer[0].getType());
            // Once the APK has been handed over, the button offers to install it.
            assertEquals("立即安装", dialog.downloadButton.getText().toString());

            // installed: the first tap on the reward opens the app, the next one claims the gold (taps a second apart)
            installed("com.example.game1");
            // The gate would refuse a tap that comes within a second of the last one; zeroing it
            // before each tap has the same effect as taps a second apart.
            TimeGate.lastStepDialogShowTime = 0;
            dialog.findViewById(R.id.add_gold).performClick();
            // First tap: the package now resolves to a launcher activity, so the app opens it.
            assertEquals("com.example.game1", AppTestSupport.nextStarted().getComponent().getPackageName());
            TimeGate.lastStepDialogShowTime = 0;
            dialog.findViewById(R.id.add_gold).performClick();
            // The second tap claims the reward and closes the dialog.
            assertFalse(dialog.isShowing());
            AppTestSupport.waitFor("the install's gold", () -> {
                AppTestSupport.runFor(100);
                // The gold dialog appears in a page's child fragment manager once the server has
                // answered.
                GoldDialogFragment gold = HomeJobsTest.childDialog(home, GoldDialogFragment.class);
                return gold != null && "+800".equals(gold.coinText.getText().toString());
            });
            // Gold at the server has risen by exactly the task's 800.
            assertEquals(before + 800, HomeJobsTest.gold());
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }

    /** Installs a package with a launcher activity on the device. */
    static void installed(String pkg) {
        // Registers the package with Robolectric's package manager, so that package lookups and
        // launch intents can find it.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(pm).installPackage(info);
        // The launcher activity's name is built from the package, e.g. com.example.game1.Main.
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(pm).addActivityIfNotPresent(main);
        // An anonymous subclass whose initializer adds the launcher category next to ACTION_MAIN,
        // which is what a launch intent resolves against.
        shadowOf(pm).addIntentFilterForActivity(main, new IntentFilter(Intent.ACTION_MAIN) {{
            addCategory(Intent.CATEGORY_LAUNCHER);
        }});
    }

    @Test
    public void gameScreenListsSdkGamesAndOpensOnesPage() throws Exception {
        grant();
        // Launched directly, without the centre's splash.
        XCMGameActivity games = AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), XCMGameActivity.class));
        // Lets the SDK screen's delayed setup run before polling.
        AppTestSupport.runFor(500);
        final GameView list = games.findViewById(R.id.gameView);
        // Waits until the game view has exactly two children; the test expects the game at index
        // 1.
        AppTestSupport.waitFor("the game list", () -> list.getChildCount() == 2);
        assertEquals("Runner", ((TextView) list.getChildAt(1)).getText().toString());
        list.getChildAt(1).performClick();
        H5GameActivity page = AppTestSupport.followTo(H5GameActivity.class);
        // b is the page's web view field; Robolectric records the last URL it was asked to load.
        String url = shadowOf(page.b).getLastLoadedUrl();
        // The game page comes from the test host: the host plus h5/runner.html.
        assertEquals(System.getProperty("yundong.testHost") + "h5/runner.html", url);
        // Fetches that URL from the server itself, to check that it really serves the page.
        okhttp3.Response served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute();
        assertTrue(served.body().string().contains("<h1>Runner</h1>"));
    }

    @Test
    public void searchWithoutMatchSaysSoAndKeepsTheWordsInHistory() throws Exception {
        grant();
        final GamesCenterSearchActivity search = AppTestSupport.launch(
                new Intent(RuntimeEnvironment.getApplication(), GamesCenterSearchActivity.class));
        final TagFlowLayout hotWords = search.findViewById(R.id.hot_words_layout);
        AppTestSupport.waitFor("hot words", () -> hotWords.getChildCount() == 6);

        // a hot word searches at once: 消消乐 is an app's name
        tagOf(hotWords, "消消乐").performClick();
        // Tapping a tag searches without the editor action; the 800 ms covers the delayed search
        // step.
        AppTestSupport.runFor(800);
        assertEquals("消消乐", waitRows(search).get(0).getAppName());

        final EditText input = search.findViewById(R.id.games_center_search_text);
        input.setText("没有这个应用");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.runFor(800);
        // Two conditions: the empty view must be shown, and no rows may be found, since the search
        // keeps both of its pages in the tree.
        AppTestSupport.waitFor("the empty list", () -> findShown(search.getWindow().getDecorView(), R.id.empty_view) != null
                && rows(search.getWindow().getDecorView()).isEmpty());
        TextView empty = (TextView) findShown(search.getWindow().getDecorView(), R.id.empty_view);
        // The empty text must be the app's own string resource.
        assertEquals(search.getString(R.string.biz_game_list_empty), empty.getText().toString());

        // back on the search home, both words are in the history
        search.onBackPressed();
        // Back returns to the search home, where the hot word and the typed word each added one
        // history tag, giving two.
        TagFlowLayout history = search.findViewById(R.id.history_words_layout);
        assertEquals(2, history.getChildCount());
    }

    /** The tag showing this word. */
    static View tagOf(TagFlowLayout tags, String word) {
        // A tag is either a TextView itself or a group whose first child is the TextView.
        for (int i = 0; i < tags.getChildCount(); i++) {
            View tag = tags.getChildAt(i);
            TextView text = tag instanceof TextView ? (TextView) tag : (TextView) ((ViewGroup) tag).getChildAt(0);
            if (word.equals(text.getText().toString())) {
                return tag;
            }
        }
        // Throwing rather than returning null fails the test with the missing word.
        throw new AssertionError("no tag " + word);
    }

    /** The view with this id that is shown (the search keeps both its pages). */
    static View findShown(View root, int id) {
        // Depth-first; the isShown check passes over a hidden view with the same id on the
        // search's other page.
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findShown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void signInAlreadyDoneTodayIsRefusedByTheServer() throws Exception {
        // Its own openid, so that only the request below counts as today's sign-in.
        String uid = login("centre-refused");
        // signed in today elsewhere (another phone): the server counts the task once a day
        String host = System.getProperty("yundong.testHost");
        // Completes task 16 for this uid at the server before the app starts; close() releases the
        // response.
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(host + "doTask")
                .post(new okhttp3.FormBody.Builder().add("uid", uid).add("task_id", "16").build()).build()).execute().close();
        GamesCenterActivity centre = openCentre();
        waitRows(centre);
        centre.findViewById(R.id.games_center_sign_in).performClick();
        // Waits for any toast, since the refusal only comes once the server has answered.
        AppTestSupport.waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("今日任务已完成", ShadowToast.getTextOfLatestToast());
        // No sign-in dialog may be showing after the refusal.
        assertTrue(latestDialog() == null || !latestDialog().isShowing());
    }

    @Test
    public void downloadServiceClearsTheNotificationOfItsDownload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // the ad SDK's notification of download 7, whose buttons start the service
        manager.notify(7, new Notification.Builder(app).setContentTitle("app.apk").build());
        // Action 1 with id 7 refers to notification 7; the service is built and started directly
        // rather than through a context.
        Intent pause = new Intent().setComponent(new ComponentName(app, AppDownloadService.class))
                .putExtra("action", 1).putExtra("id", 7L).putExtra("internalStatusKey", 2);
        // startCommand(0, 1) passes flags 0 and start id 1.
        Robolectric.buildService(AppDownloadService.class, pause).create().startCommand(0, 1);
        // This action leaves the notification in place.
        assertEquals(1, shadowOf(manager).size());

        // Copies the first intent and overrides only its action, setting it to 4.
        Intent remove = new Intent(pause).putExtra("action", 4);
        Robolectric.buildService(AppDownloadService.class, remove).create().startCommand(0, 2);
        // Action 4 cancels notification 7, leaving none.
        assertEquals(0, shadowOf(manager).size());
    }
}
