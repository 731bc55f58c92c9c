/*
 * A single-method callback; the id picks the game and the name travels with it.
 */
package unnamed;

/**
 * Told to open a game by its id and name.
 */
public interface GameLaunchListener {
    void onGameLaunch(String gameId, String gameName);
}
