/*
 * Is the base for per-source SDK setup: a subclass names its source type and initializes its
 * configuration from a context and an AppConfig.
 */
package unnamed;

import android.content.Context;

public abstract class SdkSourceConfig {
    /**
     * SDK 来源 type
     */
    public abstract String getSourceType();


    /**
     * SDK 配置初始化
     */
    public abstract void initConfig(Context context, AppConfig appConfig);


}
