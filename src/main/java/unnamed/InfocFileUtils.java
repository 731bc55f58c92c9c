/*
 * Stores report payloads as files under the app's files directory in "infoc_sdk_s/<dirName>" and
 * decides when a stored file should be sent. File names take the form topic_uuid_time_count.ich,
 * holding the topic, a random UUID, the creation time in milliseconds and a counter. saveData
 * writes count 0, renameFile increments the counter, and shouldUpload parses the time and count
 * back to judge age and count. readFile loads a file's bytes for sending.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class InfocFileUtils {
    private static final String BASE_DIR_NAME = "infoc_sdk_s";

    public static boolean saveData(Context context, String dirName, String topic, byte[] data) {
        if (context == null || data == null) {
            return false;
        }
        // Directories are created one level at a time with mkdir, and the results are not checked;
        // a missing directory surfaces as an IOException caught below.
        File baseDir = new File(context.getFilesDir(), BASE_DIR_NAME);
        if (!baseDir.exists()) {
            baseDir.mkdir();
        }
        File temp = new File(baseDir, dirName);
        if (!temp.exists()) {
            temp.mkdir();
        }
        String fileName = topic + "_" + UUID.randomUUID().toString() + "_" + System.currentTimeMillis() + "_0.ich";
        boolean state = false;
        try {
            File file = new File(temp, fileName);
            FileOutputStream fos = new FileOutputStream(file);
            // tryLock returns null when another holder has the file locked; then nothing is
            // written and false is returned, though the stream has already created the file empty.
            FileLock fileLock = fos.getChannel().tryLock();
            if (fileLock != null) {
                fos.write(data);
                fileLock.release();
                state = true;
            }
            fos.close();
        } catch (IOException e) {
            LogUtils.exception(e);
        }
        return state;
    }

    public static void renameFile(File file) {
        try {
            String name = file.getName();
            // Example: "t_u_5000_2.ich" yields count 2 and becomes "t_u_5000_3.ich"; a name that
            // doesn't match keeps count 0, and the replace finds nothing to change.
            Pattern pattern = Pattern.compile(".*_(\\d+).ich");
            Matcher matcher = pattern.matcher(name);
            int count = matcher.matches() ? Integer.parseInt(matcher.group(1)) : 0;
            String targetName = name.replaceAll("_(\\d+).ich", "_" + (count + 1) + ".ich");
            boolean state = file.renameTo(new File(file.getParent() + File.separator + targetName));
            if (state) {
                LogUtils.log("重命名：" + name + "  --> " + targetName);
            }
        } catch (Exception e) {
            LogUtils.exception(e);
        }
    }

    public static byte[] readFile(File file) throws IOException {
        FileInputStream in = new FileInputStream(file);
        // available() only sizes the buffer, capped at 1024; the loop reads until end of stream,
        // so larger files are still read in full. If available() reports 0 or less, null is
        // returned without reading.
        int len = in.available();
        if (len > 1024) {
            len = 1024;
        }
        if (len <= 0) {
            in.close();
            return null;
        }

        byte[] tmp = new byte[len];
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int size = -1;
        while ((size = in.read(tmp)) != -1) {
            bos.write(tmp, 0, size);
        }
        in.close();
        return bos.toByteArray();
    }

    public static File getDataDir(Context context, String dirName) {
        return new File(context.getFilesDir() + File.separator + BASE_DIR_NAME + File.separator + dirName);
    }

    public static boolean shouldUpload(File name, int maxDays, int maxSize, int sendInterval) {
        long lastModified = 0L;
        int size = 0;
        // sendInterval is divided by 1000 and increased by 1, giving a divisor of at least 1 for
        // non-negative input, and both limits are scaled down by it. Example: sendInterval 60000
        // gives 61; maxDays 30 becomes 0 and is clamped to 1; maxSize 100 becomes 1 and is clamped
        // to 3.
        int sendInterval2 = sendInterval / 1000 + 1;
        try {
            String path = name.getName();
            Pattern pattern = Pattern.compile(".*_(\\d+)_(\\d+).ich");
            Matcher matcher = pattern.matcher(path);
            // For a name that doesn't match, lastModified stays 0, which makes the method return
            // true.
            if (matcher.matches()) {
                lastModified = Long.parseLong(matcher.group(1));
                size = Integer.parseInt(matcher.group(2));
                matcher.reset(String.valueOf(size + 1));
            }
        } catch (Exception e) {
            LogUtils.exception(e);
        }
        int maxDays2 = maxDays / sendInterval2;
        int maxDays3 = maxDays2 <= 0 ? 1 : maxDays2;
        int maxSize2 = maxSize / sendInterval2;
        int maxSize3 = maxSize2 < 3 ? 3 : maxSize2;
        // Age in days uses long division by 86400000 (milliseconds per day), so 36 hours counts as
        // 1 day; the file is due when its time is missing, its age reaches the day limit or its
        // count reaches the size limit.
        return lastModified <= 0 || (long) ((System.currentTimeMillis() - lastModified) / 86400000L + 0.5D) >= maxDays3 || size >= maxSize3;
    }
}
