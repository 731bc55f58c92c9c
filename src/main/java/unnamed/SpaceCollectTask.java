/*
 * run takes the parent of the files folder as the data directory, walks it fully with sizeOf for
 * the total, counts its direct entries and sums only the direct files, reads the free bytes from
 * StatFs, then passes all four numbers to SpaceCollectReport.reportAll.
 */
package unnamed;

import android.content.Context;
import android.os.StatFs;

import java.io.File;

/**
 * Measures the app's storage and sends it as a SpaceCollectReport: the bytes under the app's data
 * directory, the bytes and number of the entries directly in it, and the space left on its volume.
 */
public class SpaceCollectTask implements Runnable {
    public final Context context;

    public SpaceCollectTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        File dataDir = context.getFilesDir().getParentFile();
        if (dataDir == null) {
            return;
        }
        long firstDirUsed = 0;
        long firstDirNum = 0;
        File[] children = dataDir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Every direct entry is counted, folders too, but only files add to firstDirUsed;
                // e.g. files of 10 and 20 bytes plus one folder give a count of 3 and 30 bytes.
                firstDirNum++;
                if (child.isFile()) {
                    firstDirUsed += child.length();
                }
            }
        }
        long leftSpaceSize = new StatFs(dataDir.getPath()).getAvailableBytes();
        SpaceCollectReport.reportAll(new SpaceCollectReport(this), sizeOf(dataDir), firstDirUsed, firstDirNum, leftSpaceSize);
    }

    /**
     * Recurses into folders and adds file lengths; a folder whose listFiles returns null counts as
     * 0.
     */
    public static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
