/*
 * Deletes a file, or a directory and everything under it by depth-first recursion, and keeps the
 * outcome in a static flag that every delete call overwrites.
 */
package unnamed;

import java.io.File;

public class FileUtils3 {

    public static boolean deleteSucceeded = false;

    public static boolean deleteFile(File file) {

        try {
            if (file.isFile()) {     //判断是否为文件
                deleteSucceeded = file.delete();
            } else if (file.isDirectory()) {
                //否则如果它是一个目录
                File[] files = file.listFiles();
                //声明目录下所有的文件 files[];
                for (int i = 0; i < files.length; i++) {
                    //遍历目录下所有的文件
                    deleteFile(files[i]);
                    // 把每个文件用这个方法进行迭代

                }
                // Children go first because a directory must be empty to be deleted; the value
                // returned for a directory is this last delete's result.
                deleteSucceeded = file.delete();
            }
        } catch (Exception e) {
            deleteSucceeded = false;
            e.printStackTrace();
            LogUtils.logError("FileUtil", "AppFileMgr-->>deleteFile 文件删除出现异常！" +
                    e.getMessage());
        }
        return deleteSucceeded;
    }
}
