/*
 * Shared Robolectric helpers that start one StandInServer per test process on a free local port
 * and publish its address in system properties, then drive the app's screens by hand, because
 * Robolectric records each started intent instead of opening it. startApp and followTo chain
 * launch, nextStarted and waitFor: they poll the recorded intents while idling the main looper
 * until the wanted class turns up, then build that activity. The static server field is the only
 * shared state. server() must run before any screen reads the test-host properties, and startApp
 * calls it first for that reason.
 */
package com.garrilix.yundong;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import server.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the stand-in server on a free local port (the app's test host points at it), and
 * running the app's screens the way Android hands them on.
 */
public final class AppTestSupport {
    /**
     * Held for the whole JVM, so every test class shares one server and one port; the synchronized
     * server() guards its first assignment.
     */
    private static StandInServer server;

    private AppTestSupport() {
    }

    /** Starts the stand-in server once per test run and points the app's test host at it. */
    public static synchronized StandInServer server() throws IOException {
        // Only the first call binds a port; later calls return the same server, so the properties
        // set below stay fixed for the run.
        if (server == null) {
            int port;
            // Port 0 asks the system for any free port, and the socket is closed at once so the
            // server can bind that number; this relies on nothing else taking the port in between.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            server = StandInServer.start(port);
            // Both properties are set only after StandInServer.start has returned, so the app is
            // never given an address before the server has been started.
            System.setProperty("yundong.useTestHost", "true");
            System.setProperty("yundong.testHost", "http://127.0.0.1:" + port + "/");
        }
        return server;
    }

    /** Runs the main looper until the condition holds; the app's requests answer on their own threads. */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // A 30 second budget in wall-clock time rather than looper time, because the app's
        // requests finish on real background threads.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // Idling first runs whatever those threads posted back to the main looper, so the
            // condition sees their effect.
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            // The 20 ms real pause gives the request threads time; after about 1500 rounds the
            // deadline fails the test with the given label.
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** Lets the main looper's clock run on, for the screens' delayed steps. */
    public static void runFor(long millis) {
        // Moves the main looper's clock forward and runs every task due within that span. For
        // example, runFor(500) runs a task posted with a 400 ms delay but not one posted with a
        // 600 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Each view shows to a user: it has a size, and its word, hint or image. */
    public static void assertShows(android.view.View... views) {
        for (android.view.View v : views) {
            // The view's id name labels each failure message, so every view passed in needs an id.
            String name = v.getResources().getResourceEntryName(v.getId());
            // isShown requires the view and all of its parents to be visible; a zero width or
            // height after layout means a user would see nothing.
            assertTrue(name + " has a size", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
            // EditText is tested before TextView because it is a subclass of it; an empty field
            // shows its hint rather than text.
            if (v instanceof android.widget.EditText) {
                assertTrue(name + " has a hint", ((android.widget.EditText) v).getHint().length() > 0);
            } else if (v instanceof android.widget.TextView) {
                assertTrue(name + " has a word", ((android.widget.TextView) v).getText().length() > 0);
            } else if (v instanceof android.widget.ImageView) {
                // An image view counts as showing if it has either a source drawable or a
                // background.
                assertTrue(name + " has an image", ((android.widget.ImageView) v).getDrawable() != null || v.getBackground() != null);
            }
        }
    }

    /** No two of the views that are shown lie over each other on the screen. */
    public static void assertApart(android.view.View... views) {
        // at[i] stays null for a hidden view, and the inner check treats null as never
        // overlapping.
        android.graphics.Rect[] at = new android.graphics.Rect[views.length];
        for (int i = 0; i < views.length; i++) {
            if (!views[i].isShown()) {
                continue;
            }
            int[] xy = new int[2];
            views[i].getLocationOnScreen(xy);
            // The view's rectangle on screen; for example, location (10, 40) with size 100×20
            // gives (10, 40, 110, 60).
            at[i] = new android.graphics.Rect(xy[0], xy[1], xy[0] + views[i].getWidth(), xy[1] + views[i].getHeight());
            // Each shown view is compared with every earlier one, so each pair is checked once: n
            // views need n(n-1)/2 checks.
            for (int j = 0; j < i; j++) {
                assertTrue(views[i].getResources().getResourceEntryName(views[i].getId()) + " lies over "
                        + views[j].getResources().getResourceEntryName(views[j].getId()), at[j] == null || !android.graphics.Rect.intersects(at[i], at[j]));
            }
        }
    }

    /** The next activity that the app started, or null. */
    public static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        // Pops the oldest recorded start, so each intent is returned only once; callers loop until
        // null to get past intents they don't want.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Creates, starts and resumes the activity that the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so an intent without an explicit component
        // can't be launched here.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, which lays the
        // views out so that sizes and positions can be checked.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /**
     * Opens the app from its launcher entry, as a user would, with the permissions it asks for granted,
     * and follows it through the welcome and splash screens to the home screen.
     */
    public static Activity startApp() throws Exception {
        // The server comes first, so the host properties exist before any of the app's code reads
        // them.
        server();
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted up front so that no permission request stops the start
        // screens.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The manifest's launcher entry, which is the same one a user's tap opens.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(launcher);
        // The splash also has to be launched by hand: it can only start HomeActivity once it is
        // actually running.
        followTo(com.garrilix.yundong.home.ad.HomeSplashActivity.class);
        return followTo(com.garrilix.yundong.home.activity.HomeActivity.class);
    }

    /** Waits until the app starts an activity of the given class and launches it. */
    public static <T extends Activity> T followTo(final Class<T> type) throws Exception {
        // A one-slot array lets the anonymous callback pass the matching intent back out.
        final Intent[] found = new Intent[1];
        waitFor(type.getSimpleName() + " to start", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next;
                // Drains the started-intent queue; intents for other classes are dropped here and
                // can't be seen by later calls.
                while ((next = nextStarted()) != null) {
                    if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                        found[0] = next;
                        return true;
                    }
                }
                // When nothing matched yet, half a second of looper time lets delayed navigation,
                // such as a splash timer, fire before the next poll.
                runFor(500);
                return false;
            }
        });
        // found[0] is always set at this point, because waitFor only returns normally once the
        // callback has stored a match; otherwise it fails the test.
        return launch(found[0]);
    }

    /**
     * Robolectric gives each test new data folders, while the support FileProvider keeps the roots it read first
     * in a static cache: forget them before a test hands a file to the installer.
     */
    public static void forgetFileProviderRoots() throws Exception {
        // Reflection on a private static field; the cast and the clear assume the field holds a
        // Map of cached roots.
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }
}
