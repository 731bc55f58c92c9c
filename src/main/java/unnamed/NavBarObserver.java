/*
 * Singleton ContentObserver that watches a ROM-specific navigation bar setting and tells each
 * listener whether the standard bar is shown. register chooses the setting URI by the same rules
 * onChange uses to read the value: force_fsg_nav_bar in the Global table when RomChecker reports
 * it, otherwise navigationbar_is_min in the System or Global table. Change callbacks arrive on the
 * main looper. Below API 17, or without an application, resolver or listeners, nothing is read or
 * sent.
 */
package unnamed;

import android.app.Application;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;

/**
 * 虚拟按键监听
 */
public final class NavBarObserver extends ContentObserver {

    /**
     * May be null; onChange and unregisterListener both treat null as empty.
     */
    public ArrayList<NavBarListener> listeners;

    public Application app;
    /**
     * Set true only after a URI is actually registered. On a ROM with neither setting it stays
     * false, and later register calls try again.
     */
    public Boolean registered = false;

    private static class InstanceHolder {
        public static final NavBarObserver instance = new NavBarObserver();

        public static NavBarObserver getInstance() {
            return instance;
        }
    }

    public static NavBarObserver getInstance() {
        return InstanceHolder.getInstance();
    }

    public NavBarObserver() {
        // The handler is bound to the main looper, so onChange and the listener callbacks run on
        // the main thread.
        super(new Handler(Looper.getMainLooper()));
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if(app==null || app.getContentResolver()==null){
                return;
            }
            if (listeners == null || listeners.isEmpty()) {
                return;
            }
            int isMinBarOn = 0; // 0默认标准，1-最小化
            if (RomChecker.hasFsgNavBarSetting()) {
                isMinBarOn = Settings.Global.getInt(app.getContentResolver(), "force_fsg_nav_bar", 0);
            } else if (RomChecker.hasMinNavBarSetting()) {
                // The System table is used when RomChecker says the ROM stores it there, or on any
                // device below API 21.
                if ((RomChecker.storesNavBarInSystem()) || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    isMinBarOn = Settings.System.getInt(app.getContentResolver(), "navigationbar_is_min", 0);
                } else {
                    isMinBarOn = Settings.Global.getInt(app.getContentResolver(), "navigationbar_is_min", 0);
                }
            }
            for (NavBarListener listener : listeners) {
                // Only a value of 1 means minimised: 1 sends false, while 0 or any other value
                // sends true.
                listener.onNavBarChanged(isMinBarOn != 1);
            }
        }
    }

    public void register(Application app) {
        // The application is stored before any check, so a repeat call replaces it even when
        // registration is skipped as already done.
        this.app = app;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if(app==null || app.getContentResolver()==null){
                return;
            }
            if (registered) {
                return;
            }
            Uri uri = null;
            if (RomChecker.hasFsgNavBarSetting()) {
                uri = Settings.Global.getUriFor("force_fsg_nav_bar");
            } else if (RomChecker.hasMinNavBarSetting()) {
                if ((RomChecker.storesNavBarInSystem()) || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    uri = Settings.System.getUriFor("navigationbar_is_min");
                } else {
                    uri = Settings.Global.getUriFor("navigationbar_is_min");
                }
            }
            if (uri != null) {
                // notifyForDescendants is true, so changes under the URI are delivered as well.
                app.getContentResolver().registerContentObserver(uri, true, this);
                registered = true;
            }
        }
    }

    public void unregisterListener(NavBarListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners == null) {
            return;
        }
        // ArrayList.remove removes only the first equal entry; a listener added twice stays once.
        listeners.remove(listener);
    }
}
