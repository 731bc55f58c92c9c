/*
 * Process-wide singleton that fans install events out to the InstallListeners registered with it.
 */
package unnamed;

import com.ss.android.socialbase.downloader.f.c;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners of the downloader's events: an app was installed (with the download it came
 * from, or null when none matched).
 */
public class DownloadEventCenter {

    public interface InstallListener {
        void onAppInstalled(c info, String packageName);
    }

    private static final DownloadEventCenter INSTANCE = new DownloadEventCenter();

    /**
     * Copy-on-write, so a listener may add or remove listeners during a dispatch without a
     * ConcurrentModificationException; that dispatch goes on over the list it started with.
     */
    private final List<InstallListener> listeners = new CopyOnWriteArrayList<>();

    public static DownloadEventCenter getInstance() {
        return INSTANCE;
    }

    public void addListener(InstallListener listener) {
        // Duplicates are not filtered; a listener added twice is called twice.
        listeners.add(listener);
    }

    public void removeListener(InstallListener listener) {
        listeners.remove(listener);
    }

    /**
     * Listeners are called in registration order on the caller's thread; an exception from one
     * stops the rest.
     */
    public void onAppInstalled(c info, String packageName) {
        for (InstallListener listener : listeners) {
            listener.onAppInstalled(info, packageName);
        }
    }
}
