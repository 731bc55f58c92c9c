/*
 * Logs the server's answer or the failure, with the game id read from the reporter when the answer
 * arrives; nothing is retried.
 */
package unnamed;

/** Answer to a game's play-time report: only logged. */
public class PlayTimeReportCallback implements HttpClient.HttpCallback {
    public final PlayTimeReporter reporter;

    public PlayTimeReportCallback(PlayTimeReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.logInfo("gamesdk_GameData", "reportTotalPlayTime " + reporter.gameId + ": " + result);
    }

    @Override
    public void onFailure(Throwable e) {
        LogUtils.error("gamesdk_GameData", "reportTotalPlayTime " + reporter.gameId + " failed", e);
    }
}
