package unnamed;

import android.content.Context;

/**
 * 应用版本号提供者接口。
 */
public interface VersionProvider {
    /**
     * 获取应用的版本号。
     *
     * @param context 应用上下文
     * @return 应用的版本号
     */
    int getVersionCode(Context context);
}
