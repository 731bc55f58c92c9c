// Stand-in for a callback type of the cmgame H5 mini-game SDK (not served by any registry), under the name the app's code gives it.
package unnamed;

/** Told each ad action inside a game. */
public interface GameAdListener {
    void onGameAdAction(String gameId, int adType, int adAction, String extra);
}
