/*
 * Keeps only a final reference to the floating menu view it is given; it has no behaviour of its
 * own.
 */
package unnamed;

import com.cmcm.cmgame.view.FloatMenuView;

/**
 * Holds the H5 game's floating menu view; its drag listener snaps the menu to a screen edge.
 */
public class FloatMenuController {
    public final FloatMenuView menuView;

    public FloatMenuController(FloatMenuView menuView) {
        this.menuView = menuView;
    }
}
