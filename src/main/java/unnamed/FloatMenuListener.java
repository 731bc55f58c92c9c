/*
 * Forwards FloatMenuView's two callbacks to the static FloatMenuView.a for the held view, passing
 * false from a() and true from j().
 */
package unnamed;

import com.cmcm.cmgame.view.FloatMenuView;

public class FloatMenuListener implements FloatMenuView.a {

    public final FloatMenuView menuView;

    public FloatMenuListener(FloatMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void a() {
        FloatMenuView.a(menuView, false);
    }

    @Override
    public void j() {
        FloatMenuView.a(menuView, true);
    }
}
