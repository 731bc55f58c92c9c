/*
 * Builds the ad-action report event named gamemoneysdk_sdk_ad_action. The constructor writes a
 * default for every field, and each put method overwrites one key on the BaseEvent and returns
 * this so calls can be chained. report then sets the per-ad fields and sends the event. Because
 * the defaults are written first, any field that neither report nor a caller sets still goes out
 * with its default, such as posid app_h5 and version 1.
 */
package unnamed;

/**
 * 广告动作上报
 */

public class AdActionReport extends BaseEvent {

    public AdActionReport() {
        super("gamemoneysdk_sdk_ad_action");
        // Writing every key up front means an event sent without further setters still carries the
        // full field set.
        setDefaults();
    }

    public final void setDefaults() {
        putUptime();
        putNetwork();
        putPosId("app_h5");
        putRawId("");
        putAdTitle("");
        putApName("");
        putPosition((byte)0);
        putVersion((byte)1);
        putAction(0);
        putErrCode(0);
        putPageType("");
        putPageName("");
        putAdStyle("");
        putAdChannel("");
        putSdkVer("");
    }

    public AdActionReport putVersion(byte version) {
        put("version", version);
        return this;
    }

    public AdActionReport putNetwork() {
        // The network type is read from the application context at the moment of the call; report
        // calls this again so the value sent reflects send time.
        put("network", NetworkUtils3.getNetworkType(AppContextHolder.get()));
        return this;
    }

    public AdActionReport putUptime() {
        // Seconds since the epoch, by integer division of the millisecond clock, so
        // 1,700,000,000,999 ms gives 1,700,000,000. report never calls this, so the value sent is
        // the one from construction.
        put("uptime2", System.currentTimeMillis() / 1000);
        return this;
    }

    public AdActionReport putApName(String apName) {
        put("apname", apName);
        return this;
    }

    public AdActionReport putPageName(String pageName) {
        put("pagename", pageName);
        return this;
    }

    public AdActionReport putPageType(String pageType) {
        put("pagetype", pageType);
        return this;
    }

    public AdActionReport putPosId(String posId) {
        put("posid", posId);
        return this;
    }

    public AdActionReport putRawId(String rawId) {
        put("rawid", rawId);
        return this;
    }

    public AdActionReport putSdkVer(String sdkVer) {
        put("sdk_ver", sdkVer);
        return this;
    }

    public AdActionReport putErrCode(int errcode) {
        put("errcode", errcode);
        return this;
    }

    public AdActionReport putAdStyle(String adstyle) {
        put("adstyle", adstyle);
        return this;
    }

    public AdActionReport putAdTitle(String adTitle) {
        put("adtitle", adTitle);
        return this;
    }

    public AdActionReport putAdChannel(String adchannel) {
        put("adchannel", adchannel);
        return this;
    }

    public AdActionReport putPosition(byte position) {
        put("position", position);
        return this;
    }

    public AdActionReport putAction(int action) {
        put("action", action);
        return this;
    }

    /**
     * 填充广告动作的各字段并上报
     */
    public void report(String apName, String rawId, String rawTitle, byte action, String rawPosId, String pageName, String adStyle, String adChannel) {
        putNetwork();
        putApName(apName);
        putRawId(rawId);
        putAdTitle(rawTitle);
        putAction(action);
        // rawPosId is stored under pagetype, not posid, so posid keeps the app_h5 default unless a
        // caller changes it; the byte action is widened to int.
        putPageType(rawPosId);
        putPageName(pageName);
        putAdStyle(adStyle);
        putAdChannel(adChannel);
        // send comes last so every field written above is in the event; uptime2, position, version
        // and sdk_ver keep whatever was set before report.
        send();
    }

}
