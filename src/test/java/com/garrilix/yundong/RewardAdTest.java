package com.garrilix.yundong;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.garrilix.yundong.Bean.AppConfigBean;
import com.garrilix.yundong.Bean.GoldEvent;
import com.garrilix.yundong.Ui.FullScreenVideoActivity;
import com.garrilix.yundong.Ui.GoldRewardVideoActivity;
import com.garrilix.yundong.Ui.RewardVideoActivity;
import com.garrilix.yundong.dispatch.DispatchActivity;
import com.garrilix.yundong.game.center.activity.GamesCenterActivity;
import com.garrilix.yundong.game.center.activity.GamesCenterSplashActivity;
import com.garrilix.yundong.locker.activity.LockerActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.AdTypeSelector;
import unnamed.ConfigHolder;
import unnamed.PrefsKeyValueStore;
import unnamed.RewardVideoLoadListener;
import unnamed.RewardVideoPresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reward videos for gold, full-screen video ads and the splash presenters. */
@RunWith(RobolectricTestRunner.class)
public class RewardAdTest {

    private final List<GoldEvent> goldEvents = new ArrayList<>();

    @Subscribe
    public void onGoldEvent(GoldEvent event) {
        goldEvents.add(event);
    }

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.server();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** The ratios of fullscreen_video_ad_ratio in the config: the whole share to one ad network. */
    private static void fullScreenRatios(double tt, double tx, double ks) {
        AdTypeSelector.rateTT = tt;
        AdTypeSelector.rateTX = tx;
        AdTypeSelector.rateKS = ks;
    }

    /** A home task's "rewardVideo" goes through DispatchActivity to the reward video of its ad network; its reward posts the task's GoldEvent. */
    @Test
    public void taskRewardVideoPlaysAndPostsTheTaskGold() throws Exception {
        Activity home = LockerTest.openApp();
        EventBus.getDefault().register(this);
        int[] adTypes = {1, 2, 3}; // as the task rows pass them: TT, GDT, KS
        for (int adType : adTypes) {
            goldEvents.clear();
            AppTestSupport.runFor(5000);
            unnamed.TimeGate.lastCoinDialogShowTime = 0;
            DispatchActivity.launchWithPositionAndAdType(home, "rewardVideo", "", GoldEvent.POSITION_HOME, adType);
            AppTestSupport.followTo(DispatchActivity.class);
            GoldRewardVideoActivity video = AppTestSupport.followTo(GoldRewardVideoActivity.class);
            AppTestSupport.runFor(1000);
            assertEquals("ad type " + adType, 1, goldEvents.size());
            assertEquals("video", goldEvents.get(0).getType());
            assertTrue("ad type " + adType, video.isFinishing());
            assertEquals("ad type " + adType, adType == 2, video.presenter.gdtRewardVideoAd != null);
        }

        // A TT load error retries with KS: the screen stays open for that video, which gives the gold and closes it.
        goldEvents.clear();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RewardVideoPresenter presenter = new RewardVideoPresenter(screen, 0, "");
        presenter.setLoading(true);
        presenter.rewardType = 3000;
        new RewardVideoLoadListener(presenter).onError(40000, "no fill");
        assertFalse(screen.isFinishing());
        AppTestSupport.runFor(1000);
        assertEquals(1, goldEvents.size());
        assertTrue(screen.isFinishing());
    }

