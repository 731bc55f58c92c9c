/*
 * Singleton set of record ids guarded by its own monitor; contains is true only when the id was
 * recorded and the package is installed at the moment of the call.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Ids of the ad download records whose app was found installed. A recorded id matches a package
 * while that package is on the device.
 */
public class DownloadRecordStore {
    private static final DownloadRecordStore INSTANCE = new DownloadRecordStore();

    /**
     * Nothing in this class removes ids, so the set only grows for the life of the process.
     */
    private final Set<Long> ids = new HashSet<>();

    public static DownloadRecordStore getInstance() {
        return INSTANCE;
    }

    public synchronized void record(Long id) {
        ids.add(id);
    }

    public synchronized boolean contains(Long id, String packageName) {
        if (!ids.contains(id)) {
            return false;
        }
        Context context = ThreadPools2.getAppContext();
        // Without an app context or a package name nothing can be checked, and the answer is
        // false.
        if (context == null || packageName == null) {
            return false;
        }
        try {
            // Flag 0 asks only for basic info; the lookup serves purely as an installed check,
            // throwing NameNotFoundException when the package is absent.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
