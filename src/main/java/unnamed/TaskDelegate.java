/*
 * Each method returns a boolean telling the binder whether the start or the stop was carried out.
 */
package unnamed;

import com.ss.android.socialbase.downloader.f.c;

/**
 * Starts and stops a download task for the downloader's task binder.
 */
public interface TaskDelegate {
    boolean start(c task);

    boolean stop(c task);
}
