/*
 * Single-method callback, so a lambda can stand in for it; it receives the check's mark, the
 * download info, the package name and extra text.
 */
package unnamed;

import com.ss.android.socialbase.downloader.f.c;

/**
 * Told the result of checking a downloaded APK, with the download's info and package name.
 */
public interface InstallCallback {
    void onResult(int installedMark, c downloadInfo, String packageName, String extra);
}
