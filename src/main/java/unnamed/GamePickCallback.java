/*
 * A single-method callback that carries only the picked game's id string.
 */
package unnamed;

/**
 * Told which game was picked in a game pick dialog.
 */
public interface GamePickCallback {
    void onPicked(String gameId);
}
