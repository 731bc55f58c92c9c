// Stand-in for a callback type of the cmgame H5 mini-game SDK (not served by any registry), under the name the app's code gives it.
package unnamed;

/** Told how long a game was played. */
public interface GamePlayListener {
    void onGamePlay(String gameId, int playTimeInSeconds);
}
