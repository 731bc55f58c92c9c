/*
 * Builds an error-report event under a fixed event name. Each add method puts one field and
 * returns this so calls chain, and report fills uptime, network, url, code and message before
 * sending.
 */
package unnamed;

public class ErrMsgEvent extends BaseEvent {
    public ErrMsgEvent() {
        super("gamemoneysdk_sdk_business_h5game_errmsg");
    }

    public ErrMsgEvent addUptime() {
        // Seconds since epoch by integer division, e.g. 12345 ms gives 12.
        put("uptime2", System.currentTimeMillis() / 1000);
        return this;
    }

    public ErrMsgEvent addUrl(String url) {
        put("url", url);
        return this;
    }

    public ErrMsgEvent addNetwork() {
        // The byte cast keeps only the low 8 bits of the network type.
        put("network", (byte) NetworkUtils3.getNetworkType(AppContextHolder.getContext()));
        return this;
    }

    public ErrMsgEvent addErrCode(int errCode) {
        put("errcode", errCode);
        return this;
    }

    public ErrMsgEvent addErrMsg(String errMsg) {
        put("errmsg", errMsg);
        return this;
    }

    public static void report(String url, int errCode, String errMsg) {
        new ErrMsgEvent()
                .addUptime()
                .addNetwork()
                .addUrl(url)
                .addErrCode(errCode)
                .addErrMsg(errMsg)
                .send();
    }
}
