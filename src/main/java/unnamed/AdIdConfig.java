/*
 * Static getters that read AdConfigHolder.appConfig afresh on every call, so they always follow
 * the latest setAppConfig. The Tx methods read its GDT section and the others read its TT section.
 */
package unnamed;

/**
 * The Tencent (GDT) ad ids of the SDK's app info, and the Pangle (TT) ids of the in-game ads.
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

    public static String getRewardVideoId() {
        return AdConfigHolder.appConfig.getTtInfo().getRewardVideoId();
    }

    public static String getFullVideoId() {
        return AdConfigHolder.appConfig.getTtInfo().getFullVideoId();
    }

    public static String getExpressInteractionId() {
        return AdConfigHolder.appConfig.getTtInfo().getExpressInteractionId();
    }

    public static String getExpressBannerId() {
        return AdConfigHolder.appConfig.getTtInfo().getExpressBannerId();
    }

    public static String getNativeBannerId() {
        return AdConfigHolder.appConfig.getTtInfo().getNativeBannerId();
    }

    /** The native interstitial. */
    public static String getNativeInteractionId() {
        // Reads the TT section's plain interstitial id, so it always equals that id; there is no
        // separate native entry.
        return AdConfigHolder.appConfig.getTtInfo().getInterId();
    }
}
