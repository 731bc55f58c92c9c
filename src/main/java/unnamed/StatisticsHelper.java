/*
 * Only writes the state at info level under the game view's log tag; nothing else is recorded.
 */
package unnamed;

/**
 * Records the game view's network changes in the SDK log.
 */
public class StatisticsHelper {
    public static void reportNetworkChange(boolean connected) {
        LogUtils.logInfo("gamesdk_GameView", "network changed, connected: " + connected);
    }
}
