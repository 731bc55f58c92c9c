// Stand-in for a view type of the cmgame H5 mini-game SDK (not served by any registry): a view that follows the game page's touches.
package unnamed;

public interface TouchableView {
}
