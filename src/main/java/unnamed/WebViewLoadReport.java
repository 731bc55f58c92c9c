/*
 * Builds the "gamemoneysdk_load_web_view" event. The constructor fills all seven fields with
 * defaults (op 0, empty strings, x5 false) plus the current network type. The two static helpers
 * then overwrite the fields they receive and send the event with report. Setters return this so
 * calls can be chained.
 */
package unnamed;

public class WebViewLoadReport extends BaseEvent {
    public WebViewLoadReport() {
        super("gamemoneysdk_load_web_view");
        setOp(0);
        setErrorCode("");
        // The network type is read at construction, so an event built now and sent later carries
        // the type from build time.
        setNetworkType();
        setX5(false);
        setGameName("");
        setUrl("");
        setErrorDetail("");
    }

    public final void setNetworkType() {
        // The cast keeps only the low 8 bits of the int; a value of 300 would be stored as 44.
        byte networkType = (byte) NetworkUtils3.getNetworkType(AppContext.getContext());
        putByte("network", networkType);
    }

    public final WebViewLoadReport setErrorCode(String errorCode) {
        putString("error_code", errorCode);
        return this;
    }

    public final WebViewLoadReport setUrl(String url) {
        putString("url", url);
        return this;
    }

    public final WebViewLoadReport setGameName(String gameName) {
        putString("game_name", gameName);
        return this;
    }

    public final WebViewLoadReport setErrorDetail(String errorDetail) {
        putString("error_detail", errorDetail);
        return this;
    }

    public final WebViewLoadReport setOp(int op) {
        putInt("op", op);
        return this;
    }

    public final WebViewLoadReport setX5(boolean isX5) {
        putBoolean("x5", isX5);
        return this;
    }

    public static void reportLoadResult(int op, String gameName, String responseUrl, boolean isX5) {
        WebViewLoadReport loadReport = new WebViewLoadReport();
        loadReport.setOp(op);
        loadReport.setGameName(gameName);
        loadReport.setUrl(responseUrl);
        loadReport.setX5(isX5);
        // error_code and error_detail keep their empty defaults on this success path.
        loadReport.report();
    }

    public static void reportLoadError(int op, String gameName, String responseUrl, String detail, String errorCode, boolean isX5) {
        WebViewLoadReport loadReport = new WebViewLoadReport();
        loadReport.setOp(op);
        loadReport.setGameName(gameName);
        loadReport.setUrl(responseUrl);
        loadReport.setErrorDetail(detail);
        loadReport.setErrorCode(errorCode);
        loadReport.setX5(isX5);
        loadReport.report();
    }
}
