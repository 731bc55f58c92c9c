// Stand-in for a callback type of the cmgame H5 mini-game SDK (not served by any registry), under the name the app's code gives it.
package unnamed;

/** Told how long a game was played, and of the account's new restore payload. */
public interface GamePlayListener {
    void onGamePlay(String gameId, int playTimeInSeconds);

    default void onRestorePayloadChanged(String restorePayload) {
    }
}
