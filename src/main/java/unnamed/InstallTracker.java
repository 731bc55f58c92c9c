/*
 * Keeps one process-wide map from package name to the wall-clock millisecond time of its latest
 * track call; tracking a package again overwrites its earlier time.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks the apps installed from downloads: when each package was installed.
 */
public class InstallTracker {
    private static final InstallTracker INSTANCE = new InstallTracker();

    private final Map<String, Long> installTimes = new HashMap<>();

    public static InstallTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized because the backing HashMap is not, so tracks from several threads can't
     * interleave inside put.
     */
    public synchronized void track(String packageName) {
        installTimes.put(packageName, System.currentTimeMillis());
    }
}
