package com.garrilix.yundong;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrilix.yundong.Utils.AppApplication;
import com.garrilix.yundong.home.activity.HomeActivity;
import com.garrilix.yundong.home.ad.HomeSplashActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import unnamed.MainPagerAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.server();
    }

    @Test
    public void launcherPassesWelcomeAndSplashToHomeWithFourTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launcher);

        Activity welcome = AppTestSupport.launch(launcher);
        assertEquals("com.garrilix.yundong.Ui.WelcomeActivity", welcome.getClass().getName());

        AppTestSupport.followTo(HomeSplashActivity.class);
        HomeActivity home = AppTestSupport.followTo(HomeActivity.class);

        ViewPager pager = home.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());

        // What the server holds for the account the app was given at start
        String uid = AppApplication.getSessionId();
        JsonObject user = post("Users/info", "uid=" + uid).getAsJsonObject("result");
        final String gold = user.get("gold").getAsString();
        final String name = user.get("uname").getAsString();
        final String highProfitTask = firstTaskTitle(post("Index/highProfit", "uid=" + uid));
        final String foundTask = firstTaskTitle(post("Index/found", "uid=" + uid));

        final MainPagerAdapter adapter = (MainPagerAdapter) pager.getAdapter();
        AppTestSupport.waitFor("the gold on the charging page", () -> {
            TextView shown = adapter.getItem(0).getView().findViewById(R.id.user_gold);
            return gold.equals(shown.getText().toString());
        });
        AppTestSupport.waitFor("task rows on the high-profit tab",
                () -> findText(adapter.getItem(1).getView(), highProfitTask) != null);
        AppTestSupport.waitFor("task rows on the task tab",
                () -> findText(adapter.getItem(2).getView(), foundTask) != null);
        AppTestSupport.waitFor("the user card on the me tab", () -> {
            View me = adapter.getItem(3).getView();
            TextView coins = me.findViewById(R.id.my_coin);
            return findText(me, name) != null && coins != null && gold.equals(coins.getText().toString());
        });
    }

    static JsonObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("yundong.testHost") + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return new JsonParser().parse(s.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    /** The title of the first task row (type 4) of a home list answer. */
    static String firstTaskTitle(JsonObject answer) {
        for (JsonElement item : answer.getAsJsonObject("result").getAsJsonArray("list")) {
            JsonObject o = item.getAsJsonObject();
            if (o.get("type").getAsInt() == 4) {
                return o.getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("title").getAsString();
            }
        }
        throw new AssertionError("no task rows in " + answer);
    }

    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
