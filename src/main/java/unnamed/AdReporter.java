package unnamed;

/**
 * The game SDK's ad statistics: which ad (code id or tag), of which kind, and what happened to it.
 */
public class AdReporter {

    public static void report(String adId, int adType, int action) {
        BaseEvent event = new BaseEvent("gamemoneysdk_ad_stat");
        event.putString("ad_id", adId == null ? "" : adId);
        event.putInt("ad_type", adType);
        event.putInt("action", action);
        event.report();
    }
}
