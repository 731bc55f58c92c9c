// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): the floating menu button over a game, docked to the left or right edge.
package com.cmcm.cmgame.view;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FloatMenuView extends FrameLayout {
    private final TextView button;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();

    public FloatMenuView(Context context) {
        super(context);
        button = new TextView(context);
        button.setText("Menu");
        addView(button);
    }

    /** The menu was docked to the left (true) or right (false) edge; the stand-in menu opens nothing to the side. */
    public static void a(FloatMenuView view, boolean left) {
    }

    /** The menu button. */
    public static View a(FloatMenuView view) {
        return view.button;
    }

    /** The window position of the menu. */
    public static WindowManager.LayoutParams b(FloatMenuView view) {
        return view.params;
    }

    public interface a {
        void a();

        void j();
    }
}
