/*
 * Fixed list of four Android permission names; Arrays.asList gives a fixed-size list, so adding or
 * removing throws, though entries can still be replaced.
 */
package unnamed;

import android.Manifest;

import java.util.Arrays;
import java.util.List;

/**
 * The permissions the game SDK needs the host app to request.
 */
public class RequiredPermissionSet {
    public static final List<String> PERMISSIONS = Arrays.asList(
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE);
}
