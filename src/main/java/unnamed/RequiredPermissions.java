/*
 * Reports whether DeviceUtils.getRequestedPermissions contains every entry of
 * RequiredPermissionSet.PERMISSIONS.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

public class RequiredPermissions {

	public static boolean hasAllRequiredPermissions(@NonNull Context context) {
		return DeviceUtils.getRequestedPermissions(context).containsAll(RequiredPermissionSet.PERMISSIONS);
	}

}