    private static String post(String path, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i + 1 < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        String url = System.getProperty("yundong.testHost") + path;
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).post(body.build()).build()).execute()) {
            return r.body().string();
        }
    }

    /** RewardVideoActivity doubles a reward: after the video the server's Users/wgold credits it; with nothing to double it refuses. */
    @Test
    public void rewardVideoDoublesTheRewardThroughUsersWgold() throws Exception {
        LockerTest.openApp();
        Application app = RuntimeEnvironment.getApplication();
        String sid = PrefsKeyValueStore.getString("sid", app);
        // The task gold that the video doubles (what the home page claims after a video task).
        assertTrue(post("Task/gold", "uid", sid, "type", "video", "isSubmit", "1").contains("\"gold\":200"));

        Intent intent = new Intent(app, RewardVideoActivity.class).putExtra("gold", 200).putExtra("did", 1).putExtra("isZhijie", false);
        ActivityController<RewardVideoActivity> controller = Robolectric.buildActivity(RewardVideoActivity.class, intent).setup();
        RewardVideoActivity screen = controller.get();
        AppTestSupport.waitFor("the doubled gold", () -> shadowOf(screen).getResultCode() == 102);
        assertTrue(screen.isFinishing());
        assertEquals(200, shadowOf(screen).getResultIntent().getIntExtra("gold", 0));
        assertTrue(post("Users/moneyList", "uid", sid).contains("奖励翻倍"));

        // Nothing left to double: the server refuses and the screen tells the user; no gold comes back.
        RewardVideoActivity again = Robolectric.buildActivity(RewardVideoActivity.class, intent).setup().get();
        AppTestSupport.waitFor("the refusal", () -> "没有可翻倍的奖励".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shadowOf(again).getResultCode() == 102);
    }

    /** The full-screen video of the network picked by ratio plays and its end closes the screen; a tap closes it too. */
    @Test
    public void fullScreenVideoOfEachNetworkClosesOnItsEnd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // While the GDT video shows (3 s), a tap on the screen closes it.
        fullScreenRatios(0, 1, 0);
        FullScreenVideoActivity tapped = AppTestSupport.launch(new Intent(app, FullScreenVideoActivity.class));
        assertFalse(tapped.isFinishing());
        tapped.findViewById(R.id.root_lay).performClick();
        assertTrue(tapped.isFinishing());
        double[][] ratios = {{1, 0, 0}, {0, 1, 0}, {0, 0, 1}};
        for (double[] r : ratios) {
            fullScreenRatios(r[0], r[1], r[2]);
            FullScreenVideoActivity screen = AppTestSupport.launch(new Intent(app, FullScreenVideoActivity.class));
            AppTestSupport.runFor(4000);
            assertTrue(java.util.Arrays.toString(r), screen.isFinishing());
        }
        fullScreenRatios(0.6, 0.1, 0.3);
    }

    /** The locker's splash (lock-screen type 3 in the config) shows its ad and closes. */
    @Test
    public void lockerSplashShowsAndCloses() throws Exception {
        LockerTest.openApp();
        AppConfigBean.LockScreenBean splash = new AppConfigBean.LockScreenBean();
        splash.setType("3");
        splash.setRatio("100");
        List<AppConfigBean.LockScreenBean> saved = ConfigHolder.appConfig.getLockScreen();
        ConfigHolder.appConfig.setLockScreen(Collections.singletonList(splash));
        try {
            unnamed.AdTypeConfig.type1Ratio = 0;
            unnamed.AdTypeConfig.type2Ratio = 0;
            LockerActivity locker = AppTestSupport.launch(LockerActivity.createIntent(RuntimeEnvironment.getApplication()));
            ViewGroup content = locker.findViewById(R.id.ad_splash_content);
            assertTrue(content.getChildCount() > 0);
            AppTestSupport.runFor(10000);
            assertTrue(locker.isFinishing());
        } finally {
            ConfigHolder.appConfig.setLockScreen(saved);
            unnamed.AdTypeConfig.type1Ratio = 0.2;
            unnamed.AdTypeConfig.type2Ratio = 0.2;
            unnamed.AdTypeConfig.type3Ratio = 0.3;
        }
    }

    /** The start splash and the game centre's splash show their ads, then go on to home and to the game centre. */
    @Test
    public void splashScreensShowTheirAdsThenGoOn() throws Exception {
        Activity homeSplash = LockerTest.openApp();
        assertTrue(((ViewGroup) homeSplash.findViewById(R.id.ad_splash_content)).getChildCount() > 0);
        awaitStart(com.garrilix.yundong.home.activity.HomeActivity.class);
        assertTrue(homeSplash.isFinishing());

        Application app = RuntimeEnvironment.getApplication();
        GamesCenterSplashActivity splash = AppTestSupport.launch(new Intent(app, GamesCenterSplashActivity.class));
        assertTrue(((ViewGroup) splash.findViewById(R.id.ad_splash_content)).getChildCount() > 0);
        awaitStart(GamesCenterActivity.class);
        assertTrue(splash.isFinishing());
    }

    /** Runs the clock on until the app starts an activity of the type (without launching it). */
    private static void awaitStart(Class<?> type) throws Exception {
        AppTestSupport.waitFor(type.getSimpleName(), () -> {
            AppTestSupport.runFor(1000);
            Intent next;
            while ((next = AppTestSupport.nextStarted()) != null) {
                if (type.getName().equals(next.getComponent().getClassName())) {
                    return true;
                }
            }
            return false;
        });
    }
}
