/*
 * Loads a native library by name, first with System.loadLibrary. If that fails, it extracts the
 * matching .so from the app's APK into files/libso and loads it by path. Names that loaded are
 * recorded in a static list so repeat calls return true, and loadLibrary is synchronized so the
 * list is checked and updated under the class lock. Extraction tries the full CPU ABI, then the
 * ABI cut at its first hyphen.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * @description: Load native lib dynamically.
 */

public class NativeLibLoader {

    /**
     * Only modified inside the synchronized loadLibrary.
     */
    public static List<String> loadedLibs = new ArrayList<>();

    public static File getLibDir(Context context) {
        // Returns null when there is no context or files dir, which makes getLibFile return null
        // too.
        if (context == null || context.getFilesDir() == null) {
            return null;
        }
        File libDir = new File(context.getFilesDir(), "libso");
        if (!libDir.exists()) {
            FileUtils.makeDirs(libDir.getAbsolutePath());
        }
        return libDir;
    }

    /**
     * Returns null on success and an error message otherwise; any Throwable during extraction
     * becomes its message.
     */
    public static String downloadLibrary(Context context, String libName, File fileToDownload) {
        String errorMessage = null;
        ZipFile zipFile = null;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            ApplicationInfo ai = context.getApplicationInfo();
            zipFile = new ZipFile(new File(ai.sourceDir), ZipFile.OPEN_READ);
            String abi = Build.CPU_ABI;
            // For example, "foo" on an arm64-v8a device looks up "lib/arm64-v8a/libfoo.so".
            String entryName = "lib/" + abi + "/" + System.mapLibraryName(libName);
            ZipEntry libEntry = zipFile.getEntry(entryName);

            if (libEntry == null) {
                // Fallback ABI: "armeabi-v7a" becomes "armeabi". With no hyphen, or a hyphen at
                // index 0, the whole ABI is used, so the same entry is looked up again.
                int seperatorIndex = Build.CPU_ABI.indexOf('-');
                if (seperatorIndex <= 0) {
                    seperatorIndex = Build.CPU_ABI.length();
                }
                abi = Build.CPU_ABI.substring(0, seperatorIndex);
                String entryName2 = "lib/" + abi + "/" + System.mapLibraryName(libName);
                libEntry = zipFile.getEntry(entryName2);
                if (libEntry == null) {
                    errorMessage = "Library entry not found:" + entryName2;
                    return errorMessage;
                }
            }

            fileToDownload.createNewFile();

            inputStream = zipFile.getInputStream(libEntry);
            outputStream = new FileOutputStream(fileToDownload);

            // Copies in 16 KB chunks until read returns 0 or -1.
            byte[] buffer = new byte[16384];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }
            // 0b111101101 is octal 755: read, write and execute for the owner, and read and
            // execute for the group and others.
            FileUtils.setPermissions(fileToDownload.getAbsolutePath(), 0b111101101);
        } catch (Throwable e) {
            errorMessage = e.getMessage();
        } finally {
            // Runs on the early return and on errors as well, so every opened stream and the zip
            // are closed.
            FileUtils.closeQuietly(outputStream);
            FileUtils.closeQuietly(inputStream);
            FileUtils.closeQuietly(zipFile);
        }
        return errorMessage;
    }

    public static synchronized boolean loadLibrary(Context context, String libName) {
        if (loadedLibs.contains(libName)) {
            return true;
        }
        try {
            System.loadLibrary(libName);
            loadedLibs.add(libName);
        } catch (UnsatisfiedLinkError ignore) {
            // Any existing copy is deleted so the extraction writes a fresh file.
            File libFile = getLibFile(context, libName);
            if (libFile == null) {
                return false;
            }

            if (libFile.exists()) {
                libFile.delete();
            }

            String errorMessage = downloadLibrary(context, libName, libFile);
            if (errorMessage != null) {
                return false;
            }

            try {
                System.load(libFile.getAbsolutePath());
                loadedLibs.add(libName);
            } catch (Throwable e) {
                return false;
            }
        } catch (Throwable unused2) {
            return false;
        }
        return true;
    }

    public static File getLibFile(Context context, String libName) {
        String fileName = System.mapLibraryName(libName);
        File dir = getLibDir(context);
        if (dir != null) {
            return new File(dir, fileName);
        }
        return null;
    }
}
