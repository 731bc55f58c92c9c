/*
 * Appends the platform separator only when it is missing, so "a/b" and "a/b/" both become "a/b/";
 * a null path throws.
 */
package unnamed;

import java.io.File;

/**
 * Path helpers of the game SDK.
 */
public class PathUtils {
    /** The path with a trailing separator. */
    public static String toDirectoryPath(String path) {
        return path.endsWith(File.separator) ? path : path + File.separator;
    }
}
