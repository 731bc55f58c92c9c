/*
 * Mutable state of one ad download; changeState is the single method that moves it, copying
 * status, bytes and package name from the downloader's info and logging the move.
 */
package unnamed;

import com.ss.android.socialbase.downloader.f.c;

/**
 * The ad download record of one download: its id, the app's package name and the last state it was
 * moved to.
 */
public class DownloadRecord {
    public final long id;
    public String packageName;
    public int state;
    public int downloadStatus;
    public long currentBytes;
    public String message;

    public DownloadRecord(long id, String packageName) {
        this.id = id;
        this.packageName = packageName;
    }

    public long getId() {
        return id;
    }

    /** Moves the record to state, taking the download's status and bytes from info. */
    public void changeState(int state, c info, String message, String extra) {
        // State and message change even when info is null; status and bytes then keep their
        // previous values.
        this.state = state;
        this.message = message;
        if (info != null) {
            downloadStatus = info.Ba();
            currentBytes = info.X();
            // A null or empty package name from the info keeps the current one.
            if (info.Ka() != null && !info.Ka().isEmpty()) {
                packageName = info.Ka();
            }
        }
        LogUtils.logInfo("DownloadRecord", "id=" + id + " state=" + state + " " + message + " " + extra);
    }
}
