/*
 * Supports the in-app update flow: it picks where update and downloaded APKs are stored,
 * normalizes download URLs, shows progress on a button, checks an APK against an expected MD5 and
 * starts the system installer. isUpdateApkReady ties these steps together. It finds the APK in the
 * update directory by the name cached in AppUpdatePresenter, compares its digest with the cached
 * tag, and then either installs the file or deletes it. Install intents carry a FileProvider
 * content URI on Android 7.0 and above, and a file URI below that.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.garrilix.yundong.Utils.AppApplication;
import com.garrilix.yundong.View.DownloadProgressButton;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class ApkUpdateUtil {

    /**
     * Both static paths are overwritten by getUpdateApkDir and getApkDownloadDir whenever external
     * storage is mounted below Android 10; otherwise they keep their last value.
     */
    public static String updateApkPath;
    public static String apkDownloadPath;

    public static final String logTag = "Hw";

    public static void applyApkUri(Context context, Intent intent, String type, File apk, boolean isQuickDownload) {
        // From Android 7.0 the installer reads the APK through a FileProvider URI, so it is
        // granted read permission, plus write permission when isQuickDownload is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 授权临时读写权限，兼容android 7.0及以上
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (isQuickDownload)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setDataAndType(toInstallUri(context, apk), type);
        } else {
            intent.setDataAndType(toInstallUri(context, apk), type);
        }
    }

    public static void updateProgress(DownloadProgressButton button, long downloaded, long total) {
        // With a zero total no progress is set, which avoids dividing by zero.
        if (total == 0) return;
        // The fraction is scaled to the button's maximum and cut to a whole number: 512 of 2048
        // bytes with a maximum of 100 gives 25.0.
        float progress = (int) ((downloaded / (float) total) * button.getMaxProgress());
        button.setProgress(progress);
        button.updateLabel("", progress);
    }

    /**
     * Falls back from the public update directory to the external cache, and to the internal cache
     * when external storage is unavailable.
     */
    public static File getUpdateDir(@NonNull Context context) {
        File updateDir = getUpdateApkDir();
        if (updateDir != null) {
            return updateDir;
        }
        File file = context.getExternalCacheDir();
        if (file == null) {
            file = context.getCacheDir();
        }
        return file;
    }

    /**
     * Makes a possibly partial URL absolute. Empty input gives "", an http or https URL is kept,
     * and "://x" or "//x" gains an http scheme. Anything else is treated as a path on the files
     * host and passed through HostConfig.outsideUrl.
     */
    public static String normalizeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        /*
         * https://*, http://*
         */
        if (url.startsWith("http://") || url.startsWith("https://")) {

            return url;
        }

        /*
         * ://
         */
        if (url.startsWith("://")) {
            return "http" + url;
        }

        /*
         * //
         */
        if (url.startsWith("//")) {
            return "http:" + url;
        }

        /*
         * /
         */
        if (url.startsWith("/")) {
            // The leading slash is dropped, so "/a.apk" and "a.apk" map to the same address.
            return HostConfig.outsideUrl("http://files.example/" + url.substring(1));
        }

        return HostConfig.outsideUrl("http://files.example/" + url);
    }

    public static File getDownloadDir(@NonNull Context context) {
        File downloadDir = getApkDownloadDir();
        if (downloadDir != null) {
            return downloadDir;
        }
        File file = context.getExternalCacheDir();
        if (file == null) {
            file = context.getCacheDir();
        }
        return file;
    }

    /**
     * Returns null from Android 10, so callers use the app cache instead. Below that, the folder
     * is created under external storage on first use, and null means storage isn't mounted or the
     * folder couldn't be made.
     */
    public static File getUpdateApkDir() {
        //Android 10 及以上不使用外部存储目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return null;
        }

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            updateApkPath = Environment.getExternalStorageDirectory() + "/";
            updateApkPath = updateApkPath + "ydyq" + File.separator + "updateApk";
            if (!TextUtils.isEmpty(updateApkPath)) {
                File file = new File(updateApkPath);
                if (file.exists() || file.mkdirs()) {
                    return file;
                }
            }
        }
        LogUtils.logInfo("XDownloadUtil", "mUpdateApkPath = " + updateApkPath);
        return null;

    }

    /**
     * Reads the file through MD5 in 1 KB chunks and returns the uppercase hex digest. If opening
     * or reading fails it returns "00", which never equals a 32-character digest.
     */
    public static String md5OfFile(String fileName) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(fileName);
            byte[] buffer = new byte[1024];
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            int numRead = 0;
            while (numRead != -1) {
                numRead = fis.read(buffer);
                if (numRead > 0) {
                    md5.update(buffer, 0, numRead);
                }
            }
            return toHexString(md5.digest());
        } catch (Exception ex) {

        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception ex2) {
                Log.e(logTag, "file to md5 failed", ex2);
            }
        }
        return "00";
    }

    /**
     * 更新 APK 是否已下载且 MD5 校验通过，通过时直接安装，不通过时删除该文件
     *
     * @return true：APK已经准备好，否则未准备好
     */
    public static boolean isUpdateApkReady() {
        // APK 文件存放路径
        File updateDir = getUpdateDir(AppApplication.getAppContext());

        String apkPath = "";
        if (updateDir != null) {
            // The cached update URL serves as the file name inside the update directory.
            apkPath = updateDir.getAbsolutePath() + File.separator + AppUpdatePresenter.cachedUpdateUrl;
        }
        if (TextUtils.isEmpty(apkPath)) {
            return false;
        }

        File file = new File(apkPath);
        if (file.exists()) {
            String md5 = ApkUpdateUtil.md5OfFile(file.getAbsolutePath());
            // toHexString returns uppercase, so the expected tag is uppercased before the
            // case-sensitive equals.
            AppUpdatePresenter.cachedUpdateTag = AppUpdatePresenter.cachedUpdateTag.toUpperCase();
            LogUtils.logInfo("XDownloadUtil", "md5 = " + md5 + " mNewApkMd5 = " + AppUpdatePresenter.cachedUpdateTag);
            if (AppUpdatePresenter.cachedUpdateTag.equals(md5)) {
                installApk(AppApplication.getAppContext(), file.getAbsolutePath());
                return true;
            } else {
                // A file that fails the check is removed, so the next check does not find it
                // again.
                FileUtils3.deleteFile(file);
                return false;
            }
        }
        return false;
    }

    public static Uri getFileProviderUri(Context context, File apk) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".apkfileprovider", apk);
    }

    /**
     * Returns the part after the last separator, or the input unchanged when it is empty or has no
     * separator: "/a/b/app.apk" gives "app.apk".
     */
    public static String fileNameOf(String filePath) {
        String fileName = filePath;
        int start;
        if (!TextUtils.isEmpty(fileName) && (start = fileName.lastIndexOf(File.separator)) != -1) {
            fileName = fileName.substring(start + 1);
        }
        return fileName;
    }

    public static String toHexString(byte[] data) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            // Adding 0x100 forces three hex digits and substring(1) drops the leading 1, which
            // keeps leading zeros: byte 0x0A becomes "10a" and then "0a".
            sb.append(Integer.toString((data[i] & 0xff) + 0x100, 16).substring(1));
        }
        return sb.toString().toUpperCase();
    }

    /**
     * Follows the same rules as getUpdateApkDir, for the downloadApk folder.
     */
    public static File getApkDownloadDir() {
        //Android 10 及以上不使用外部存储目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return null;
        }

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            apkDownloadPath = Environment.getExternalStorageDirectory() + "/";
            apkDownloadPath = apkDownloadPath + "ydyq" + File.separator + "downloadApk";
            if (!TextUtils.isEmpty(apkDownloadPath)) {
                File file = new File(apkDownloadPath);
                if (file.exists() || file.mkdirs()) {
                    return file;
                }
            }
        }
        LogUtils.logInfo("XDownloadUtil", "ApkDownloadPath = " + apkDownloadPath);
        return null;

    }

    /**
     * Does nothing when the context or path is missing or the file no longer exists. The new-task
     * flag lets a non-activity context start the installer.
     */
    public static void openApkFile(Context context, String filePath, String downloadUrl, int fileSize) {
        if (context == null || TextUtils.isEmpty(filePath)) {
            return;
        }
        File updateApk = new File(filePath);
        if (!updateApk.exists()) {
            return;
        }
        Intent openIntent = new Intent(Intent.ACTION_VIEW);
        openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ApkUpdateUtil.applyApkUri(context, openIntent,
                "application/vnd.android.package-archive", updateApk, true);
        context.startActivity(openIntent);
    }

    public static Uri toInstallUri(Context context, File apk) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getFileProviderUri(context, apk) : Uri.fromFile(apk);
    }

    public static void installApk(Context context, String filePath) {
        if (context == null || TextUtils.isEmpty(filePath)) {
            return;
        }
        File updateApk = new File(filePath);
        if (!updateApk.exists()) {
            return;
        }
        Intent openIntent = new Intent(Intent.ACTION_VIEW);
        openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ApkUpdateUtil.applyApkUri(context, openIntent, "application/vnd.android.package-archive", updateApk, true);
        context.startActivity(openIntent);
    }
}
