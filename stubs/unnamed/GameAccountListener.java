// Stand-in for a callback type of the cmgame H5 mini-game SDK (not served by any registry), under the name the app's code gives it.
package unnamed;

/** Told the game account's login info. */
public interface GameAccountListener {
    void onGameAccountLogin(String loginInfo);
}
