/*
 * Describes a resource by id, package name, file, cache file and an optional signature.
 * isSameResource decides whether two such descriptions refer to the same resource.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;

public abstract class ResourceIdentity {
    /**
     * Sentinel compared in isSameResource through File.equals, which compares paths.
     */
    public static final File EMPTY_FILE = new File("");

    public abstract int getId();

    @Nullable
    public abstract String getSignature();

    @NonNull
    public abstract File getFile();

    @NonNull
    public abstract File getCacheFile();

    @NonNull
    public abstract String getPackageName();

    /**
     * Different package names give false, as does an empty package name or EMPTY_FILE on this
     * side. An equal cache file gives true and a different file gives false; otherwise both
     * signatures must be non-null and equal. For example, with the same package and file but
     * signatures "a" and null, the result is false.
     */
    public boolean isSameResource(ResourceIdentity other) {
        if (!getPackageName().equals(other.getPackageName())) { // 包名不同
            return false;
        }

        if (getPackageName().equals("") || getFile().equals(EMPTY_FILE)) {
            return false;
        }

        if (getCacheFile().equals(other.getCacheFile())) {
            return true;
        } else if (!getFile().equals(other.getFile())) {
            return false;
        } else {
            String signature = getSignature();
            String otherSignature = other.getSignature();

            return otherSignature != null && signature != null && otherSignature.equals(signature);
        }
    }
}
