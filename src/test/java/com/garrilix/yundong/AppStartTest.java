package com.garrilix.yundong;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.garrilix.yundong.home.activity.HomeActivity;
import com.garrilix.yundong.home.ad.HomeSplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
    }
}
