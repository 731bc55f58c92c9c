/*
 * Reads the TBS core_info properties file obtained from TbsShareManager. It caches the core
 * version and package name in static fields, and refresh copies both into X5State. Each reader
 * opens and parses the file on its own, so refresh reads it twice. Read errors are printed rather
 * than thrown, and each reader falls back to a default value.
 */
package unnamed;

import android.content.Context;

import com.tencent.smtt.sdk.TbsShareManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

public class TbsCoreInfo {
    /**
     * Both fields keep their defaults, 0 and null, until refresh is called.
     */
    public static int coreVersion;
    public static String corePackageName;

    public static void refresh(Context context) {
        coreVersion = readCoreVersion(context);
        corePackageName = readCorePackageName(context);
        // X5State receives the same values, so code reading either class sees them after a
        // refresh.
        X5State.coreVersion = coreVersion;
        X5State.corePackageName = corePackageName;
    }

    /**
     * Returns 0 when the file is missing or core_version is empty or absent, and the parsed
     * version clamped to at least 0 otherwise. Returns -2 if opening, parsing or converting fails;
     * for example, core_version=-5 yields 0 and core_version=abc yields -2.
     */
    public static int readCoreVersion(Context context) {
        BufferedInputStream bis = null;
        int res = -2;

        try {
            File infoFile = TbsShareManager.getTbsShareFile(context,
                    "core_info");
            if (infoFile == null) {
                return 0;
            }

            FileInputStream fis = new FileInputStream(infoFile);
            bis = new BufferedInputStream(fis);

            Properties prop = new Properties();
            prop.load(bis);

            String version = prop.getProperty("core_version", "");

            if (!"".equals(version)) {
                res = Math.max(Integer.parseInt(version), 0);
            } else
                return 0;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // Closing the buffered stream also closes the FileInputStream it wraps. bis stays null
            // when the file was never opened, so nothing is closed then.
            if (bis != null) {
                try {
                    bis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return res;
    }

    /**
     * Returns the core_packagename value, or an empty string when the file is missing, the key is
     * absent or reading fails.
     */
    public static String readCorePackageName(Context context) {
        BufferedInputStream bis = null;
        String res = "";

        try {
            File infoFile = TbsShareManager.getTbsShareFile(context, "core_info");

            if (infoFile == null) {
                return res;
            }

            FileInputStream fis = new FileInputStream(infoFile);
            bis = new BufferedInputStream(fis);

            Properties prop = new Properties();
            prop.load(bis);

            String version = prop.getProperty("core_packagename", "");
            if (version != null) {
                res = version;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return res;
    }
}
