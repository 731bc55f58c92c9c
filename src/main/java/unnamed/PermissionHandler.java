package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 权限处理器.
 */
public interface PermissionHandler {

    /**
     * 判断是否有权限
     *
     * @param context    context
     * @param permission 权限内容.
     * @return 是 true,否 false.
     */
    boolean hasPermission(@NonNull Context context, @NonNull String permission);

    /**
     * 请求权限.
     *
     * @param activity      activity
     * @param permissions   权限列表
     * @param statusListener statusListener
     */
    void requestPermissions(@NonNull Activity activity, @NonNull String[] permissions, StatusListener statusListener);

    /**
     * 权限申请结果回调.
     *
     * @param activity       activity
     * @param requestCode    请求码
     * @param permissions    权限列表
     * @param grantResults   权限申请结果列表
     */
    void onRequestPermissionsResult(@NonNull Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

}
