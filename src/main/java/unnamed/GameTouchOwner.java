/*
 * Wraps the Host that a screen touch is reported to. The host is fixed in the constructor and
 * cannot be swapped later.
 */
package unnamed;

/**
 * Holds the game screen a ScreenTouchListener tells of each touch.
 */
public class GameTouchOwner {
    /** The game screen that handles a touch on its view. */
    public interface Host {
        void handleTouch();
    }

    public final Host host;

    public GameTouchOwner(Host host) {
        this.host = host;
    }
}
