/*
 * Checks whether READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE are granted to the app context, and
 * asks an activity for both when either is missing. The two getMissing methods have identical
 * bodies, as do the two hasAll wrappers, so requestPhonePermissions behaves the same whichever
 * branch sdkVersion selects. A null context or an API level below 23 yields a null list, which the
 * hasAll methods read as everything granted.
 */
package unnamed;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
	public static boolean hasAllPermissions() {
		List<String> missingPermission = getMissingPermissions(AppContext.getContext());
		// A null list, meaning no context or a pre-M device, counts as granted, just like an empty
		// one.
		boolean hasAllPermission = missingPermission == null || missingPermission.size() == 0;
		return hasAllPermission;
	}

	public static boolean hasAllPermissionsCompat() {
		List<String> missingPermission = getMissingPermissionsCompat(AppContext.getContext());
		boolean hasAllPermission = missingPermission == null || missingPermission.size() == 0;
		return hasAllPermission;
	}

	@TargetApi(Build.VERSION_CODES.M)
	public static List<String> getMissingPermissions(Context context) {
		if (context == null) {
			return null;
		}

		// Before API 23 these permissions are granted at install time and checkSelfPermission does
		// not exist, so no list is built.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return null;
		}

		// Phone state is checked first. If only storage is denied, the result is
		// [WRITE_EXTERNAL_STORAGE].
		List<String> missingPermission = new ArrayList<>();
		if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			missingPermission.add(Manifest.permission.READ_PHONE_STATE);
		}
		if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			missingPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}

		return missingPermission;
	}

	@TargetApi(Build.VERSION_CODES.M)
	public static List<String> getMissingPermissionsCompat(Context context) {
		if (context == null) {
			return null;
		}

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return null;
		}

		List<String> missingPermission = new ArrayList<>();
		if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			missingPermission.add(Manifest.permission.READ_PHONE_STATE);
		}
		if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			missingPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}

		return missingPermission;
	}

	public static void requestPhonePermissions(Activity activity, int sdkVersion, int requestCode) {
		// Both permissions are requested even if only one is missing. The outcome arrives in the
		// activity's onRequestPermissionsResult with requestCode.
		if(2==sdkVersion){
			if(!hasAllPermissions()){
				ActivityCompat.requestPermissions(activity,
						new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
						requestCode);
			}
		}else {
			if(!hasAllPermissionsCompat()){
				ActivityCompat.requestPermissions(activity,
						new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
						requestCode);
			}
		}
	}
}
