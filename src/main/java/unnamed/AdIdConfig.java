package unnamed;

/**
 * The Tencent (GDT) ad ids of the SDK's app info.
 */
public class AdIdConfig {
    public static String getTxAppId() {
        return AdConfigHolder.appConfig.getGdtInfo().getAppId();
    }

    public static String getTxBannerId() {
        return AdConfigHolder.appConfig.getGdtInfo().getBannerId();
    }

    public static String getTxInterId() {
        return AdConfigHolder.appConfig.getGdtInfo().getInterId();
    }
}
