/*
 * Asks AppOpsManager.checkOpNoThrow, through reflection, about op 10017 for this app's uid and
 * package, and maps the answer to the small code set described above the method. The API-level
 * gate, a null result, an unlisted result and every exception all give 2.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;

public class MiuiPermissionChecker implements VersionProvider {
    /*
      返回值：
          0  == 查询结果为 "0"
          -1 == 查询结果为 "1"
          1  == 查询结果为 "5"
          2  == 其他结果或无法检测
    */
    @Override
    public int getVersionCode(Context ctx) {
        Log.i("IPermissionChecker", "checkOnMIUI");
        // AppOpsManager exists only from API 19, so older devices cannot be checked.
        if (Build.VERSION.SDK_INT < 19) {
            return 2;
        }
        try {
            Object ops = ctx.getSystemService(Context.APP_OPS_SERVICE);
            String pkg = ctx.getApplicationContext().getPackageName();
            int uid = ctx.getApplicationInfo().uid;
            Class<?> appOpsCls = Class.forName(AppOpsManager.class.getName());
            // This is the int-op, uid and package overload; if the lookup or call fails, the catch
            // below returns 2.
            Method checkOpNoThrowMtd = appOpsCls.getDeclaredMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Object result = checkOpNoThrowMtd.invoke(ops, 10017, uid, pkg);
            if (result == null) {
                Log.i("IPermissionChecker", "MIUI check permission checkOpNoThrowMethod(AppOpsManager) invoke result is null");
                return 2;
            }
            final String resultStr = result.toString();
            Log.i("IPermissionChecker", "MIUI check permission checkOpNoThrowMethod(AppOpsManager) invoke result = " + resultStr);
            // The result is compared by its string form: an Integer 5 gives "5", which maps to 1.
            switch (resultStr) {
                case "0":
                    return 0;
                case "1":
                    return -1;
                case "5":
                    return 1;
                default:
                    return 2;
            }
        } catch (Exception e) {
            Log.i("IPermissionChecker", e.getMessage(), e);
            return 2;
        }
    }
}
