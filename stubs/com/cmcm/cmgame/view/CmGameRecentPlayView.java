// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): the recently played games row; the stand-in keeps no history, so it stays hidden.
package com.cmcm.cmgame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CmGameRecentPlayView extends LinearLayout {
    public CmGameRecentPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    /** Reloads the row: with no history it stays hidden. */
    public static void a(CmGameRecentPlayView view) {
        view.setVisibility(View.GONE);
    }

    public static Context b(CmGameRecentPlayView view) {
        return view.getContext();
    }

    /** The row's adapter. */
    public static class a {
    }
}
