/*
 * File filter that accepts every file it is given, so filtering with it keeps all entries.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * 接受所有文件的过滤器
 */

public final class AcceptAllFilter implements FileFilter{
    @Override
    public boolean accept(File it) {
        return true;
    }
}
