/*
 * A callback that receives one checked download's id, install mark, package name, status and byte
 * count.
 */
package unnamed;

/**
 * Told the result of checking a downloaded APK: download id, install mark, package name, status
 * and size.
 */
public interface ApkInstallListener {
    void onResult(int downloadId, int installedMark, String packageName, int status, long totalBytes);
}
