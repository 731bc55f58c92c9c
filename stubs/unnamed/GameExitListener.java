// Stand-in for a callback type of the cmgame H5 mini-game SDK (not served by any registry), under the name the app's code gives it.
package unnamed;

/** Told what a game left behind when it closed. */
public interface GameExitListener {
    void onGameMessage(String message, String gameId);
}
